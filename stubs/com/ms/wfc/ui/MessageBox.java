// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * A modal message box (JOptionPane). Style: buttons in style &amp; 0xF (0 OK, 1 OK/Cancel,
 * 3 Yes/No/Cancel, 4 Yes/No), icon in style &amp; 0xF0 (0x10 error, 0x20 question, 0x30 warning,
 * 0x40 information). Results: 1 OK, 2 Cancel, 6 Yes, 7 No.
 */
public final class MessageBox
{
  private MessageBox()
  {
  }

  /**
   * An OK box without caption or icon.
   *
   * @return 1 (OK)
   */
  public static int show(String text)
  {
    show(text, "", 0);
    return 1;
  }

  /**
   * @return the button pressed; closing the box gives 2 (Cancel), or 7 (No) for a Yes/No box
   */
  public static int show(String text, String caption, int style)
  {
    String[] options;
    int[] results;
    switch (style & 0xF)
    {
      case 1:
        options = new String[] {"OK", "Cancel"};
        results = new int[] {1, 2};
        break;
      case 3:
        options = new String[] {"Yes", "No", "Cancel"};
        results = new int[] {6, 7, 2};
        break;
      case 4:
        options = new String[] {"Yes", "No"};
        results = new int[] {6, 7};
        break;
      default:
        options = new String[] {"OK"};
        results = new int[] {1};
        break;
    }
    int type;
    switch (style & 0xF0)
    {
      case 0x10:
        type = JOptionPane.ERROR_MESSAGE;
        break;
      case 0x20:
        type = JOptionPane.QUESTION_MESSAGE;
        break;
      case 0x30:
        type = JOptionPane.WARNING_MESSAGE;
        break;
      case 0x40:
        type = JOptionPane.INFORMATION_MESSAGE;
        break;
      default:
        type = JOptionPane.PLAIN_MESSAGE;
        break;
    }
    JOptionPane pane = new JOptionPane(text, type, JOptionPane.DEFAULT_OPTION, null, options,
      options[0]);
    JDialog dialog = pane.createDialog(caption);
    dialog.setVisible(true);
    dialog.dispose();
    Object chosen = pane.getValue();
    for (int i = 0; i < options.length; i++)
    {
      if (options[i].equals(chosen))
      {
        return results[i];
      }
    }
    return (style & 0xF) == 4 ? 7 : 2;
  }
}
