package com.galletro.common.networkevents;

/**
 * A console's stream of events from the admin server.
 */
public interface IEventStream
{
  void postAddEvent(IEventObject p_Event);

  void postDeleteEvent(IEventObject p_Event);
}
