/*
 * Checks that the messaging page's two log-file Browse buttons fill their fields through a file
 * dialog on a local broker, and are off for a remote one.
 */
package com.galletro.vj.appserver;

import static org.junit.jupiter.api.Assertions.*;

import com.galletro.Pages;

import org.junit.jupiter.api.Test;

class ASMessagingPanelTest
{
  @Test
  void browsesForLogsOnThisMachineOnly() throws Exception
  {
    ASMessagingPanel page = new ASMessagingPanel();
    page.setContext(Pages.client("localhost"));
    javax.swing.JFrame frame = Pages.show(page);
    Pages.browse(page.mqBrkrLogFileBtn, page.mqBrkrLogFileTxt, "broker");
    Pages.browse(page.mqSrvrLogFileBtn, page.mqSrvrLogFileTxt, "server");
    frame.dispose();
    page = new ASMessagingPanel();
    // A host that is not this machine makes remoteConnection true.
    page.setContext(Pages.client("remote.example"));
    Pages.show(page).dispose();
    assertFalse(page.mqSrvrLogFileBtn.getEnabled() || page.mqBrkrLogFileBtn.getEnabled());
  }
}
