package com.galletro.juniper.admin;

import com.galletro.common.networkevents.IEventObject;

/**
 * Sent when a database is created or deleted.
 */
public interface IEDatabaseEvent extends IEventObject
{
  IJADatabase database();
}
