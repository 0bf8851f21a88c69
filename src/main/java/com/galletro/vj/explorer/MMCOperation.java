/*
 * Holds how one context menu entry of a node is shown and what choosing it does: setActive and
 * setInactive switch the entry and decide which text getTip gives, and invoke runs the callback
 * and then asks the update callback to draw again.
 */
package com.galletro.vj.explorer;

import com.galletro.vj.controls.util.IPanelUpdateCallback;
import com.galletro.vj.util.AbstractGrandMMCClient;

/**
 * An operation of a node. It is inactive until setActive is called.
 */
public class MMCOperation implements IMMCOperation
{
  private final String m_Name;
  private final int m_Id;
  private final AbstractGrandMMCClient m_Node;
  private final IPanelUpdateCallback m_Update;
  private IMMCOperationCallback m_Callback = null;
  private String m_Tip = null;
  private String m_Reason = null;
  private boolean m_Active = false;
  private boolean m_MenuTop = false;
  private int m_Icon = -1;

  public MMCOperation(String p_Name, int p_Id, AbstractGrandMMCClient p_Node,
      IPanelUpdateCallback p_Update)
  {
    m_Name = p_Name;
    m_Id = p_Id;
    m_Node = p_Node;
    m_Update = p_Update;
  }

  /** Shows the operation at the top of the context menu. */
  public void setMenuTop()
  {
    m_MenuTop = true;
  }

  public void setTip(String p_Tip)
  {
    m_Tip = p_Tip;
  }

  public void setDisplayIcon(int p_Icon)
  {
    m_Icon = p_Icon;
  }

  public void setCallback(IMMCOperationCallback p_Callback)
  {
    m_Callback = p_Callback;
  }

  public void setActive()
  {
    m_Active = true;
    m_Reason = null;
  }

  public void setInactive(String p_Reason)
  {
    m_Active = false;
    m_Reason = p_Reason;
  }

  public String getName()
  {
    return m_Name;
  }

  public String getTip()
  {
    // Active gives the tip set by setTip, inactive the reason from setInactive; both are null
    // until set.
    return m_Active ? m_Tip : m_Reason;
  }

  public boolean isActive()
  {
    return m_Active;
  }

  public void invoke()
  {
    // Either callback may be null and is then skipped; the redraw comes after the callback so it
    // shows what the callback changed.
    if (m_Callback != null)
      m_Callback.invokeOperation(this);
    if (m_Update != null)
      m_Update.updatePanel();
  }

  public String toString()
  {
    return m_Name + " (" + m_Id + ") of " + m_Node;
  }
}
