package com.galletro.juniper.admin;

import java.rmi.RemoteException;

/**
 * An admin object that knows the plug-in it belongs to.
 */
public interface IJARemoteObject
{
  IJAPlugIn getPlugIn() throws RemoteException;
}
