package com.galletro.juniper.admin;

/**
 * A server group; its parent is the configuration.
 */
public interface IJAService extends IJAHierarchy, IJAExecutableObject, IJARemoteObject
{
}
