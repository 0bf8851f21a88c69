// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

import javax.swing.JTextField;

/**
 * A single-line text field (JTextField).
 */
public class Edit extends Control
{
  private boolean acceptsReturn;

  public Edit()
  {
    super(new JTextField());
  }

  /**
   * Only kept: a JTextField is single-line whatever this says.
   */
  public void setAcceptsReturn(boolean acceptsReturn)
  {
    this.acceptsReturn = acceptsReturn;
  }
}
