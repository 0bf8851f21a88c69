package com.galletro.vj.controls.util;

import com.galletro.common.guiproperties.XPropertyException;

/**
 * A page whose bound controls work on the object that setContext hands it.
 */
public interface IBoundContext
{
  void setContext(Object p_Context) throws XPropertyException;
}
