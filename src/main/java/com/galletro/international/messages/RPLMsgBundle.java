package com.galletro.international.messages;

import com.galletro.international.resources.ProgressResources;

/**
 * Messages of the replication part of the console.
 */
public class RPLMsgBundle extends ProgressResources
{
  protected Object[][] getContents()
  {
    return new Object[][] {
      { "Refresh", "Refresh" },
      { "Refresh Tooltip", "Read the database again from the server" },
    };
  }
}
