package com.galletro.vj.ubroker;

import com.galletro.vj.explorer.ProgressServer;
import com.galletro.vj.util.AbstractGrandMMCClient;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The root node of a tool that works on one server.
 */
public abstract class AbstractRootMMCClient extends AbstractGrandMMCClient
{
  /** True when the server's host is not this machine. */
  public boolean remoteConnection()
  {
    String host = ((ProgressServer) serverObj).getDisplayName();
    if (host.equalsIgnoreCase("localhost") || host.equals("127.0.0.1") || host.equals("::1"))
      return false;
    try
    {
      InetAddress local = InetAddress.getLocalHost();
      return !(host.equalsIgnoreCase(local.getHostName())
          || host.equals(local.getHostAddress()));
    }
    catch (UnknownHostException e)
    {
      return true;
    }
  }
}
