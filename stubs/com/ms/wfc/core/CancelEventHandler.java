// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.core;

/**
 * Calls the target's method methodName(Object sender, CancelEvent e), which may be private.
 */
public class CancelEventHandler
{
  private final MethodDelegate delegate;

  /**
   * @throws IllegalArgumentException when the target has no such method
   */
  public CancelEventHandler(Object target, String methodName)
  {
    delegate = new MethodDelegate(target, methodName, CancelEvent.class);
  }

  public void invoke(Object sender, CancelEvent e)
  {
    delegate.call(sender, e);
  }
}
