package com.galletro.common.log;

/**
 * Logs exceptions that are not shown to the user.
 */
public class Excp
{
  public static void print(Throwable p_Throwable)
  {
    p_Throwable.printStackTrace();
  }
}
