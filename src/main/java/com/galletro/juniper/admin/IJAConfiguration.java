package com.galletro.juniper.admin;

import java.rmi.RemoteException;

/**
 * A configuration of a database; its parent is the database.
 */
public interface IJAConfiguration extends IJAHierarchy, IJAExecutableObject, IJARemoteObject
{
  boolean isNetworked() throws RemoteException;
}
