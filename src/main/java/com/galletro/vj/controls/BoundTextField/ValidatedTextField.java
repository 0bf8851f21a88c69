package com.galletro.vj.controls.BoundTextField;

import com.ms.wfc.ui.Edit;
import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.function.Predicate;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field whose value is checked by a validity checker once typing pauses for the keystroke
 * interval (or, with interval 0, when the field loses focus). An invalid value is shown with a
 * pink background and the tooltip "Invalid value" until a check passes.
 */
public class ValidatedTextField extends Edit
{
  private static final Color INVALID_BACKGROUND = Color.PINK;

  private final Timer timer;
  private int keystrokeInterval = 500;
  private Predicate<String> checker;
  private boolean valid = true;
  private boolean changed;
  private Color validBackground;

  public ValidatedTextField()
  {
    JTextField field = (JTextField) getPeer();
    timer = new Timer(keystrokeInterval, e -> check());
    timer.setRepeats(false);
    field.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        textChanged();
      }

      public void removeUpdate(DocumentEvent e)
      {
        textChanged();
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
    field.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        if (keystrokeInterval == 0 && changed)
        {
          check();
        }
      }
    });
  }

  /**
   * Milliseconds without a change before the text is checked (default 500); 0 checks on focus
   * loss instead.
   */
  public void setKeystrokeInterval(int ms)
  {
    keystrokeInterval = ms;
    timer.setInitialDelay(ms);
    if (ms == 0)
    {
      timer.stop();
    }
  }

  /**
   * Sets the checker asked about the text; null takes checking off and clears the mark.
   */
  public void setValidityChecker(Predicate<String> checker)
  {
    this.checker = checker;
    if (checker == null)
    {
      mark(true);
    }
  }

  /**
   * @return false only while the last check failed
   */
  public boolean isValueValid()
  {
    return valid;
  }

  private void textChanged()
  {
    changed = true;
    if (keystrokeInterval > 0)
    {
      timer.restart();
    }
  }

  private void check()
  {
    changed = false;
    mark(checker == null || checker.test(getText()));
  }

  private void mark(boolean ok)
  {
    JTextField field = (JTextField) getPeer();
    if (ok == valid)
    {
      return;
    }
    if (ok)
    {
      field.setBackground(validBackground);
      field.setToolTipText(null);
    }
    else
    {
      validBackground = field.getBackground();
      field.setBackground(INVALID_BACKGROUND);
      field.setToolTipText("Invalid value");
    }
    valid = ok;
  }
}
