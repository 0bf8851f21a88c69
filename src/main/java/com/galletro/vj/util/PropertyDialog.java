/*
 * Lays out one row per caption, each a label and an edit field filled with the matching value, 30
 * pixels below the row before, with OK and Cancel under the last row. After showDialog the caller
 * reads the edited texts back by caption index. A subclass can override isAcceptable to keep the
 * dialog open when OK is pressed.
 */
package com.galletro.vj.util;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.Point;

/**
 * A dialog with a text field for each caption and OK and Cancel buttons. showDialog gives 1
 * for OK, which closes it only when isAcceptable agrees, and 2 for Cancel.
 */
public class PropertyDialog extends Form
{
  private final Edit[] m_Fields;

  public PropertyDialog(String p_Title, String[] p_Captions, String[] p_Values)
  {
    setText(p_Title);
    m_Fields = new Edit[p_Captions.length];
    // Two slots per caption plus two for the buttons: with 3 captions the array has 8 slots, the
    // label and field of row i at 2i and 2i+1, OK at 6 and Cancel at 7.
    Control[] controls = new Control[p_Captions.length * 2 + 2];
    for (int i = 0; i < p_Captions.length; i++)
    {
      Label label = new Label();
      place(label, 8, 14 + 30 * i, 130, 20, p_Captions[i]);
      m_Fields[i] = new Edit();
      place(m_Fields[i], 144, 12 + 30 * i, 220, 24, p_Values[i]);
      // Tab order follows the rows from top to bottom.
      m_Fields[i].setTabIndex(i);
      controls[2 * i] = label;
      controls[2 * i + 1] = m_Fields[i];
    }
    // Buttons sit 20 pixels below the last row's top: 3 captions put rows at 14, 44 and 74, the
    // buttons at 110 and the form height at 146.
    int y = 20 + 30 * p_Captions.length;
    Button ok = new Button();
    place(ok, 188, y, 84, 26, "OK");
    // The handler names its method by string, so renaming ok_click or cancel_click means changing
    // this text too.
    ok.addOnClick(new EventHandler(this, "ok_click"));
    Button cancel = new Button();
    place(cancel, 280, y, 84, 26, "Cancel");
    cancel.addOnClick(new EventHandler(this, "cancel_click"));
    controls[controls.length - 2] = ok;
    controls[controls.length - 1] = cancel;
    setSize(new Point(372, y + 36));
    setNewControls(controls);
  }

  private static void place(Control p_Control, int p_X, int p_Y, int p_Width, int p_Height,
      String p_Text)
  {
    p_Control.setLocation(new Point(p_X, p_Y));
    p_Control.setSize(new Point(p_Width, p_Height));
    p_Control.setText(p_Text);
  }

  /**
   * The index is the caption's position as passed to the constructor; one outside that range
   * throws.
   */
  public String getValue(int p_Index)
  {
    return m_Fields[p_Index].getText();
  }

  protected boolean isAcceptable()
  {
    return true;
  }

  private void ok_click(Object sender, Event e)
  {
    // When isAcceptable refuses, no result is set and the dialog stays open with the user's text.
    if (isAcceptable())
      setDialogResult(1);
  }

  private void cancel_click(Object sender, Event e)
  {
    setDialogResult(2);
  }
}
