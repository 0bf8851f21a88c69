// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.core;

/**
 * Holder of a form's non-visual components; nothing is kept in it here.
 */
public class Container
{
  public Container()
  {
  }
}
