package com.galletro.juniper.admin;

import com.galletro.common.networkevents.IEventObject;

/**
 * Sent when a configuration is created or deleted.
 */
public interface IEConfigurationEvent extends IEventObject
{
  IJAConfiguration configuration();
}
