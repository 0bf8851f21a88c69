package com.galletro.vj.util;

import com.galletro.common.log.Excp;
import com.ms.wfc.ui.MessageBox;

/**
 * Shows an error with the exception's message.
 */
public class ExceptionBox
{
  public static void show(Throwable p_Exception, String p_Text)
  {
    Excp.print(p_Exception);
    // 16 = OK button with an error icon
    MessageBox.show(p_Text + System.getProperty("line.separator") + p_Exception.getMessage(),
        "Error", 16);
  }
}
