package com.galletro.chimera.common;

import java.rmi.RemoteException;

/**
 * An object of the admin server's tree: it has a name to show and a parent.
 */
public interface IChimeraHierarchy
{
  String getDisplayName() throws RemoteException;

  IChimeraHierarchy getParent() throws RemoteException;
}
