package com.galletro.common.property;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * The values of the properties below one path; each value is a String[].
 */
public class PropertyTransferObject extends LinkedHashMap<String, Object> implements Serializable
{
  private final String m_Path;

  public PropertyTransferObject(String p_Path)
  {
    m_Path = p_Path;
  }

  public String getPath()
  {
    return m_Path;
  }
}
