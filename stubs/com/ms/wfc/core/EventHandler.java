// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.core;

/**
 * Calls the target's method methodName(Object sender, Event e), which may be private.
 */
public class EventHandler
{
  private final MethodDelegate delegate;

  /**
   * @throws IllegalArgumentException when the target has no such method
   */
  public EventHandler(Object target, String methodName)
  {
    delegate = new MethodDelegate(target, methodName, Event.class);
  }

  public void invoke(Object sender, Event e)
  {
    delegate.call(sender, e);
  }
}
