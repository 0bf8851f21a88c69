package com.galletro.common.guiproperties;

/**
 * A property schema could not be read.
 */
public class XPropertyException extends Exception
{
  public XPropertyException(String p_Message, Throwable p_Cause)
  {
    super(p_Message, p_Cause);
  }
}
