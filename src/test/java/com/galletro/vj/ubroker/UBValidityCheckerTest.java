/*
 * Tests UBValidityChecker against the schema of a client for localhost, for several properties,
 * and checks that a ValidatedTextField with keystroke interval 0 rejects a bad value only once
 * focus is lost.
 */
package com.galletro.vj.ubroker;

import static org.junit.jupiter.api.Assertions.*;

import com.galletro.Pages;
import com.galletro.vj.controls.BoundTextField.ValidatedTextField;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class UBValidityCheckerTest
{
  @Test
  void valuesAreCheckedAgainstTheirTypeInTheSchema() throws Exception
  {
    UBTMMCClient client = Pages.client("localhost");
    // Each row holds a property, then its valid values and its invalid values, both separated by
    // "|".
    String[][] cases = { // property, valid values, invalid values
      { "portNumber", "3055|1|65535", "30x5|0|65536|" },
      { "binaryUploadMaxSize", "1024|-1", "1k||1.5" },
      { "autoStart", "true|FALSE", "yes|" },
      { "mqServerLogFile", "logs/server.log", "|logs/|logs\\" },
      { "noSuchProperty", "|any thing", "" },
    };
    for (String[] c : cases)
    {
      UBValidityChecker checker = new UBValidityChecker(client, c[0]);
      // The limit -1 keeps empty pieces, so "" is tested as valid for noSuchProperty and as
      // invalid for portNumber.
      for (String value : c[1].split("\\|", -1))
        assertTrue(checker.test(value), c[0] + "=" + value);
      // An empty third column splits into one empty string, and the isEmpty guard then passes, so
      // that row has no invalid values.
      for (String value : c[2].split("\\|", -1))
        assertTrue(c[2].isEmpty() || !checker.test(value), c[0] + "=" + value);
    }
  }

  @Test
  void withIntervalZeroTheFieldIsCheckedWhenLeft() throws Exception
  {
    ValidatedTextField field = new ValidatedTextField();
    field.setKeystrokeInterval(0);
    field.setValidityChecker(value -> !value.isEmpty());
    JTextField peer = (JTextField) field.getPeer();
    // Setting "x" and then "" leaves the field empty without its ever being left.
    SwingUtilities.invokeAndWait(() -> peer.setText("x"));
    SwingUtilities.invokeAndWait(() -> peer.setText(""));
    // Waits long enough for any delayed check to run; the empty value must still count as valid.
    Thread.sleep(800);
    assertTrue(field.isValueValid());
    for (FocusListener l : peer.getFocusListeners())
      SwingUtilities.invokeAndWait(() -> l.focusLost(new FocusEvent(peer, FocusEvent.FOCUS_LOST)));
    assertFalse(field.isValueValid());
  }
}
