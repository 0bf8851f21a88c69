package com.galletro.common.property;

import java.rmi.RemoteException;

/**
 * The server's property store. Properties are named by dotted paths, e.g.
 * "Configuration.db1.cfg.crashprotection".
 */
public interface IPropertyManagerRemote
{
  /**
   * The properties at p_Path and below it, each by the rest of its path: for
   * "Configuration.db1.cfg" the value of "Configuration.db1.cfg.crashprotection" is found as
   * "crashprotection", and so it is for the path of the property itself.
   */
  PropertyTransferObject makePropertyTransferObject(String p_Path) throws RemoteException;

  /** Writes the values of the object back under its path. */
  void putPropertyTransferObject(PropertyTransferObject p_Pto) throws RemoteException;
}
