// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import javax.swing.JButton;

/**
 * A push button (JButton).
 */
public class Button extends Control
{
  public Button()
  {
    super(new JButton());
  }

  /**
   * On each click the handler is called with this button and a new Event.
   */
  public void addOnClick(EventHandler handler)
  {
    ((JButton) getPeer()).addActionListener(e -> handler.invoke(this, new Event()));
  }
}
