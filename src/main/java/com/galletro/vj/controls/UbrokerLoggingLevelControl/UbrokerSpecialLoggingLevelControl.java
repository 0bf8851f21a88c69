package com.galletro.vj.controls.UbrokerLoggingLevelControl;

import com.ms.wfc.ui.ComboBox;

/**
 * A combo box listing the logging levels 0 to 4, bound to the property of the given name.
 */
public class UbrokerSpecialLoggingLevelControl extends ComboBox
{
  private String propertyName;

  public UbrokerSpecialLoggingLevelControl()
  {
    addItem("0 - None");
    addItem("1 - Errors Only");
    addItem("2 - Basic");
    addItem("3 - Verbose");
    addItem("4 - Extended");
  }

  public void setPropertyName(String propertyName)
  {
    this.propertyName = propertyName;
  }

  public String getPropertyName()
  {
    return propertyName;
  }
}
