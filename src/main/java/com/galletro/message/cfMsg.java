package com.galletro.message;

/**
 * Marks a class that shows messages by their message codes.
 */
public interface cfMsg
{
}
