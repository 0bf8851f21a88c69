package com.galletro.vj.controls.BoundTextField;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * A validated text field bound to the property of the given name.
 */
public class BoundTextField extends ValidatedTextField
{
  private final Border fieldBorder = getPeer().getBorder();
  private String propertyName;

  public void setPropertyName(String propertyName)
  {
    this.propertyName = propertyName;
  }

  public String getPropertyName()
  {
    return propertyName;
  }

  /**
   * Width kept free on the left for the field's own caption (0 = none).
   */
  public void setLabelWidth(int width)
  {
    JComponent field = getPeer();
    field.setBorder(width <= 0 ? fieldBorder : BorderFactory.createCompoundBorder(
      BorderFactory.createEmptyBorder(0, width, 0, 0), fieldBorder));
  }
}
