package com.galletro.vj.controls.util;

/**
 * Told when what a node or panel shows has changed and is to be drawn again.
 */
public interface IPanelUpdateCallback
{
  void updatePanel();
}
