package com.galletro.vj.explorer;

/**
 * What an operation does when the user chooses it.
 */
public interface IMMCOperationCallback
{
  void invokeOperation(IMMCOperation p_Op);
}
