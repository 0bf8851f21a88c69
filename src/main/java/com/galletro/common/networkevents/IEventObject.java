package com.galletro.common.networkevents;

/**
 * An event that the admin server sends to the consoles.
 */
public interface IEventObject
{
}
