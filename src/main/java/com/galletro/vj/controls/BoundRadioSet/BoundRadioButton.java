package com.galletro.vj.controls.BoundRadioSet;

import com.ms.wfc.ui.RadioButton;

/**
 * One choice of a BoundRadioSet; its choice name is the value the set gives when it is selected.
 */
public class BoundRadioButton extends RadioButton
{
  private String choiceName;

  public void setChoiceName(String choiceName)
  {
    this.choiceName = choiceName;
  }

  public String getChoiceName()
  {
    return choiceName;
  }
}
