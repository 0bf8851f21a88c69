/*
 * Drives the console's nodes against an AdminServer started on a new port over a temporary copy of
 * the sample data. Nodes are found by expanding them by name, menu operations are invoked while
 * Answer replies to their windows, and both the tree and the server's state are checked. s_Port
 * and s_Data hold the last server that console started, so second, the file edits and the restarts
 * act on that server. Each test must therefore call console before it uses them.
 */
package com.galletro.vj.juniper;

import static org.junit.jupiter.api.Assertions.*;

import com.galletro.Answer;
import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.networkevents.IEventObject;
import com.galletro.juniper.admin.IEConfigurationEvent;
import com.galletro.juniper.admin.IEDatabaseEvent;
import com.galletro.juniper.admin.IEServerGroupEvent;
import com.galletro.juniper.admin.IJAConfiguration;
import com.galletro.juniper.admin.IJADatabase;
import com.galletro.juniper.admin.IJAExecutableObject;
import com.galletro.juniper.admin.IJAHierarchy;
import com.galletro.juniper.admin.IJAService;
import com.galletro.juniper.server.AdminServer;
import com.galletro.vj.explorer.IMMCOperation;
import com.galletro.vj.explorer.ProgressServer;
import com.galletro.vj.util.AbstractGrandMMCClient;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class JuniperMMCClientTest
{
  /**
   * Raised before each start, so the first server runs on 30001 and every console gets a port of
   * its own.
   */
  static int s_Port = 30000;
  static Path s_Data;

  /** A console on a new stand-in server over the sample data with p_Extra appended. */
  static JuniperMMCPlugInClient console(String p_Extra) throws Exception
  {
    // A temporary copy, so tests that append to or rewrite the data leave the shared sample file
    // as it is.
    s_Data = Files.createTempFile("admin", ".properties");
    s_Data.toFile().deleteOnExit();
    // p_Extra goes after the whole sample as further property lines.
    Files.writeString(s_Data, Files.readString(Path.of("stubs/juniper-admin.properties"))
        + "\n" + p_Extra + "\n");
    AdminServer.start("localhost", ++s_Port, s_Data.toString());
    return second();
  }

  /** Another console on the last server. */
  static JuniperMMCPlugInClient second() throws Exception
  {
    return new JuniperMMCPlugInClient(new ProgressServer("localhost", s_Port));
  }

  /** The node at the path, expanding it and each node on the way as the console does. */
  static JuniperMMCClient node(AbstractGrandMMCClient p_Node, String... p_Path) throws Exception
  {
    // For each name, the current node is expanded, then the child whose display text equals the
    // name is taken, the last one if several match. assertNotSame fails with the name that was not
    // found.
    for (String name : p_Path)
    {
      p_Node.expand();
      AbstractGrandMMCClient parent = p_Node;
      for (int i = 0; i < parent.getChildCount(); i++)
        if (parent.getChildAt(i).toString().equals(name))
          p_Node = (AbstractGrandMMCClient) parent.getChildAt(i);
      assertNotSame(parent, p_Node, name);
    }
    // The node returned is expanded too, so its children can be checked at once.
    p_Node.expand();
    return (JuniperMMCClient) p_Node;
  }

  static List<String> names(AbstractGrandMMCClient p_Node)
  {
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < p_Node.getChildCount(); i++)
      names.add(p_Node.getChildAt(i).toString());
    return names;
  }

  static Map<String, IMMCOperation> ops(JuniperMMCClient p_Node)
  {
    // LinkedHashMap keeps the menu's order, which the tests compare; of two operations with one
    // name, the later one is kept.
    Map<String, IMMCOperation> ops = new LinkedHashMap<String, IMMCOperation>();
    for (Enumeration e = p_Node.getOperations(); e.hasMoreElements();)
    {
      IMMCOperation op = (IMMCOperation) e.nextElement();
      ops.put(op.getName(), op);
    }
    return ops;
  }

  /** Runs the operation while Answer answers its windows; gives what they showed. */
  static List<String> run(JuniperMMCClient p_Node, String p_Op, String... p_Answers)
      throws Exception
  {
    // Answer starts before the operation, so windows opened during invoke are answered.
    Answer answer = Answer.with(p_Answers);
    ops(p_Node).get(p_Op).invoke();
    return answer.done();
  }

  static boolean running(JuniperMMCClient p_Node) throws RemoteException
  {
    // A database counts as running when the server says it can be stopped.
    return ((IJAExecutableObject) p_Node.getServerObject()).isStopable();
  }

  @Test
  void expandingANodeListsItsChildrenFromTheServer() throws Exception
  {
    JuniperMMCPlugInClient root = console("");
    JuniperMMCClient category = node(root, "sports", "Configurations");
    assertEquals(List.of("sports", "orders"), names(root));
    assertEquals(List.of("Configurations"), names(category.getParent()));
    assertEquals(List.of("main", "batch"), names(category));
    assertTrue(node(category, "main", "web").isLeaf());
    // expand matches existing nodes by their server object, so a second expand adds nothing and
    // root keeps its two children.
    root.expand();
    assertEquals(2, root.getChildCount());
  }

  @Test
  void menuIsEnabledFromTheServersAnswers() throws Exception
  {
    JuniperMMCPlugInClient root = console("");
    Map<String, IMMCOperation> ops = ops(node(root, "sports"));
    assertEquals(List.of("New", "Properties", "Start", "Stop", "Delete", "Refresh"),
        new ArrayList<String>(ops.keySet()));
    // In the sample data sports is stopped, so Start and Delete are on and Stop is off with a tip.
    assertTrue(ops.get("Start").isActive() && ops.get("Delete").isActive());
    assertFalse(ops.get("Stop").isActive());
    assertEquals("sports is not running.", ops.get("Stop").getTip());
    ops = ops(node(root, "orders"));
    assertTrue(ops.get("Stop").isActive());
    assertFalse(ops.get("Start").isActive() || ops.get("Delete").isActive());
    // Refresh is offered on a database but not on its Configurations category.
    assertFalse(ops(node(root, "sports", "Configurations")).containsKey("Refresh"));
  }

  @Test
  void startWarnsOfCrashProtectionAndNoCancels() throws Exception
  {
    JuniperMMCClient sports = node(console(""), "sports");
    // Answering No to the crash-protection warning cancels the start.
    List<String> seen = run(sports, "Start", "No");
    assertTrue(seen.get(0).contains("sports.main is configured without crash protection"), ""
        + seen);
    assertFalse(running(sports));
    // Answering Yes gives exactly one window and starts the database.
    assertEquals(1, run(sports, "Start", "Yes").size());
    assertTrue(running(sports));
    Map<String, IMMCOperation> ops = ops(sports);
    assertTrue(ops.get("Stop").isActive() && !ops.get("Start").isActive());
  }

  @Test
  void startWarnsWhenProtectionIsUnknownAndWhenNotNetworkedOnWindows() throws Exception
  {
    // The extra lines add the database plain with one configuration c1 and a Windows os, which
    // brings up both warnings.
    JuniperMMCClient plain = node(console(
        "os=Windows 10\ndatabases=sports,orders,plain\nplain.configurations=c1"), "plain");
    // Two windows in order: the unknown-protection warning, then the network-access warning; No on
    // the second cancels.
    List<String> seen = run(plain, "Start", "Yes", "No");
    assertTrue(seen.get(0).contains("Cannot determine whether or not plain.c1"), "" + seen);
    assertTrue(seen.get(1).contains("plain is not configured for network access"), "" + seen);
    assertFalse(running(plain));
    assertEquals(2, run(plain, "Start", "Yes", "Yes").size());
    assertTrue(running(plain));
  }

  @Test
  void failedStartIsShownAndEndsTheMonitors() throws Exception
  {
    JuniperMMCDatabaseClient orders = (JuniperMMCDatabaseClient) node(console(""), "orders");
    Answer answer = Answer.with("OK");
    // Called directly rather than through the menu, so the only window is the error box, answered
    // with OK.
    orders.start((IJAExecutableObject) orders.getServerObject());
    List<String> seen = answer.done();
    assertTrue(seen.get(0).contains("Cannot start orders."), "" + seen);
    // After the failure, both monitor fields are set back to null.
    assertNull(orders.m_StateMonitor);
    assertNull(orders.m_StartupMonitor);
  }

  @Test
  void stopStopsTheDatabase() throws Exception
  {
    JuniperMMCClient orders = node(console(""), "orders");
    // Stop opens no window.
    assertEquals(List.of(), run(orders, "Stop"));
    assertFalse(running(orders));
  }

  @Test
  void deleteAsksAndRemovesFromServerAndTree() throws Exception
  {
    JuniperMMCPlugInClient root = console("");
    JuniperMMCClient sports = node(root, "sports");
    // No leaves both the tree and the server unchanged.
    assertTrue(run(sports, "Delete", "No").get(0).contains("Do you want to delete sports?"));
    assertEquals(2, root.getChildCount());
    run(sports, "Delete", "Yes");
    assertEquals(List.of("orders"), names(root));
    assertFalse(((IJAHierarchy) root.getServerObject()).childNameUsed("sports"));
  }

  @Test
  void newOffersTheServersNameRefusesBadNamesAndAddsTheChild() throws Exception
  {
    JuniperMMCPlugInClient root = console("");
    JuniperMMCClient category = node(root, "sports", "Configurations");
    // ">OK" submits the offered name emptied, "a b" and "main" are refused in turn, each error
    // closed with OK, then "late" is accepted and its Properties dialog cancelled. That gives 8
    // windows, with the refusals at 1, 3 and 5.
    List<String> seen = run(category, "New", ">OK", "OK", "a b>OK", "OK", "main>OK", "OK",
        "late>OK", "Cancel");
    assertTrue(seen.get(0).contains("[configuration1]"), "" + seen);
    for (int i = 1; i < 6; i += 2)
      assertTrue(seen.get(i).contains("cannot be used"), "" + seen);
    assertTrue(seen.get(7).startsWith("Properties of late"), "" + seen);
    assertEquals(8, seen.size());
    assertEquals(List.of("main", "batch", "late"), names(category));
    // New on a database: under its category, whether that was expanded before or not
    run((JuniperMMCClient) category.getParent(), "New", "cfg2>OK", "Cancel");
    // Root child 1 is orders, whose category was never expanded before.
    run((JuniperMMCClient) root.getChildAt(1), "New", "cfg3>OK", "Cancel");
    assertEquals(List.of("main", "batch", "late", "cfg2"), names(category));
    assertEquals(List.of("Configurations"), names(category.getParent()));
    assertEquals(List.of("Configurations"), names(node(root, "orders")));
    assertEquals(List.of("main", "cfg3"), names(node(root, "orders", "Configurations")));
  }

  @Test
  void propertiesShowTheServersValuesAndWriteChangesBack() throws Exception
  {
    JuniperMMCClient main = node(console(""), "sports", "Configurations", "main");
    // Types true into the first field: it showed false, and the other two values are kept.
    List<String> seen = run(main, "Properties", "true>OK");
    assertTrue(seen.get(0).contains("[false] [true] [20950]"), "" + seen);
    // Cancel writes nothing, so the first value stays true.
    assertTrue(run(main, "Properties", "Cancel").get(0).contains("[true] [true] [20950]"));
  }

  @Test
  void refreshReadsTheDataFileAgainAndEveryConsoleFollows() throws Exception
  {
    JuniperMMCPlugInClient first = console("");
    JuniperMMCClient categoryA = node(first, "sports", "Configurations");
    // A second console on the same server, with the same category expanded.
    JuniperMMCClient categoryB = node(second(), "sports", "Configurations");
    // The appended line redefines sports' configurations as main and late.
    Files.writeString(s_Data, "sports.configurations=main,late\n", StandardOpenOption.APPEND);
    // Refresh opens no window; categoryA and categoryB are both checked for the new list.
    assertEquals(List.of(), run(node(first, "sports"), "Refresh"));
    assertEquals(List.of("main", "late"), names(categoryA));
    assertEquals(List.of("main", "late"), names(categoryB));
  }

  @Test
  void changesInOneConsoleShowInTheOther() throws Exception
  {
    JuniperMMCPlugInClient first = console("");
    JuniperMMCPlugInClient other = second();
    JuniperMMCClient main = node(other, "sports", "Configurations", "main");
    node(first, "sports", "Configurations", "main");
    // A database, a configuration and a server group are added through the first console; the
    // other console's nodes must follow each addition.
    run(first, "New", "db9>OK", "Cancel");
    run(node(first, "sports", "Configurations"), "New", "cfg9>OK", "Cancel");
    run(node(first, "sports", "Configurations", "main"), "New", "sg9>OK", "Cancel");
    assertEquals(List.of("sports", "orders", "db9"), names(other));
    assertEquals(List.of("main", "batch", "cfg9"), names(main.getParent()));
    assertEquals(List.of("web", "reports", "sg9"), names(main));
    assertEquals(List.of("sports", "orders", "db9"), names(first));
    assertEquals(List.of("main", "batch", "cfg9"), names(node(first, "sports", "Configurations")));
    // Deleted innermost first: the server group, then the configuration, then the database.
    run(node(first, "sports", "Configurations", "main", "sg9"), "Delete", "Yes");
    run(node(first, "sports", "Configurations", "cfg9"), "Delete", "Yes");
    run(node(first, "db9"), "Delete", "Yes");
    assertEquals(List.of("sports", "orders"), names(other));
    assertEquals(List.of("main", "batch"), names(main.getParent()));
    assertEquals(List.of("web", "reports"), names(main));
  }

  static IEventObject event(JuniperMMCClient p_Node)
  {
    IChimeraHierarchy obj = p_Node.getServerObject();
    // Each event is a lambda that gives back the node's own server object, typed as the event of
    // the object's kind.
    return (obj instanceof IJADatabase) ? (IEDatabaseEvent) () -> (IJADatabase) obj
        : (obj instanceof IJAConfiguration) ? (IEConfigurationEvent) () -> (IJAConfiguration) obj
        : (IEServerGroupEvent) () -> (IJAService) obj;
  }

  @Test
  void eventsMatchTheSameObjectByNamesIgnoringCase() throws Exception
  {
    JuniperMMCPlugInClient root = console("");
    JuniperMMCClient db = node(root, "sports");
    JuniperMMCClient category = node(db, "Configurations");
    JuniperMMCClient cfg = node(category, "main");
    JuniperMMCClient group = node(cfg, "web");
    // A second server whose plug-in, database, configuration and group names are the same ones in
    // upper case.
    JuniperMMCPlugInClient upper = console(
        "plugin=JUNIPER\ndatabases=SPORTS\nSPORTS.configurations=MAIN\nSPORTS.MAIN.servergroups=WEB");
    IEventObject dbEvent = event(node(upper, "SPORTS"));
    IEventObject cfgEvent = event(node(upper, "SPORTS", "Configurations", "MAIN"));
    IEventObject groupEvent = event(node(upper, "SPORTS", "Configurations", "MAIN", "WEB"));
    // An event matches the object's own node for delete and its parent for add, even though the
    // case of the names differs.
    assertTrue(db.processDeleteEvent(dbEvent) && root.processAddEvent(dbEvent));
    assertTrue(cfg.processDeleteEvent(cfgEvent) && category.processAddEvent(cfgEvent));
    assertTrue(group.processDeleteEvent(groupEvent) && cfg.processAddEvent(groupEvent));
    // the same names under another plug-in or database
    IEventObject otherPlugIn = event(node(console("plugin=other"), "sports"));
    // The same names under another plug-in match nothing.
    assertFalse(db.processDeleteEvent(otherPlugIn) || root.processAddEvent(otherPlugIn));
    // Configuration main of orders has the same name as sports' main, but belongs to another
    // database.
    IEventObject otherDb = event(node(root, "orders", "Configurations", "main"));
    assertFalse(cfg.processDeleteEvent(otherDb) || category.processAddEvent(otherDb));
    // other pairings of event and node
    for (JuniperMMCClient node : List.of(root, db, category, cfg, group))
      for (IEventObject e : List.of(dbEvent, cfgEvent, groupEvent))
      {
        // Nodes are numbered root 0, db 1, category 2, cfg 3, group 4 and events db 0, cfg 1,
        // group 2. So pair 3 is db with dbEvent, 10 is cfg with cfgEvent and 14 is group with
        // groupEvent for delete; 0, 7 and 11 are the parent pairings for add.
        int pair = List.of(root, db, category, cfg, group).indexOf(node) * 3
            + List.of(dbEvent, cfgEvent, groupEvent).indexOf(e);
        assertEquals(pair == 3 || pair == 10 || pair == 14, node.processDeleteEvent(e), "" + pair);
        assertEquals(pair == 0 || pair == 7 || pair == 11, node.processAddEvent(e), "" + pair);
      }
  }

  @Test
  void nodeCallsGiveTheServersAnswers() throws Exception
  {
    JuniperMMCClient cfg = node(console(""), "sports", "Configurations", "main");
    // The name from the server is host, port and database.configuration, joined by colons.
    assertEquals("localhost:" + s_Port + ":sports.main", cfg.getNameFromServer(true));
    assertTrue(cfg.isAgentRemoteSupported());
    Files.writeString(s_Data, Files.readString(s_Data).replace("AgentRemoteSupport=true", ""));
    // Restarts on the same port over data without the AgentRemoteSupport entry; a new console then
    // reads false.
    AdminServer.start("localhost", s_Port, s_Data.toString());
    assertFalse(node(second(), "sports", "Configurations", "main").isAgentRemoteSupported());
    assertEquals("/usr/dlc/properties/ubroker.properties", cfg.getPropFileName());
    JuniperMMCObjectClient lost = new JuniperMMCObjectClient()
    {
      {
        // A proxy whose every call throws RemoteException, as on a dropped connection.
        chimeraObj = (IJAHierarchy) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { IJAHierarchy.class }, (p, m, a) -> {
              throw new RemoteException("connection lost");
            });
      }
    };
    Answer answer = Answer.with("OK");
    // The name falls back to "UNKNOWN" and the error is shown in a box that is answered with OK.
    assertEquals("UNKNOWN", lost.getNameFromServer(false));
    assertTrue(answer.done().get(0).contains("connection lost"));
    assertEquals("boolean", lost.getPropertySchema().getType("Configuration.crashprotection"));
    File schema = File.createTempFile("juniper", ".schema");
    schema.deleteOnExit();
    Files.writeString(schema.toPath(), new String(getClass().getResourceAsStream(
        "/juniper.schema").readAllBytes(), StandardCharsets.UTF_8) + "Configuration.x = port\n");
    // Points the schema at a copy of the bundled one with one extra line.
    System.setProperty("juniper.schemafile", schema.getPath());
    assertEquals("port", new JuniperMMCObjectClient().getPropertySchema().getType(
        "Configuration.x"));
    // Cleared so that later tests get the bundled schema.
    System.clearProperty("juniper.schemafile");
  }
}
