// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

import javax.swing.JComboBox;

/**
 * A combo box (JComboBox). Editable until setStyle(2) makes it a drop-down list.
 */
public class ComboBox extends Control
{
  public ComboBox()
  {
    super(new JComboBox<Object>());
    box().setEditable(true);
  }

  @SuppressWarnings("unchecked")
  private JComboBox<Object> box()
  {
    return (JComboBox<Object>) getPeer();
  }

  /**
   * 2 = drop-down list (not editable); 0 and 1 = editable.
   */
  public void setStyle(int style)
  {
    box().setEditable(style != 2);
  }

  public void addItem(Object item)
  {
    box().addItem(item);
  }

  /**
   * Selects the item with this text; if there is none, an editable box shows the text and a
   * drop-down list selects nothing.
   */
  public void setText(String text)
  {
    JComboBox<Object> box = box();
    for (int i = 0; i < box.getItemCount(); i++)
    {
      if (String.valueOf(box.getItemAt(i)).equals(text))
      {
        box.setSelectedIndex(i);
        return;
      }
    }
    if (box.isEditable())
    {
      box.setSelectedItem(text);
    }
    else
    {
      box.setSelectedIndex(-1);
    }
  }

  /**
   * The text shown: the editor's text when editable, else the selected item's ("" for none).
   */
  public String getText()
  {
    JComboBox<Object> box = box();
    Object shown = box.isEditable() ? box.getEditor().getItem() : box.getSelectedItem();
    return shown == null ? "" : String.valueOf(shown);
  }
}
