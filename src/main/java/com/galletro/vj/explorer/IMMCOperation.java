package com.galletro.vj.explorer;

/**
 * An entry of a node's context menu, as the console shows it.
 */
public interface IMMCOperation
{
  String getName();

  /** The tool tip while active, else the reason why it is not. */
  String getTip();

  boolean isActive();

  /** Runs the operation's callback, then has the node drawn again. */
  void invoke();
}
