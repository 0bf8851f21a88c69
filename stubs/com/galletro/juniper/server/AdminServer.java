/*
 * Stand-in for the admin server that the console works with, which cannot be had here. It runs in
 * the console's own process: start() loads its objects from a data file and makes the server
 * reachable under a host name and port, as ProgressServer asks for it. It does the work of the
 * server's objects in memory, keeps the properties of the data file in its property manager, and
 * sends an event for each object created or deleted to the other consoles connected to it.
 */
package com.galletro.juniper.server;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.networkevents.IEventObject;
import com.galletro.common.networkevents.IEventStream;
import com.galletro.common.property.IPropertyManagerRemote;
import com.galletro.common.property.PropertyTransferObject;
import com.galletro.juniper.admin.IEConfigurationEvent;
import com.galletro.juniper.admin.IEDatabaseEvent;
import com.galletro.juniper.admin.IEServerGroupEvent;
import com.galletro.juniper.admin.IJAConfiguration;
import com.galletro.juniper.admin.IJADatabase;
import com.galletro.juniper.admin.IJAExecutableObject;
import com.galletro.juniper.admin.IJAHierarchy;
import com.galletro.juniper.admin.IJAPlugIn;
import com.galletro.juniper.admin.IJARemoteObject;
import com.galletro.juniper.admin.IJAService;
import com.galletro.juniper.admin.JAAbstractCategory_Stub;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The data file is a properties file: "plugin" names the plug-in, "os" the host's operating
 * system (default: this machine's), "propfile" the property file; "databases" lists the
 * databases, "DB.running" tells whether one runs, "DB.configurations" lists its configurations,
 * "DB.CFG.servergroups" the server groups of one; "brokers" lists the brokers, each with
 * "BROKER.type" (webspeed or appserver) and "BROKER.host" (default: this machine). All its
 * entries are properties of the property manager too, e.g. "Configuration.db1.cfg.networked".
 */
public class AdminServer implements IPropertyManagerRemote
{
  private static final Map<String, AdminServer> SERVERS = new HashMap<String, AdminServer>();

  private final String m_DataFile;
  private final Properties m_Props = new Properties();
  private final List<IEventStream> m_Consoles = new CopyOnWriteArrayList<IEventStream>();
  private final List<Broker> m_Brokers = new ArrayList<Broker>();
  private final PlugIn m_PlugIn;

  private AdminServer(String p_DataFile) throws IOException
  {
    m_DataFile = p_DataFile;
    m_Props.putAll(readDataFile());
    m_PlugIn = new PlugIn(m_Props.getProperty("plugin", "juniper"));
    for (String db : list("databases"))
      m_PlugIn.m_Children.add(new Database(db));
    for (String broker : list("brokers"))
      m_Brokers.add(new Broker(broker));
  }

  /** Loads the data file and serves it under the host name and port. */
  public static synchronized AdminServer start(String p_Host, int p_Port, String p_DataFile)
      throws IOException
  {
    AdminServer server = new AdminServer(p_DataFile);
    SERVERS.put(p_Host.toLowerCase() + ":" + p_Port, server);
    return server;
  }

  public static synchronized AdminServer at(String p_Host, int p_Port) throws RemoteException
  {
    AdminServer server = SERVERS.get(p_Host.toLowerCase() + ":" + p_Port);
    if (server == null)
      throw new ConnectException("No admin server at " + p_Host + ":" + p_Port);
    return server;
  }

  /** Sends the server's events to the console's stream from now on; gives the plug-in. */
  public IJAPlugIn connect(IEventStream p_Stream)
  {
    m_Consoles.add(p_Stream);
    return m_PlugIn;
  }

  public List<Broker> getBrokers()
  {
    return m_Brokers;
  }

  private Properties readDataFile() throws IOException
  {
    Properties props = new Properties();
    try (InputStream in = new FileInputStream(m_DataFile))
    {
      props.load(in);
    }
    return props;
  }

  private List<String> list(String p_Key)
  {
    List<String> names = new ArrayList<String>();
    for (String name : m_Props.getProperty(p_Key, "").split(","))
      if (name.trim().length() > 0)
        names.add(name.trim());
    return names;
  }

  /** Sends the event to every console but p_Origin, whose own tree is updated directly. */
  private void post(Obj p_Obj, boolean p_Added, IEventStream p_Origin)
  {
    IEventObject event = (p_Obj instanceof Database) ? (IEDatabaseEvent) () -> (Database) p_Obj
        : (p_Obj instanceof Configuration) ? (IEConfigurationEvent) () -> (Configuration) p_Obj
        : (IEServerGroupEvent) () -> (ServerGroup) p_Obj;
    for (IEventStream console : m_Consoles)
      if (console != p_Origin)
      {
        if (p_Added)
          console.postAddEvent(event);
        else
          console.postDeleteEvent(event);
      }
  }

  public PropertyTransferObject makePropertyTransferObject(String p_Path)
  {
    PropertyTransferObject pto = new PropertyTransferObject(p_Path);
    for (String key : m_Props.stringPropertyNames())
    {
      if (key.equals(p_Path))
        pto.put(key.substring(key.lastIndexOf('.') + 1), new String[] { m_Props.getProperty(key) });
      else if (key.startsWith(p_Path + "."))
        pto.put(key.substring(p_Path.length() + 1), new String[] { m_Props.getProperty(key) });
    }
    return pto;
  }

  public void putPropertyTransferObject(PropertyTransferObject p_Pto)
  {
    for (Map.Entry<String, Object> entry : p_Pto.entrySet())
      m_Props.setProperty(p_Pto.getPath() + "." + entry.getKey(), ((String[]) entry.getValue())[0]);
  }

  /** An object of the server's tree; its children are kept in m_Children. */
  abstract class Obj implements IJAHierarchy, IJARemoteObject
  {
    final String m_Name;
    final Obj m_Parent;
    final List<Obj> m_Children = new CopyOnWriteArrayList<Obj>();

    Obj(String p_Name, Obj p_Parent)
    {
      m_Name = p_Name;
      m_Parent = p_Parent;
    }

    /** Makes the child of that name, without adding it. */
    abstract Obj newChild(String p_Name) throws RemoteException;

    public String getDisplayName()
    {
      return m_Name;
    }

    public String getDisplayName(boolean p_Qualified)
    {
      return (p_Qualified && m_Parent != null && m_Parent != m_PlugIn)
          ? m_Parent.getDisplayName(true) + "." + m_Name : m_Name;
    }

    public IChimeraHierarchy getParent()
    {
      return m_Parent;
    }

    public IJAPlugIn getPlugIn()
    {
      return m_PlugIn;
    }

    public Enumeration getChildrenObjects()
    {
      return Collections.enumeration(m_Children);
    }

    public String makeNewChildName() throws RemoteException
    {
      String base = newChild("x").getClass().getSimpleName().toLowerCase();
      int i = 1;
      while (childNameUsed(base + i))
        i++;
      return base + i;
    }

    public boolean childNameUsed(String p_Name)
    {
      for (Obj child : m_Children)
        if (child.m_Name.equalsIgnoreCase(p_Name))
          return true;
      return false;
    }

    public IJAHierarchy createChild(String p_Name, Object p_Properties, IEventStream p_Origin)
        throws RemoteException
    {
      if (childNameUsed(p_Name))
        throw new RemoteException(p_Name + " is in use already.");
      Obj child = newChild(p_Name);
      m_Children.add(child);
      post(child, true, p_Origin);
      return child;
    }

    public String toString()
    {
      return getDisplayName(true);
    }
  }

  /** An object that can be started, stopped and, while stopped, deleted. */
  abstract class Exec extends Obj implements IJAExecutableObject
  {
    boolean m_Running = false;

    Exec(String p_Name, Obj p_Parent)
    {
      super(p_Name, p_Parent);
    }

    public void start() throws RemoteException
    {
      if (m_Running)
        throw new RemoteException(m_Name + " is running already.");
      m_Running = true;
    }

    public void stop() throws RemoteException
    {
      if (!m_Running)
        throw new RemoteException(m_Name + " is not running.");
      m_Running = false;
    }

    public void delete(IEventStream p_Origin) throws RemoteException
    {
      if (m_Running)
        throw new RemoteException(m_Name + " is running.");
      m_Parent.m_Children.remove(this);
      post(this, false, p_Origin);
    }

    public boolean isDeleteable()
    {
      return !m_Running;
    }

    public boolean isStartable()
    {
      return !m_Running;
    }

    public boolean isStopable()
    {
      return m_Running;
    }
  }

  class PlugIn extends Obj implements IJAPlugIn
  {
    PlugIn(String p_Name)
    {
      super(p_Name, null);
    }

    Obj newChild(String p_Name)
    {
      return new Database(p_Name);
    }

    public IPropertyManagerRemote getPropertyManager()
    {
      return AdminServer.this;
    }

    public String getOS()
    {
      return m_Props.getProperty("os", System.getProperty("os.name"));
    }

    public boolean isReplLicensed()
    {
      return false;
    }

    public String getPropFileName()
    {
      return m_Props.getProperty("propfile");
    }
  }

  /** A database; its children on the server are its configurations, in the tree its category. */
  class Database extends Exec implements IJADatabase
  {
    final Category m_Category = new Category(this);
    List<String> m_ConfigsInFile;

    Database(String p_Name)
    {
      super(p_Name, m_PlugIn);
      m_Running = Boolean.parseBoolean(m_Props.getProperty(p_Name + ".running"));
      m_ConfigsInFile = list(p_Name + ".configurations");
      for (String config : m_ConfigsInFile)
        m_Children.add(new Configuration(config, this));
    }

    Obj newChild(String p_Name)
    {
      return new Configuration(p_Name, this);
    }

    public Enumeration getChildrenObjects()
    {
      return Collections.enumeration(Arrays.asList(m_Category));
    }

    public IJAConfiguration getDefaultConfiguration()
    {
      return m_Children.isEmpty() ? null : (IJAConfiguration) m_Children.get(0);
    }

    /**
     * Reads the database's entries of the data file again; a configuration added to or removed
     * from its list there is added or removed here, and every console hears of it.
     */
    public void refresh() throws RemoteException
    {
      Properties file;
      try
      {
        file = readDataFile();
      }
      catch (IOException e)
      {
        throw new RemoteException("Cannot read " + m_DataFile, e);
      }
      for (String key : file.stringPropertyNames())
        if (key.startsWith(m_Name + ".") || key.contains("." + m_Name + "."))
          m_Props.setProperty(key, file.getProperty(key));
      List<String> was = m_ConfigsInFile;
      m_ConfigsInFile = list(m_Name + ".configurations");
      for (String name : m_ConfigsInFile)
        if (!was.contains(name) && !childNameUsed(name))
          createChild(name, null, null);
      for (Obj config : m_Children)
        if (was.contains(config.m_Name) && !m_ConfigsInFile.contains(config.m_Name))
        {
          m_Children.remove(config);
          post(config, false, null);
        }
    }
  }

  /** The "Configurations" category of a database: it shows the database's configurations. */
  class Category extends JAAbstractCategory_Stub
  {
    final Database m_Db;

    Category(Database p_Db)
    {
      m_Db = p_Db;
    }

    public String getDisplayName()
    {
      return "Configurations";
    }

    public String getDisplayName(boolean p_Qualified)
    {
      return p_Qualified ? m_Db.getDisplayName(true) + ".Configurations" : "Configurations";
    }

    public IChimeraHierarchy getParent()
    {
      return m_Db;
    }

    public IJAPlugIn getPlugIn()
    {
      return m_PlugIn;
    }

    public Enumeration getChildrenObjects()
    {
      return Collections.enumeration(m_Db.m_Children);
    }

    public String makeNewChildName() throws RemoteException
    {
      return m_Db.makeNewChildName();
    }

    public boolean childNameUsed(String p_Name)
    {
      return m_Db.childNameUsed(p_Name);
    }

    public IJAHierarchy createChild(String p_Name, Object p_Properties, IEventStream p_Origin)
        throws RemoteException
    {
      return m_Db.createChild(p_Name, p_Properties, p_Origin);
    }
  }

  class Configuration extends Exec implements IJAConfiguration
  {
    Configuration(String p_Name, Database p_Db)
    {
      super(p_Name, p_Db);
      for (String group : list(p_Db.m_Name + "." + p_Name + ".servergroups"))
        m_Children.add(new ServerGroup(group, this));
    }

    Obj newChild(String p_Name)
    {
      return new ServerGroup(p_Name, this);
    }

    public boolean isNetworked()
    {
      return Boolean.parseBoolean(m_Props.getProperty("Configuration." + getDisplayName(true)
          + ".networked"));
    }
  }

  class ServerGroup extends Exec implements IJAService
  {
    ServerGroup(String p_Name, Configuration p_Config)
    {
      super(p_Name, p_Config);
    }

    Obj newChild(String p_Name) throws RemoteException
    {
      throw new RemoteException("A server group has no children.");
    }
  }

  /** A broker of the plug-in, on the host that the data file names. */
  public class Broker implements IChimeraHierarchy
  {
    public final String m_Name;
    public final String m_Host;
    public final String m_Type;

    Broker(String p_Name)
    {
      m_Name = p_Name;
      m_Host = m_Props.getProperty(p_Name + ".host", "localhost");
      m_Type = m_Props.getProperty(p_Name + ".type", "webspeed");
    }

    public String getDisplayName()
    {
      return m_Name;
    }

    public IChimeraHierarchy getParent()
    {
      return m_PlugIn;
    }
  }
}
