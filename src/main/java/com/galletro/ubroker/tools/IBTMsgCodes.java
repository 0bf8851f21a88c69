package com.galletro.ubroker.tools;

/**
 * Marks a class of the broker tools that shows messages by their message codes.
 */
public interface IBTMsgCodes
{
}
