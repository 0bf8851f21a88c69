package com.galletro.vj.explorer;

/**
 * Decides whether a name typed for a new object may be used. This one refuses an empty name.
 */
public class NewNameChecker
{
  public boolean isValidValue(String p_Name)
  {
    return p_Name != null && p_Name.trim().length() > 0;
  }
}
