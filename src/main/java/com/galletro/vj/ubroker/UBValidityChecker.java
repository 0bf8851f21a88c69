package com.galletro.vj.ubroker;

import com.galletro.common.guiproperties.XPropertyException;
import com.galletro.vj.util.AbstractGrandMMCClient;

import java.util.function.Predicate;

/**
 * Checks a value typed for a property against the type that the client's schema gives it:
 * "boolean" is true or false, "integer" a whole number, "port" a number from 1 to 65535, "file"
 * a name that is not empty and does not end in a separator; any value passes for "string" and
 * for a property that the schema does not know.
 */
public class UBValidityChecker implements Predicate<String>
{
  private final String m_Type;

  public UBValidityChecker(AbstractGrandMMCClient p_Client, String p_PropertyName)
      throws XPropertyException
  {
    m_Type = p_Client.getPropertySchema().getType(p_PropertyName);
  }

  public boolean test(String p_Value)
  {
    String value = p_Value.trim();
    if ("boolean".equals(m_Type))
      return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false");
    if ("integer".equals(m_Type))
      return value.matches("-?\\d{1,9}");
    if ("port".equals(m_Type))
      return value.matches("\\d{1,5}") && Integer.parseInt(value) >= 1
          && Integer.parseInt(value) <= 65535;
    if ("file".equals(m_Type))
      return value.length() > 0 && !value.endsWith("/") && !value.endsWith("\\");
    return true;
  }
}
