package com.galletro.vj.util;

import com.galletro.international.resources.ProgressResources;
import com.ms.wfc.ui.MessageBox;

import java.util.ResourceBundle;

/**
 * Message boxes of the console.
 */
public class ProMsgBox
{
  public static void errorTBD(String p_Text)
  {
    // 16 = OK button with an error icon
    MessageBox.show(p_Text, "Error", 16);
  }

  /**
   * Asks the question that the message bundle holds for the message code, filled with p_Arg;
   * gives the answer, 6 for yes and 7 for no.
   */
  public static int confirm(long p_Code, String p_Arg)
  {
    ProgressResources bnd = (ProgressResources) ResourceBundle.getBundle(
        "com.galletro.international.messages.JUNMsgBundle");
    // 36 = yes/no buttons with a question icon
    return MessageBox.show(bnd.getTranString(String.valueOf(p_Code), p_Arg), "Confirm", 36);
  }
}
