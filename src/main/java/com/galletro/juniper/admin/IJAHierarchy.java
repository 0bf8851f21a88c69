package com.galletro.juniper.admin;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.networkevents.IEventStream;

import java.rmi.RemoteException;
import java.util.Enumeration;

/**
 * An admin object that has children. getDisplayName(true) gives the qualified name, the names
 * of the parents below the plug-in joined by dots, e.g. "db1.cfg".
 */
public interface IJAHierarchy extends IChimeraHierarchy
{
  String getDisplayName(boolean p_Qualified) throws RemoteException;

  Enumeration getChildrenObjects() throws RemoteException;

  /** A child name that is not used yet. */
  String makeNewChildName() throws RemoteException;

  boolean childNameUsed(String p_Name) throws RemoteException;

  /**
   * Creates the child; every other console connected to the server hears of it through its event
   * stream, the one given here does not.
   */
  IJAHierarchy createChild(String p_Name, Object p_Properties, IEventStream p_Origin)
      throws RemoteException;
}
