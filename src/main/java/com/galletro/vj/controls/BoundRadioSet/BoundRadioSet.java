package com.galletro.vj.controls.BoundRadioSet;

import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.UserControl;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

/**
 * A group box, titled with its text, whose BoundRadioButtons form one choice bound to the
 * property of the given name.
 */
public class BoundRadioSet extends UserControl
{
  private final ButtonGroup group = new ButtonGroup();
  private final List<BoundRadioButton> buttons = new ArrayList<>();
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
   * The text is the group box's title.
   */
  public void setText(String text)
  {
    super.setText(text);
    getPeer().setBorder(BorderFactory.createTitledBorder(text));
  }

  /**
   * Also makes the BoundRadioButtons among the controls one group.
   */
  public void setNewControls(Control[] controls)
  {
    super.setNewControls(controls);
    for (BoundRadioButton b : buttons)
    {
      group.remove((AbstractButton) b.getPeer());
    }
    buttons.clear();
    for (Control c : controls)
    {
      if (c instanceof BoundRadioButton)
      {
        buttons.add((BoundRadioButton) c);
        group.add((AbstractButton) c.getPeer());
      }
    }
  }

  /**
   * @return the choice name of the selected button, or null when none is selected
   */
  public String getChoice()
  {
    for (BoundRadioButton b : buttons)
    {
      if (b.getChecked())
      {
        return b.getChoiceName();
      }
    }
    return null;
  }
}
