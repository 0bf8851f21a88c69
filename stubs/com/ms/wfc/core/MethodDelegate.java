// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A target object's method taking (Object sender, event type), found by name. Shared by
 * EventHandler and CancelEventHandler.
 */
final class MethodDelegate
{
  private final Object target;
  private final Method method;

  /**
   * Searches the target's class and its superclasses, so private methods are found too.
   *
   * @throws IllegalArgumentException when no such method exists
   */
  MethodDelegate(Object target, String methodName, Class<? extends Event> eventType)
  {
    this.target = target;
    this.method = find(target.getClass(), methodName, eventType);
    method.setAccessible(true);
  }

  private static Method find(Class<?> type, String methodName, Class<?> eventType)
  {
    for (Class<?> c = type; c != null; c = c.getSuperclass())
    {
      try
      {
        return c.getDeclaredMethod(methodName, Object.class, eventType);
      }
      catch (NoSuchMethodException e)
      {
        // look in the superclass
      }
    }
    throw new IllegalArgumentException("No method " + methodName + "(Object, "
      + eventType.getSimpleName() + ") in " + type.getName());
  }

  /**
   * Calls the method. What it throws is rethrown as is when unchecked, else wrapped in a
   * RuntimeException.
   */
  void call(Object sender, Event e)
  {
    try
    {
      method.invoke(target, sender, e);
    }
    catch (InvocationTargetException ex)
    {
      Throwable cause = ex.getCause();
      if (cause instanceof RuntimeException)
      {
        throw (RuntimeException) cause;
      }
      if (cause instanceof Error)
      {
        throw (Error) cause;
      }
      throw new RuntimeException(cause);
    }
    catch (IllegalAccessException ex)
    {
      throw new IllegalStateException(ex);
    }
  }
}
