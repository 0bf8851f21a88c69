// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

import javax.swing.JRadioButton;

/**
 * A radio button (JRadioButton).
 */
public class RadioButton extends Control
{
  public RadioButton()
  {
    super(new JRadioButton());
  }

  public boolean getChecked()
  {
    return ((JRadioButton) getPeer()).isSelected();
  }

  public void setChecked(boolean checked)
  {
    ((JRadioButton) getPeer()).setSelected(checked);
  }
}
