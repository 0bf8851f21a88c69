// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

import java.awt.Dimension;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * A control, shown by the Swing component it wraps (its peer).
 */
public class Control
{
  private final JComponent peer;
  private int tabIndex;
  private String text = "";

  protected Control(JComponent peer)
  {
    this.peer = peer;
    // lets a Form find the control, and so its tab index, from the Swing component
    peer.putClientProperty(Control.class, this);
  }

  public JComponent getPeer()
  {
    return peer;
  }

  public void setLocation(Point location)
  {
    peer.setLocation(location.x, location.y);
  }

  /**
   * Sets both the size and the preferred size to x by y.
   */
  public void setSize(Point size)
  {
    Dimension d = new Dimension(size.x, size.y);
    peer.setSize(d);
    peer.setPreferredSize(d);
  }

  public void setTabIndex(int tabIndex)
  {
    this.tabIndex = tabIndex;
  }

  public int getTabIndex()
  {
    return tabIndex;
  }

  /**
   * Whether Tab stops on the control (its focusability).
   */
  public void setTabStop(boolean tabStop)
  {
    peer.setFocusable(tabStop);
  }

  /**
   * The text of a button, label or text component; other controls just keep it.
   */
  public void setText(String text)
  {
    if (peer instanceof AbstractButton)
    {
      ((AbstractButton) peer).setText(text);
    }
    else if (peer instanceof JLabel)
    {
      ((JLabel) peer).setText(text);
    }
    else if (peer instanceof JTextComponent)
    {
      ((JTextComponent) peer).setText(text);
    }
    else
    {
      this.text = text;
    }
  }

  public String getText()
  {
    if (peer instanceof AbstractButton)
    {
      return ((AbstractButton) peer).getText();
    }
    if (peer instanceof JLabel)
    {
      return ((JLabel) peer).getText();
    }
    if (peer instanceof JTextComponent)
    {
      return ((JTextComponent) peer).getText();
    }
    return text;
  }

  public void setEnabled(boolean enabled)
  {
    peer.setEnabled(enabled);
  }

  public boolean getEnabled()
  {
    return peer.isEnabled();
  }
}
