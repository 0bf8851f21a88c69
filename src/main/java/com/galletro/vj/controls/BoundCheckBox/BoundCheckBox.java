package com.galletro.vj.controls.BoundCheckBox;

import com.ms.wfc.ui.CheckBox;

/**
 * A check box bound to the property of the given name.
 */
public class BoundCheckBox extends CheckBox
{
  private String propertyName;

  public void setPropertyName(String propertyName)
  {
    this.propertyName = propertyName;
  }

  public String getPropertyName()
  {
    return propertyName;
  }
}
