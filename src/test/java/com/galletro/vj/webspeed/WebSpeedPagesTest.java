/*
 * Swing tests of the WebSpeed property pages. Each test builds a page, gives it a client context
 * for a host, shows it in a frame through Pages.show, works its controls and then disposes the
 * frame. The helper type enters text the way a user would and then waits for delayed checks. The
 * tests cover port validation, log-file checks, whether the browse buttons are enabled for
 * localhost or for a remote host, and radio buttons that make up one choice.
 */
package com.galletro.vj.webspeed;

import static org.junit.jupiter.api.Assertions.*;

import com.galletro.Pages;
import com.galletro.vj.controls.BoundTextField.BoundTextField;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class WebSpeedPagesTest
{
  /**
   * The text is set and the focus-lost calls are made in one invokeAndWait, so every listener sees
   * the new text; p_Leave stands in for tabbing out of the field.
   */
  static void type(BoundTextField p_Field, String p_Text, boolean p_Leave) throws Exception
  {
    JTextField field = (JTextField) p_Field.getPeer();
    SwingUtilities.invokeAndWait(() -> {
      field.setText(p_Text);
      for (FocusListener l : p_Leave ? field.getFocusListeners() : new FocusListener[0])
        l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
    });
    // Gives a check that runs some time after the edit time to finish before the caller reads
    // isValueValid.
    Thread.sleep(800);
  }

  @Test
  void generalPageChecksThePortAndBrowsesOnThisMachine() throws Exception
  {
    WSBrkrGeneralPanel page = new WSBrkrGeneralPanel();
    page.setContext(Pages.client("localhost"));
    JFrame frame = Pages.show(page);
    type(page.portNumberTxt, "30x5", false);
    assertFalse(page.portNumberTxt.isValueValid());
    type(page.portNumberTxt, "3055", false);
    assertTrue(page.portNumberTxt.isValueValid());
    assertTrue(page.wrkDirBrowseCtl.getBrowseButton().isEnabled());
    frame.dispose();
  }

  @Test
  void generalPageBrowsesNotForARemoteBrokerWhicheverComesFirst() throws Exception
  {
    // Sets the context once before and once after the page is shown, so both orders are checked;
    // the assertion message names the order.
    for (boolean contextFirst : new boolean[] { true, false })
    {
      WSBrkrGeneralPanel page = new WSBrkrGeneralPanel();
      if (contextFirst)
        page.setContext(Pages.client("remote.example"));
      JFrame frame = Pages.show(page);
      if (!contextFirst)
        page.setContext(Pages.client("remote.example"));
      assertFalse(page.wrkDirBrowseCtl.getBrowseButton().isEnabled(), "" + contextFirst);
      frame.dispose();
    }
  }

  @Test
  void messagingPageBrowsesForBothLogsAndChecksThem() throws Exception
  {
    WSMessagingPanel page = new WSMessagingPanel();
    page.setContext(Pages.client("localhost"));
    JFrame frame = Pages.show(page);
    Pages.browse(page.mqSrvrLogFileBtn, page.mqSrvrLogFileTxt, "server");
    Pages.browse(page.mqBrkrLogFileBtn, page.mqBrkrLogFileTxt, "broker");
    for (BoundTextField field : new BoundTextField[] { page.mqSrvrLogFileTxt,
        page.mqBrkrLogFileTxt })
    {
      // "logs/" names no file; the checker test lists it as invalid for mqServerLogFile too.
      type(field, "logs/", true);
      assertFalse(field.isValueValid());
    }
    frame.dispose();
    page = new WSMessagingPanel();
    page.setContext(Pages.client("remote.example"));
    // The page is shown and disposed at once, and its buttons are read afterwards.
    Pages.show(page).dispose();
    assertFalse(page.mqSrvrLogFileBtn.getEnabled() || page.mqBrkrLogFileBtn.getEnabled());
  }

  @Test
  void advancedPageDebugChoicesAreOneChoice() throws Exception
  {
    WSSrvrAdvancedPanel page = new WSSrvrAdvancedPanel();
    JFrame frame = Pages.show(page);
    assertTrue(page.debuggerEnabledChk.getPeer().isShowing());
    assertTrue(page.srvrDebugEnabledRdo.getPeer().isShowing());
    Pages.click(page.srvrDebugDefaultRdo);
    Pages.click(page.srvrDebugEnabledRdo);
    // Waits so both clicks have taken effect before the group is read; only the last radio button
    // clicked may stay checked.
    Thread.sleep(300);
    assertTrue(page.srvrDebugEnabledRdo.getChecked());
    assertFalse(page.srvrDebugDefaultRdo.getChecked());
    assertEquals("enabled", page.srvrDebugRdoSet.getChoice());
    frame.dispose();
  }
}
