/*
 * Stand-in for the management console that hosts the snap-in, which is not rebuilt here: a
 * window with the tree of nodes, their context menus and the brokers' property sheets. It also
 * starts the admin server stand-in in its own process. Settings (system properties):
 * juniper.host and juniper.port (default: localhost, 20931), juniper.data (the server's data
 * file, default: stubs/juniper-admin.properties).
 */
package mmc;

import com.galletro.common.guiproperties.XPropertyException;
import com.galletro.juniper.admin.IJAExecutableObject;
import com.galletro.juniper.server.AdminServer;
import com.galletro.vj.appserver.ASMessagingPanel;
import com.galletro.vj.controls.util.IBoundContext;
import com.galletro.vj.explorer.IMMCOperation;
import com.galletro.vj.explorer.ProgressServer;
import com.galletro.vj.juniper.JuniperMMCClient;
import com.galletro.vj.juniper.JuniperMMCPlugInClient;
import com.galletro.vj.ubroker.UBTMMCClient;
import com.galletro.vj.util.AbstractGrandMMCClient;
import com.galletro.vj.util.ExceptionBox;
import com.galletro.vj.webspeed.WSBrkrGeneralPanel;
import com.galletro.vj.webspeed.WSMessagingPanel;
import com.galletro.vj.webspeed.WSSrvrAdvancedPanel;
import com.ms.wfc.ui.UserControl;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class Console
{
  public static void main(String[] p_Args) throws Exception
  {
    String host = System.getProperty("juniper.host", "localhost");
    int port = Integer.getInteger("juniper.port", 20931);
    AdminServer server = AdminServer.start(host, port,
        System.getProperty("juniper.data", "stubs/juniper-admin.properties"));
    JuniperMMCPlugInClient root = new JuniperMMCPlugInClient(new ProgressServer(host, port));
    SwingUtilities.invokeLater(() -> open(root, server, port).setDefaultCloseOperation(
        JFrame.EXIT_ON_CLOSE));
  }

  /** Opens a console window on the tree below p_Root, with the server's brokers in a menu. */
  public static JFrame open(JuniperMMCPlugInClient p_Root, AdminServer p_Server, int p_Port)
  {
    JFrame frame = new JFrame("Console - " + p_Root.getDisplayName());
    JTree tree = new JTree(p_Root.getTreeModel());
    tree.setShowsRootHandles(true);
    tree.collapseRow(0);
    tree.setCellRenderer(new DefaultTreeCellRenderer()
    {
      public Component getTreeCellRendererComponent(JTree t, Object node, boolean sel,
          boolean expanded, boolean leaf, int row, boolean focus)
      {
        super.getTreeCellRendererComponent(t, node, sel, expanded, leaf, row, focus);
        Object obj = ((AbstractGrandMMCClient) node).getServerObject();
        try
        {
          if (obj instanceof IJAExecutableObject && ((IJAExecutableObject) obj).isStopable())
            setText(getText() + " (running)");
        }
        catch (java.rmi.RemoteException e)
        {
          setText(getText() + " (unknown)");
        }
        return this;
      }
    });
    tree.addTreeWillExpandListener(new TreeWillExpandListener()
    {
      public void treeWillExpand(TreeExpansionEvent e)
      {
        AbstractGrandMMCClient node = (AbstractGrandMMCClient) e.getPath().getLastPathComponent();
        try
        {
          node.expand();
        }
        catch (java.rmi.RemoteException x)
        {
          ExceptionBox.show(x, "Cannot list the children of " + node);
        }
      }

      public void treeWillCollapse(TreeExpansionEvent e)
      {
      }
    });
    tree.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        mouseReleased(e);
      }

      public void mouseReleased(MouseEvent e)
      {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (!e.isPopupTrigger() || path == null)
          return;
        tree.setSelectionPath(path);
        menu((JuniperMMCClient) path.getLastPathComponent()).show(tree, e.getX(), e.getY());
      }
    });
    JMenu brokers = new JMenu("Brokers");
    for (AdminServer.Broker broker : p_Server.getBrokers())
    {
      JMenuItem item = new JMenuItem(broker.m_Name + " properties");
      item.addActionListener(a -> propertySheet(frame, broker, p_Port));
      brokers.add(item);
    }
    JMenuBar bar = new JMenuBar();
    bar.add(brokers);
    frame.setJMenuBar(bar);
    frame.add(new JScrollPane(tree));
    frame.setSize(420, 480);
    frame.setVisible(true);
    return frame;
  }

  /** The node's context menu: its operations, inactive ones greyed with their reason. */
  public static JPopupMenu menu(JuniperMMCClient p_Node)
  {
    JPopupMenu menu = new JPopupMenu();
    for (Enumeration ops = p_Node.getOperations(); ops.hasMoreElements();)
    {
      IMMCOperation op = (IMMCOperation) ops.nextElement();
      JMenuItem item = new JMenuItem(op.getName());
      item.setEnabled(op.isActive());
      item.setToolTipText(op.getTip());
      item.addActionListener(a -> op.invoke());
      menu.add(item);
    }
    return menu;
  }

  /** The broker's property sheet: its pages, each given the broker's node by setContext. */
  public static JDialog propertySheet(JFrame p_Owner, AdminServer.Broker p_Broker, int p_Port)
  {
    UBTMMCClient client = new UBTMMCClient(new ProgressServer(p_Broker.m_Host, p_Port), p_Broker);
    UserControl[] pages = "appserver".equals(p_Broker.m_Type)
        ? new UserControl[] { new ASMessagingPanel() }
        : new UserControl[] { new WSBrkrGeneralPanel(), new WSMessagingPanel(),
            new WSSrvrAdvancedPanel() };
    JTabbedPane tabs = new JTabbedPane();
    try
    {
      for (UserControl page : pages)
      {
        if (page instanceof IBoundContext)
          ((IBoundContext) page).setContext(client);
        tabs.addTab(page.getText(), page.getPeer());
      }
    }
    catch (XPropertyException e)
    {
      ExceptionBox.show(e, "Cannot open the properties of " + p_Broker.m_Name);
    }
    JDialog sheet = new JDialog(p_Owner, p_Broker.m_Name + " properties");
    sheet.add(tabs);
    sheet.pack();
    sheet.setVisible(true);
    return sheet;
  }
}
