package com.galletro.vj.controls.BoundComboBox;

import com.ms.wfc.ui.ComboBox;

/**
 * A combo box bound to the property of the given name.
 */
public class BoundComboBox extends ComboBox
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
