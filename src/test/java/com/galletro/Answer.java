/*
 * Runs as a daemon thread that polls the open windows, takes the last showing JDialog, and answers
 * each new one with the next queued step. m_Seen is written by this thread and read by the caller
 * of done. with must be called before the action that opens the windows, and done after it, so
 * that no window is missed and the loop ends.
 */
package com.galletro;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Answers the modal windows that an action opens, as a user would: each step takes the newest
 * window, notes what it shows, and clicks a button by its text; "text>OK" first types the text
 * into its first text field. A window that comes when no step is left is noted as UNEXPECTED
 * and closed.
 */
public final class Answer extends Thread
{
  /**
   * Steps are used in the order given, one per new window.
   */
  private final Deque<String> m_Steps;
  /**
   * Filled by the answering thread and handed to the test thread by done.
   */
  private final List<String> m_Seen = new CopyOnWriteArrayList<String>();
  /**
   * Set by done from another thread; volatile so the loop sees it.
   */
  private volatile boolean m_Stopped = false;

  private Answer(String[] p_Steps)
  {
    m_Steps = new ArrayDeque<String>(Arrays.asList(p_Steps));
    // A daemon thread cannot keep the JVM alive if done is never called.
    setDaemon(true);
  }

  public static Answer with(String... p_Steps)
  {
    Answer answer = new Answer(p_Steps);
    answer.start();
    return answer;
  }

  /** Waits for the steps to be used, then gives what each window showed. */
  public List<String> done() throws InterruptedException
  {
    // Waits at most 100 × 50 ms, about 5 seconds, for the steps to run out, then stops the loop
    // and waits up to 5 seconds more for it to end.
    for (int i = 0; i < 100 && !m_Steps.isEmpty(); i++)
      Thread.sleep(50);
    m_Stopped = true;
    join(5000);
    // Steps left over go into the result as one entry, so a size check in the test fails and shows
    // them.
    if (!m_Steps.isEmpty())
      m_Seen.add("UNUSED " + m_Steps);
    return m_Seen;
  }

  public void run()
  {
    Window last = null;
    while (!m_Stopped)
    {
      Window top = null;
      // Of the showing JDialogs, the last one in the list that getWindows returns is taken.
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing())
          top = w;
      try
      {
        // A newly found window gets 300 ms to finish being built before it is read; otherwise this
        // is a 50 ms poll.
        Thread.sleep(top == null || top == last ? 50 : 300);
        // Rechecked after the sleep, because the window may have closed meanwhile.
        if (top == null || top == last || !top.isShowing())
        {
          // last is cleared only when no dialog is open, so the same window object shown again
          // later is answered again.
          last = (top == null) ? null : last;
          continue;
        }
        // The step is taken before describing, so the window's text is noted even when no step is
        // left.
        String step = m_Steps.poll();
        m_Seen.add(describe((JDialog) top));
        if (step == null)
        {
          m_Seen.add("UNEXPECTED");
          // invokeAndWait makes sure the window is gone before the next poll.
          SwingUtilities.invokeAndWait(top::dispose);
        }
        else
        {
          // For "a b>OK", gt is 3: "a b" is typed and "OK" clicked. For ">OK", empty text is
          // typed. For "OK", gt is -1, nothing is typed and substring(0) gives the whole step.
          int gt = step.indexOf('>');
          if (gt >= 0)
          {
            // A dialog with no text field throws here, and the catch notes it as FAILED.
            JTextField field = all(top, JTextField.class).get(0);
            String text = step.substring(0, gt);
            SwingUtilities.invokeAndWait(() -> field.setText(text));
          }
          String button = step.substring(gt + 1);
          AbstractButton found = null;
          // If several buttons have the text, the last one found is clicked.
          for (AbstractButton b : all(top, AbstractButton.class))
            if (button.equals(b.getText()))
              found = b;
          if (found == null)
            m_Seen.add("NO BUTTON " + button);
          else
            SwingUtilities.invokeLater(found::doClick);
        }
        // Keeps the same window from being answered twice while it is still showing.
        last = top;
      }
      catch (Exception e)
      {
        // last is not updated here, so a window that is still showing is taken up again with the
        // next step.
        m_Seen.add("FAILED " + e);
      }
    }
  }

  /**
   * Gives the title, then each option pane's message, then each text field's contents in brackets,
   * for example "Properties of main: [false] [true] [20950]".
   */
  private static String describe(JDialog p_Dialog)
  {
    StringBuilder text = new StringBuilder(p_Dialog.getTitle() + ":");
    for (JOptionPane pane : all(p_Dialog, JOptionPane.class))
      text.append(" ").append(pane.getMessage());
    for (JTextField field : all(p_Dialog, JTextField.class))
      text.append(" [").append(field.getText()).append("]");
    return text.toString();
  }

  /**
   * Depth-first in getComponents order; a matching component that is also a container is searched
   * inside as well.
   */
  private static <T> List<T> all(Container p_Parent, Class<T> p_Class)
  {
    List<T> found = new ArrayList<T>();
    for (Component c : p_Parent.getComponents())
    {
      if (p_Class.isInstance(c))
        found.add(p_Class.cast(c));
      if (c instanceof Container)
        found.addAll(all((Container) c, p_Class));
    }
    return found;
  }
}
