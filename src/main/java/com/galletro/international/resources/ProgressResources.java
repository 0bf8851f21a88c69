package com.galletro.international.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * A bundle of translated messages. A message may hold a place "{0}" for one argument.
 */
public abstract class ProgressResources extends ListResourceBundle
{
  public String getTranString(String p_Key)
  {
    return getString(p_Key);
  }

  public String getTranString(String p_Key, Object p_Arg)
  {
    return MessageFormat.format(getString(p_Key), new Object[] { p_Arg });
  }
}
