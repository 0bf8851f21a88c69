package com.galletro.juniper.admin;

import com.galletro.common.networkevents.IEventObject;

/**
 * Sent when a server group is created or deleted.
 */
public interface IEServerGroupEvent extends IEventObject
{
  IJAService serverGroup();
}
