package com.galletro.vj.explorer;

import com.galletro.common.networkevents.IEventStream;
import com.galletro.juniper.admin.IJAPlugIn;
import com.galletro.juniper.server.AdminServer;

import java.rmi.RemoteException;

/**
 * The admin server that a console works with, reached by its host name and port.
 */
public class ProgressServer
{
  private final String m_Host;
  private final int m_Port;
  private IEventStream m_EventStream = null;

  public ProgressServer(String p_Host, int p_Port)
  {
    m_Host = p_Host;
    m_Port = p_Port;
  }

  public String getDisplayName()
  {
    return m_Host;
  }

  public int getServerPort()
  {
    return m_Port;
  }

  /**
   * Connects to the server, which sends its events to p_Stream from now on, and returns its
   * plug-in.
   */
  public IJAPlugIn connect(IEventStream p_Stream) throws RemoteException
  {
    IJAPlugIn plugIn = AdminServer.at(m_Host, m_Port).connect(p_Stream);
    m_EventStream = p_Stream;
    return plugIn;
  }

  public IEventStream getEventStream()
  {
    return m_EventStream;
  }
}
