// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

import javax.swing.JLabel;

/**
 * A caption (JLabel).
 */
public class Label extends Control
{
  public Label()
  {
    super(new JLabel());
  }
}
