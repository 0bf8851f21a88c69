// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.core;

/**
 * An event whose handler may cancel the action that raised it by setting cancel.
 */
public class CancelEvent extends Event
{
  public boolean cancel;
}
