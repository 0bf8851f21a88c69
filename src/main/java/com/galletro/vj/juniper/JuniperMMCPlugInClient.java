package com.galletro.vj.juniper;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.networkevents.IEventObject;
import com.galletro.common.networkevents.IEventStream;
import com.galletro.juniper.admin.IEConfigurationEvent;
import com.galletro.juniper.admin.IEDatabaseEvent;
import com.galletro.juniper.admin.IEServerGroupEvent;
import com.galletro.vj.explorer.ProgressServer;
import com.galletro.vj.util.AbstractGrandMMCClient;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;

/**
 * The root of a console's tree: the node of the server's plug-in. It takes the server's events
 * and hands each to the nodes: a node that the new object belongs under gets a node for it, and
 * the node of a deleted object is cleaned up and removed.
 */
public class JuniperMMCPlugInClient extends JuniperMMCClient implements IEventStream
{
  public JuniperMMCPlugInClient(ProgressServer p_Server) throws RemoteException
  {
    serverObj = p_Server;
    chimeraObj = p_Server.connect(this);
    init();
  }

  public void postAddEvent(IEventObject p_Event)
  {
    IChimeraHierarchy obj = (p_Event instanceof IEDatabaseEvent)
        ? ((IEDatabaseEvent) p_Event).database() : (p_Event instanceof IEConfigurationEvent)
        ? ((IEConfigurationEvent) p_Event).configuration()
        : ((IEServerGroupEvent) p_Event).serverGroup();
    for (JuniperMMCClient node : nodes())
      if (node.processAddEvent(p_Event))
        node.addNode(node, obj);
  }

  public void postDeleteEvent(IEventObject p_Event)
  {
    for (JuniperMMCClient node : nodes())
      if (node.processDeleteEvent(p_Event))
      {
        node.cleanup();
        node.deleteNode(node);
      }
  }

  /** This node and all below it, as the tree holds them now. */
  private List<JuniperMMCClient> nodes()
  {
    return (List) Collections.list(depthFirstEnumeration());
  }
}
