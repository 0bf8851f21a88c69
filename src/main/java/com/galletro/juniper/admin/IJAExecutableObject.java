package com.galletro.juniper.admin;

import com.galletro.common.networkevents.IEventStream;

import java.rmi.RemoteException;

/**
 * An admin object that can be started, stopped and deleted.
 */
public interface IJAExecutableObject
{
  void start() throws RemoteException;

  void stop() throws RemoteException;

  /** Every other console connected to the server hears of the deletion. */
  void delete(IEventStream p_Origin) throws RemoteException;

  boolean isDeleteable() throws RemoteException;

  boolean isStartable() throws RemoteException;

  boolean isStopable() throws RemoteException;
}
