package com.galletro.common.guiproperties;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The types of the properties that the property pages and editors show. A schema file holds a
 * line "name = type" for each property, in the order they are shown; a name is
 * "Kind.property" where the properties of a kind of object are meant, e.g.
 * "Configuration.crashprotection = boolean". Lines starting with '#' are comments.
 */
public class GUIMetaSchema
{
  private final Map<String, String> m_Types = new LinkedHashMap<String, String>();

  /**
   * Reads the schema from the file of that name or, where there is none, from the resource of
   * that name at the root of the class path.
   */
  public static GUIMetaSchema instantiate(String p_File) throws XPropertyException
  {
    GUIMetaSchema schema = new GUIMetaSchema();
    try (InputStream in = new java.io.File(p_File).isFile() ? new FileInputStream(p_File)
        : GUIMetaSchema.class.getResourceAsStream("/" + p_File))
    {
      if (in == null)
        throw new IOException("not found");
      BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
      for (String line; (line = reader.readLine()) != null;)
      {
        int eq = line.indexOf('=');
        if (!line.trim().startsWith("#") && eq > 0)
          schema.m_Types.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
      }
    }
    catch (IOException e)
    {
      throw new XPropertyException("Cannot read the property schema " + p_File, e);
    }
    return schema;
  }

  /** The type of the named property, or null where the schema does not know it. */
  public String getType(String p_Name)
  {
    return m_Types.get(p_Name);
  }

  /** The properties of a kind of object, without the kind, in the schema's order. */
  public List<String> getPropertyNames(String p_Kind)
  {
    List<String> names = new ArrayList<String>();
    for (String name : m_Types.keySet())
      if (name.startsWith(p_Kind + "."))
        names.add(name.substring(p_Kind.length() + 1));
    return names;
  }
}
