package com.galletro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galletro.juniper.server.AdminServer;
import com.galletro.vj.explorer.ProgressServer;
import com.galletro.vj.ubroker.UBTMMCClient;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.UserControl;

import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Puts broker property pages on screen as the console's property sheet does.
 */
public final class Pages
{
  /** The node of the sample web broker, as if it ran on p_Host. */
  public static UBTMMCClient client(String p_Host) throws Exception
  {
    AdminServer server = AdminServer.start("localhost", 31000, "stubs/juniper-admin.properties");
    return new UBTMMCClient(new ProgressServer(p_Host, 31000), server.getBrokers().get(0));
  }

  /** Shows the page in a window. */
  public static JFrame show(UserControl p_Page) throws Exception
  {
    JFrame frame = new JFrame(p_Page.getText());
    SwingUtilities.invokeAndWait(() -> {
      frame.add(p_Page.getPeer());
      frame.pack();
      frame.setVisible(true);
    });
    return frame;
  }

  public static void click(Control p_Button) throws Exception
  {
    SwingUtilities.invokeLater(((AbstractButton) p_Button.getPeer())::doClick);
  }

  /** Browses with the button, types p_Name in the file dialog and checks what the field gets. */
  public static void browse(Button p_Browse, Control p_Field, String p_Name) throws Exception
  {
    Answer answer = Answer.with(p_Name + ">Open");
    click(p_Browse);
    List<String> seen = answer.done();
    assertEquals(1, seen.size(), "" + seen);
    Thread.sleep(300);
    assertTrue(p_Field.getText().endsWith("/" + p_Name + ".log"), p_Field.getText());
  }
}
