/*
 * Maps each message key to its English text for the database nodes;
 * ProgressResources.getTranString looks a key up through ListResourceBundle and, given an
 * argument, fills "{0}" with it through MessageFormat.
 */
package com.galletro.international.messages;

import com.galletro.international.resources.ProgressResources;

/**
 * Messages of the database nodes of the console. A message with an argument writes a quote as
 * two quotes.
 */
public class JUNMsgBundle extends ProgressResources
{
  /**
   * Each row is a key and its message; a key must match exactly, including its runs of spaces and
   * its colon, or getString throws MissingResourceException.
   */
  protected Object[][] getContents()
  {
    // For example getTranString("WhyNotStart", "db1") gives "db1 is already running."; both
    // server-object keys give the same text.
    return new Object[][] {
      { "ERROR getting server object for:", "Cannot reach the server object of {0}." },
      { "ERROR getting server object", "Cannot reach the server object of {0}." },
      { "ERROR   Stopping:", "Cannot stop {0}." },
      { "ERROR   Starting:", "Cannot start {0}." },
      { "ERROR   Displaying properties of server object:", "Cannot show the properties of {0}." },
      { "ERROR   Adding new child for:", "Cannot add a new child to {0}." },
      { "ERROR   Deleting server object:", "Cannot delete {0}." },
      { "Warning Not Networked Dialog",
        "{0} is not configured for network access. Do you want to start it anyway?" },
      { "Unnetworked item", "Not networked" },
      { "Can't determine if configuration is networked.",
        "Can't determine if the configuration is networked." },
      { "WhyNotDelete", "{0} cannot be deleted while it is running." },
      { "WhyNotStart", "{0} is already running." },
      { "WhyNotStop", "{0} is not running." },
      { "StatusUnavailable", "The status of {0} cannot be read." },
      { "Unable to get property file name from server.",
        "Unable to get the property file name from the server." },
      // the confirmation that ProMsgBox.confirm shows for this message code
      { "7162412257379361813", "Do you want to delete {0}?" },
    };
  }
}
