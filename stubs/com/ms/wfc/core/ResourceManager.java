// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.core;

import com.ms.wfc.ui.Point;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the resource name + ".properties" (UTF-8) from the package of the owner's class. A value
 * written "x, y" is a Point.
 */
public class ResourceManager implements IResourceManager
{
  private static final Pattern POINT = Pattern.compile("\\s*(-?\\d+)\\s*,\\s*(-?\\d+)\\s*");

  private final String name;
  private final Properties values = new Properties();

  /**
   * @throws MissingResourceException when the file is not there
   */
  public ResourceManager(Object owner, String name)
  {
    this.name = name;
    try (InputStream in = owner.getClass().getResourceAsStream(name + ".properties"))
    {
      if (in == null)
      {
        throw new MissingResourceException("No resource " + name + ".properties beside "
          + owner.getClass().getName(), name, "");
      }
      values.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * @return a Point for a value written "x, y", else the string
   */
  public Object getObject(String key)
  {
    String value = getString(key);
    Matcher m = POINT.matcher(value);
    if (m.matches())
    {
      return new Point(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
    }
    return value;
  }

  public String getString(String key)
  {
    String value = values.getProperty(key);
    if (value == null)
    {
      throw new MissingResourceException("No key " + key + " in " + name + ".properties", name,
        key);
    }
    return value;
  }

  public int getInt(String key)
  {
    return Integer.parseInt(getString(key).trim());
  }
}
