package com.galletro.vj.util;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.guiproperties.GUIMetaSchema;
import com.galletro.common.guiproperties.XPropertyException;
import com.galletro.common.log.Excp;
import com.galletro.common.networkevents.IEventObject;
import com.galletro.common.networkevents.IEventStream;
import com.galletro.common.property.IPropertyManagerRemote;
import com.galletro.common.property.PropertyTransferObject;
import com.galletro.juniper.admin.IJAConfiguration;
import com.galletro.juniper.admin.IJADatabase;
import com.galletro.juniper.admin.IJAHierarchy;
import com.galletro.juniper.admin.IJAPlugIn;
import com.galletro.juniper.admin.IJARemoteObject;
import com.galletro.juniper.admin.IJAService;
import com.galletro.vj.controls.util.IPanelUpdateCallback;
import com.galletro.vj.explorer.MMCOperation;
import com.galletro.vj.explorer.ProgressServer;
import com.galletro.vj.juniper.JuniperMMCDatabaseClient;
import com.galletro.vj.juniper.JuniperMMCObjectClient;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * A node of the console's tree over an object of an admin server: chimeraObj is the object,
 * serverObj the ProgressServer that it lives on. The root node holds the tree model that the
 * console shows.
 */
public abstract class AbstractGrandMMCClient extends DefaultMutableTreeNode implements
    IPanelUpdateCallback
{
  public static final int OP_NEW = 0x0001;
  public static final int OP_PROPERTY = 0x0004;
  public static final int OP_START = 0x0008;
  public static final int OP_STOP = 0x0100;
  public static final int OP_DELETE = 0x0200;

  protected IChimeraHierarchy chimeraObj = null;
  protected Object serverObj = null;
  protected MMCOperation opNew, opProperty, opStart, opStop, opDelete;

  private int m_DesiredOperations = 0;
  private String m_DisplayName = "UNKNOWN";
  private DefaultTreeModel m_TreeModel = null;

  public IChimeraHierarchy getServerObject()
  {
    return chimeraObj;
  }

  /** The node whose server object gets the children that New creates. */
  public AbstractGrandMMCClient getBaseObject()
  {
    return this;
  }

  public String getDisplayName()
  {
    return m_DisplayName;
  }

  public AbstractGrandMMCClient getParent()
  {
    return (AbstractGrandMMCClient) super.getParent();
  }

  public String toString()
  {
    return getDisplayName();
  }

  /** Sets up the node once its objects are set: reads its name from the server. */
  public void init()
  {
    try
    {
      m_DisplayName = chimeraObj.getDisplayName();
    }
    catch (RemoteException e)
    {
      Excp.print(e);
    }
    setupResources();
  }

  protected void setupResources()
  {
  }

  public abstract GUIMetaSchema getPropertySchema() throws XPropertyException;

  /** The children's objects on the server; null where the node has none. */
  public Enumeration getChildrenObjects() throws RemoteException
  {
    return null;
  }

  /** The type of the events that add children to this node. */
  public Class getAddEventType()
  {
    return IEventObject.class;
  }

  public IEventStream getEventStream()
  {
    return ((ProgressServer) serverObj).getEventStream();
  }

  public DefaultTreeModel getTreeModel()
  {
    AbstractGrandMMCClient root = (AbstractGrandMMCClient) getRoot();
    if (root.m_TreeModel == null)
      root.m_TreeModel = new DefaultTreeModel(root);
    return root.m_TreeModel;
  }

  /** Has the console draw this node again. */
  public void updatePanel()
  {
    SwingUtilities.invokeLater(() -> getTreeModel().nodeChanged(this));
  }

  /**
   * Adds a node for each child object on the server that has none yet, and puts the nodes in
   * the server's order.
   */
  public void expand() throws RemoteException
  {
    Enumeration objects = getChildrenObjects();
    for (int index = 0; objects != null && objects.hasMoreElements(); index++)
    {
      Object obj = objects.nextElement();
      AbstractGrandMMCClient node = null;
      for (int i = 0; i < getChildCount(); i++)
        if (((AbstractGrandMMCClient) getChildAt(i)).chimeraObj == obj)
          node = (AbstractGrandMMCClient) getChildAt(i);
      if (node == null)
        node = addNode(this, (IChimeraHierarchy) obj);
      if (getIndex(node) != index)
      {
        getTreeModel().removeNodeFromParent(node);
        getTreeModel().insertNodeInto(node, this, index);
      }
    }
  }

  /** Adds a node for the object under p_Parent, of the class that suits the object. */
  public AbstractGrandMMCClient addNode(AbstractGrandMMCClient p_Parent, IChimeraHierarchy p_Obj)
  {
    AbstractGrandMMCClient node = (p_Obj instanceof IJADatabase) ? new JuniperMMCDatabaseClient()
        : new JuniperMMCObjectClient();
    node.serverObj = p_Parent.serverObj;
    node.chimeraObj = p_Obj;
    node.init();
    p_Parent.getTreeModel().insertNodeInto(node, p_Parent, p_Parent.getChildCount());
    return node;
  }

  public void deleteNode(AbstractGrandMMCClient p_Node)
  {
    p_Node.getTreeModel().removeNodeFromParent(p_Node);
  }

  /** Ends what the node runs in the background, before it is removed. */
  public void cleanup()
  {
  }

  public void setDesiredOperations(int p_Mask)
  {
    m_DesiredOperations = p_Mask;
  }

  /**
   * The operations of the desired mask, made once each; New and Properties start active, the
   * others inactive until the node finds out whether they can be done.
   */
  public Vector getOperationsVector()
  {
    Vector vec = new Vector();
    opNew = operation(opNew, OP_NEW, "New", vec);
    opProperty = operation(opProperty, OP_PROPERTY, "Properties", vec);
    opStart = operation(opStart, OP_START, "Start", vec);
    opStop = operation(opStop, OP_STOP, "Stop", vec);
    opDelete = operation(opDelete, OP_DELETE, "Delete", vec);
    return vec;
  }

  private MMCOperation operation(MMCOperation p_Op, int p_Bit, String p_Name, Vector p_Vec)
  {
    if ((m_DesiredOperations & p_Bit) == 0)
      return null;
    if (p_Op == null)
    {
      p_Op = new MMCOperation(p_Name, p_Bit, this, this);
      if (p_Bit == OP_NEW || p_Bit == OP_PROPERTY)
        p_Op.setActive();
    }
    p_Vec.addElement(p_Op);
    return p_Op;
  }

  /**
   * The property editor: the properties that the schema lists for the object's kind, with the
   * values of the plug-in's property manager; OK writes the changed ones back.
   */
  public void editProperties(IChimeraHierarchy p_Obj) throws RemoteException, XPropertyException
  {
    String kind = (p_Obj instanceof IJAPlugIn) ? "PlugIn" : (p_Obj instanceof IJADatabase)
        ? "Database" : (p_Obj instanceof IJAConfiguration) ? "Configuration"
        : (p_Obj instanceof IJAService) ? "ServerGroup" : "Category";
    String path = kind + "." + ((IJAHierarchy) p_Obj).getDisplayName(true);
    List<String> names = getPropertySchema().getPropertyNames(kind);
    IPropertyManagerRemote mgr = ((IJARemoteObject) p_Obj).getPlugIn().getPropertyManager();
    PropertyTransferObject pto = mgr.makePropertyTransferObject(path);
    String[] values = new String[names.size()];
    for (int i = 0; i < values.length; i++)
    {
      String[] value = (String[]) pto.get(names.get(i));
      values[i] = (value == null) ? "" : value[0];
    }
    PropertyDialog dialog = new PropertyDialog("Properties of " + p_Obj.getDisplayName(),
        names.toArray(new String[0]), values);
    if (dialog.showDialog() == 1)
    {
      PropertyTransferObject changed = new PropertyTransferObject(path);
      for (int i = 0; i < values.length; i++)
        if (!dialog.getValue(i).equals(values[i]))
          changed.put(names.get(i), new String[] { dialog.getValue(i) });
      mgr.putPropertyTransferObject(changed);
    }
  }
}
