package com.galletro.juniper.admin;

/**
 * The class of a category object, such as the "Configurations" category that groups a
 * database's configurations in the tree. Its parent is the database.
 */
public abstract class JAAbstractCategory_Stub implements IJAHierarchy, IJARemoteObject
{
}
