package com.galletro.juniper.admin;

import com.galletro.common.property.IPropertyManagerRemote;

import java.rmi.RemoteException;

/**
 * The plug-in: the top of the admin server's tree, holding its databases.
 */
public interface IJAPlugIn extends IJAHierarchy, IJARemoteObject
{
  IPropertyManagerRemote getPropertyManager() throws RemoteException;

  /** The name of the host's operating system, e.g. "Windows 10" or "Linux". */
  String getOS() throws RemoteException;

  boolean isReplLicensed() throws RemoteException;

  String getPropFileName() throws RemoteException;
}
