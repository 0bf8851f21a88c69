package com.galletro.juniper.admin;

import java.rmi.RemoteException;

/**
 * A database; its parent is the plug-in.
 */
public interface IJADatabase extends IJAHierarchy, IJAExecutableObject, IJARemoteObject
{
  IJAConfiguration getDefaultConfiguration() throws RemoteException;

  /** Reads the database again from the server's data. */
  void refresh() throws RemoteException;
}
