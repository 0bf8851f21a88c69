package com.galletro.vj.juniper;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.log.Excp;
import com.galletro.juniper.admin.IJAConfiguration;
import com.galletro.juniper.admin.IJAExecutableObject;
import com.galletro.juniper.admin.JAAbstractCategory_Stub;
import com.galletro.vj.util.AbstractGrandMMCClient;

import java.rmi.RemoteException;

/**
 * The node of a database. Its monitors watch in the background whether the database runs and
 * have the console draw the node again when that changes.
 */
public class JuniperMMCDatabaseClient extends JuniperMMCClient
{
  static final int POLL_MILLIS = 250;

  Thread m_StateMonitor = null;

  Thread m_StartupMonitor = null;

  /** Watches until the database starts or stops running. */
  public synchronized void startMonitorDBState()
  {
    stopMonitorDBState();
    m_StateMonitor = monitor(null);
  }

  public synchronized void stopMonitorDBState()
  {
    if (m_StateMonitor != null)
      m_StateMonitor.interrupt();
    m_StateMonitor = null;
  }

  /** Watches until the database runs. */
  public synchronized void startStartupMonitor()
  {
    stopStartupMonitor();
    m_StartupMonitor = monitor(Boolean.TRUE);
  }

  public synchronized void stopStartupMonitor()
  {
    if (m_StartupMonitor != null)
      m_StartupMonitor.interrupt();
    m_StartupMonitor = null;
  }

  /** A configuration's node goes under this database's "Configurations" category. */
  public AbstractGrandMMCClient addNode(AbstractGrandMMCClient p_Parent, IChimeraHierarchy p_Obj)
  {
    if (p_Parent == this && p_Obj instanceof IJAConfiguration)
    {
      try
      {
        expand();
      }
      catch (RemoteException e)
      {
        Excp.print(e);
      }
      for (int i = 0; i < getChildCount(); i++)
        if (((AbstractGrandMMCClient) getChildAt(i)).getServerObject()
            instanceof JAAbstractCategory_Stub)
          p_Parent = (AbstractGrandMMCClient) getChildAt(i);
    }
    return super.addNode(p_Parent, p_Obj);
  }

  public void cleanup()
  {
    stopMonitorDBState();
    stopStartupMonitor();
    super.cleanup();
  }

  /**
   * Polls whether the database runs until that is p_Until or, for null, until it is no longer
   * what it is now; then has the node drawn again and ends.
   */
  private Thread monitor(Boolean p_Until)
  {
    final IJAExecutableObject db = (IJAExecutableObject) getServerObject();
    final boolean until;
    try
    {
      until = (p_Until == null) ? !db.isStopable() : p_Until.booleanValue();
    }
    catch (RemoteException e)
    {
      Excp.print(e);
      return null;
    }
    Thread thread = new Thread(() -> {
      try
      {
        while (db.isStopable() != until)
          Thread.sleep(POLL_MILLIS);
        updatePanel();
      }
      catch (InterruptedException | RemoteException e)
      {
        // ended by stop...Monitor or by a lost server; nothing to draw
      }
    }, "monitor of " + getDisplayName());
    thread.setDaemon(true);
    thread.start();
    return thread;
  }
}
