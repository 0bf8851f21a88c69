// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.core;

/**
 * Gives a form's layout values (sizes, locations, tab indexes, texts) by key.
 */
public interface IResourceManager
{
  Object getObject(String key);

  String getString(String key);

  int getInt(String key);
}
