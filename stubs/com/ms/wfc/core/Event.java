// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.core;

/**
 * Data passed with an event; this one carries none.
 */
public class Event
{
  public Event()
  {
  }
}
