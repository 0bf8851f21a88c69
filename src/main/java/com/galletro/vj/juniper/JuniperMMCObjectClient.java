package com.galletro.vj.juniper;

/**
 * The node of a category, a configuration or a server group; a server group has no children.
 */
public class JuniperMMCObjectClient extends JuniperMMCClient
{
  public boolean isLeaf()
  {
    return chimeraObj instanceof com.galletro.juniper.admin.IJAService;
  }
}
