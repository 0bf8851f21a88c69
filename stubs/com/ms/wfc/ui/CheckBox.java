// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

import javax.swing.JCheckBox;

/**
 * A check box (JCheckBox).
 */
public class CheckBox extends Control
{
  public CheckBox()
  {
    super(new JCheckBox());
  }

  public boolean getChecked()
  {
    return ((JCheckBox) getPeer()).isSelected();
  }

  public void setChecked(boolean checked)
  {
    ((JCheckBox) getPeer()).setSelected(checked);
  }
}
