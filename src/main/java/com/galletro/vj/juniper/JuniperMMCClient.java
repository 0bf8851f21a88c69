/*
 * Backs the console tree nodes that stand for remote server objects: plug-ins, databases,
 * configurations and their categories and services. getOperations builds each node's menu by
 * pairing the inherited operations with inner callback classes, adding a refresh entry for
 * databases, and enabling start, stop and delete from the remote object's current state. start and
 * stop run the remote action with state monitors owned by the nearest database node; start first
 * asks the user to confirm when crash protection is missing or unknown, or when a Windows
 * configuration is not networked. processAddEvent and processDeleteEvent decide whether a server
 * event concerns this node by comparing display names, case-insensitively, up the parent chain.
 * The plug-in, property manager, schema and property file name are fetched lazily and cached per
 * instance.
 */
package com.galletro.vj.juniper;

import com.ms.wfc.ui.MessageBox;
import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.guiproperties.GUIMetaSchema;
import com.galletro.common.guiproperties.XPropertyException;
import com.galletro.common.log.Excp;
import com.galletro.common.networkevents.IEventObject;
import com.galletro.common.property.IPropertyManagerRemote;
import com.galletro.common.property.PropertyTransferObject;
import com.galletro.international.resources.ProgressResources;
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
import com.galletro.message.cfMsg;
import com.galletro.vj.controls.util.IPanelUpdateCallback;
import com.galletro.vj.explorer.AddNewPromptDialog;
import com.galletro.vj.explorer.IMMCOperation;
import com.galletro.vj.explorer.IMMCOperationCallback;
import com.galletro.vj.explorer.MMCOperation;
import com.galletro.vj.explorer.NewNameChecker;
import com.galletro.vj.explorer.ProgressServer;
import com.galletro.vj.util.AbstractGrandMMCClient;
import com.galletro.vj.util.ExceptionBox;
import com.galletro.vj.util.ProMsgBox;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class JuniperMMCClient extends AbstractGrandMMCClient implements
		IPanelUpdateCallback {

	/**
	 * Separates the warning text from the question in the confirm boxes shown by start.
	 */
	public static String NEWLINE = System.getProperty("line.separator");

	/**
	 * Extra operation bit that getOperationsMask ORs in alongside the inherited operation bits.
	 */
	public static final int OP_REFRESH = 0x08000;

	/**
	 * Identifier handed to the MMCOperation built by getOpRefresh.
	 */
	public static final int OP_ID_REFRESH = 2012;

	/**
	 * Built once by getOpRefresh and reused by later getOperations calls.
	 */
	protected MMCOperation opRefresh;

	/**
	 * Supplies the translated label and tooltip of the refresh operation.
	 */
	protected ProgressResources replBundle = (ProgressResources) ResourceBundle.getBundle(
			"com.galletro.international.messages.RPLMsgBundle");

	/**
	 * Asks the remote hierarchy object for its display name; if that call fails an error box is
	 * shown and the result stays "UNKNOWN". With p_IncludePort the server's name and port are
	 * prefixed, so server "host1", port 5162 and name "db1" give "host1:5162:db1".
	 */
	protected String getNameFromServer(boolean p_IncludePort)
			throws RemoteException {
		String returnValue = "UNKNOWN";
		try {
			IJAHierarchy jobject = (IJAHierarchy) getServerObject();
			returnValue = jobject.getDisplayName(true);
		} catch (RemoteException e) {
			ExceptionBox.show(e,
					"Can't make instance name for client object: " + this);

		}
		if (p_IncludePort == true) {
			String serverName = ((ProgressServer) serverObj).getDisplayName();
			returnValue = serverName + ":"
					+ ((ProgressServer) serverObj).getServerPort() + ":"
					+ returnValue;

		}
		return returnValue;
	}

	/**
	 * This node reports no delete event issuer.
	 */
	public RemoteStub getDeleteEventIssuer() {
		return null;
	}

	/**
	 * Resolves this node's server object as an executable object and hands it to
	 * stop(IJAExecutableObject); a failed cast or lookup is shown as an error instead of stopping
	 * anything.
	 */
	public void stop() {
		ProgressResources bnd = (ProgressResources) ResourceBundle.getBundle(
				"com.galletro.international.messages.JUNMsgBundle");
		try {
			stop((IJAExecutableObject) getServerObject());
		} catch (Exception e) {
			ExceptionBox.show(e, bnd.getTranString("ERROR getting server object for:", this.toString()));
		}
	}

	/**
	 * State monitoring on the owning database node is switched on before the stop request so the
	 * change can be observed, and switched off again if the request throws.
	 */
	public void stop(IJAExecutableObject jobject) {
		ProgressResources bnd = (ProgressResources) ResourceBundle.getBundle(
				"com.galletro.international.messages.JUNMsgBundle");
		try {
			getDatabaseClient().startMonitorDBState();
			jobject.stop();
		} catch (Exception e) {
			ExceptionBox.show(e, bnd.getTranString("ERROR   Stopping:", getDisplayName()));
			getDatabaseClient().stopMonitorDBState();
		}

	}

    /**
     * Returns true when the deleted object is the one this node shows. Objects are matched by
     * display names compared case-insensitively at every level: plug-in and database for
     * databases, database and configuration for configurations, and database, configuration and
     * service for server groups. For example, database "Sales" under plug-in "AdminA" matches an
     * event for "sales" under "adminA". Any other pairing of event and server object returns
     * false.
     */
    public boolean processDeleteEvent(IEventObject p_Event)
    {
      boolean returnValue = false;
      try
      {
        IChimeraHierarchy serverObj = getServerObject();

        if (p_Event instanceof IEDatabaseEvent && serverObj instanceof IJADatabase)
        {
          IJADatabase eventDb = ((IEDatabaseEvent) p_Event)
              .database();

          IJADatabase thisDb = (IJADatabase) serverObj;

          IJAPlugIn eventPi = (IJAPlugIn) eventDb.getParent();

          IJAPlugIn thisPi = (IJAPlugIn) thisDb.getParent();

          String eventDbName = eventDb.getDisplayName();

          String thisDbName = thisDb.getDisplayName();

          String eventPiName = eventPi.getDisplayName();

          String thisPiName = thisPi.getDisplayName();

          if (thisPiName.equalsIgnoreCase(eventPiName)
              && thisDbName.equalsIgnoreCase(eventDbName))
          {
            returnValue = true;
          }
        }
        else if (p_Event instanceof IEConfigurationEvent
            && serverObj instanceof IJAConfiguration)
        {
          IJAConfiguration eventConfig = ((IEConfigurationEvent) p_Event)
              .configuration();

          IJADatabase eventDb = (IJADatabase) eventConfig.getParent();

          IJAConfiguration thisConfig = (IJAConfiguration) serverObj;

          IJADatabase thisDb = (IJADatabase) thisConfig.getParent();

          String eventDbName = eventDb.getDisplayName();

          String thisDbName = thisDb.getDisplayName();

          String eventConfigName = eventConfig.getDisplayName();

          String configName = thisConfig.getDisplayName();

          if (thisDbName.equalsIgnoreCase(eventDbName)
              && configName.equalsIgnoreCase(eventConfigName))
          {
            returnValue = true;
          }
        }
        else if (p_Event instanceof IEServerGroupEvent
            && serverObj instanceof IJAService)
        {
          IJAService eventSvcGp = ((IEServerGroupEvent) p_Event)
              .serverGroup();

          IJAConfiguration eventConfig = (IJAConfiguration) eventSvcGp
              .getParent();

          IJADatabase eventDb = (IJADatabase) eventConfig.getParent();

          IJAService thisSvcGp = (IJAService) serverObj;

          IJAConfiguration configuration = (IJAConfiguration) thisSvcGp
              .getParent();

          IJADatabase thisDb = (IJADatabase) configuration.getParent();

          String eventSvcGpName = eventSvcGp.getDisplayName();

          String eventConfigName = eventConfig
              .getDisplayName();

          String eventDbName = eventDb.getDisplayName();

          String thisSvcGpName = thisSvcGp.getDisplayName();

          String confName = configuration.getDisplayName();

          String thisDbName = thisDb.getDisplayName();

          if (thisDbName.equalsIgnoreCase(eventDbName)
              && confName.equalsIgnoreCase(eventConfigName)
              && thisSvcGpName.equalsIgnoreCase(eventSvcGpName))
          {
            returnValue = true;
          }
        }
      }
      catch (java.rmi.RemoteException e)
      {
        ExceptionBox.show(e, "Error processing event " + p_Event
            + " for object:" + this);
      }
      catch (java.lang.NullPointerException e)
      {
        returnValue = false;
      }

      return returnValue;
    }

	public String getChildTypeString() {
		return "";
	}

	/**
	 * Shared by all instances; getSchemaFileName overwrites it when the system property is set.
	 */
	private static String schemaFileName = "juniper.schema";

	/**
	 * A non-empty "juniper.schemafile" system property replaces the stored name, and because the
	 * field is static, the override then applies to every instance.
	 */
	protected String getSchemaFileName() {
		String s = System.getProperty("juniper.schemafile");
		if (s != null && s.length() > 0)
			schemaFileName = s;
		return schemaFileName;
	}

	/**
	 * Returns null when the wrapped object is not an IJAHierarchy; otherwise the remote object
	 * lists its own children.
	 */
	public Enumeration getChildrenObjects() throws RemoteException {
		if (!(chimeraObj instanceof IJAHierarchy)) {
			return null;
		}
		IJAHierarchy jobject = (IJAHierarchy) chimeraObj;
		return jobject.getChildrenObjects();
	}

	protected Class getPropDeleteEventType() {
		return null;
	}

	/**
	 * Cached answer for isAgentRemoteSupported; null means the server has not been asked yet.
	 */
	Boolean m_isAgentRemoteSupported = null;

	/**
	 * Tests whether the server supports remote agent connections.
	 * 
	 * @return true/false.
	 */
	public boolean isAgentRemoteSupported() {
		// The server is asked only once. A false caused by a remote failure is cached as well, so
		// later calls do not retry.
		if (m_isAgentRemoteSupported == null) {
			try {
				IPropertyManagerRemote mgrRemote = getPlugIn()
						.getPropertyManager();
				PropertyTransferObject pto = mgrRemote
						.makePropertyTransferObject("AgentRemoteConnection");
				// A missing transfer object leaves tokens null, which yields false below.
				String tokens[] = (pto != null) ? (String[]) pto.get("AgentRemoteSupport") : null;
				// Boolean parsing of the first token yields true only for "true", ignoring case;
				// any other text, or no value, gives false.
				m_isAgentRemoteSupported = (tokens != null) ? new Boolean(
						tokens[0]) : new Boolean(false);
			} catch (java.rmi.RemoteException rex) {
				m_isAgentRemoteSupported = new Boolean(false);
			}
		}

		return m_isAgentRemoteSupported.booleanValue();
	}

	/**
	 * Same resolution as stop(): the server object is cast to an executable object and passed on,
	 * and any failure is shown as an error.
	 */
	public void start() {
		ProgressResources bnd = (ProgressResources) ResourceBundle.getBundle(
				"com.galletro.international.messages.JUNMsgBundle");
		try {
			start((IJAExecutableObject) getServerObject());
		} catch (Exception e) {
			ExceptionBox.show(e, bnd.getTranString("ERROR getting server object", this.toString()));
		}
	}

	/**
	 * Finds the configuration to check: the object itself if it is a configuration, or a
	 * database's default configuration. It then asks the user to confirm before starting, and
	 * returning early cancels the start.
	 */
	public void start(IJAExecutableObject eo) {
		ProgressResources bnd = (ProgressResources) ResourceBundle.getBundle(
				"com.galletro.international.messages.JUNMsgBundle");

		try {
			IJAConfiguration tmpConfig = null;
			if (eo instanceof IJAConfiguration) {
				tmpConfig = (IJAConfiguration) eo;
			} else if (eo instanceof IJADatabase) {
				tmpConfig = ((IJADatabase) eo).getDefaultConfiguration();
			}
			if (tmpConfig != null) {
				String name = tmpConfig.getDisplayName(true);
				// A null result means the crash protection setting could not be read, which gets
				// its own warning text.
				Boolean isCrashProtection = hasCrashProtection(name);
				String warningTitle = "Crash Protection Warning";
				String warningMsg = null;
				if (isCrashProtection == null) {
					warningMsg = "WARNING: Cannot determine whether or not "
							+ name + " is configured with crash protection!";
				} else if (isCrashProtection.booleanValue() == false) {
					warningMsg = "WARNING: " + name
							+ " is configured without crash protection!";
				}
				// 52 = yes/no buttons with a warning icon, 6 = "yes" answer
				if (warningMsg != null) {
					if (MessageBox.show(warningMsg + NEWLINE + NEWLINE
							+ "Do you want to proceed?", warningTitle,
							52) != 6)
						return;
				}
				// The networking prompt applies only to configurations that are not networked and
				// whose plug-in reports an OS name beginning with "Windows".
				boolean isNetworked = tmpConfig.isNetworked();
				if ((!isNetworked)
						&& tmpConfig.getPlugIn().getOS()
								.startsWith("Windows")) {
					int res = MessageBox.show(bnd
							.getTranString("Warning Not Networked Dialog", getDisplayName()),
							bnd.getTranString("Unnetworked item"),
							52);
					if (res != 6)
						return;
				}
			} else {
        // Objects that are neither configurations nor databases only trigger this notice, and the
        // start still goes ahead.
        MessageBox.show(getDisplayName() + ": Unknown configuration.");
			}
		} catch (java.rmi.RemoteException rex) {
			// A remote failure during the checks is reported, but the start below still runs
			// without the confirmations.
			ExceptionBox.show(rex, bnd.getTranString("Can't determine if configuration is networked."));
		}
		// Both monitors are started before the start request so they observe it, and both are
		// stopped again if the request throws.
		getDatabaseClient().startMonitorDBState();
		getDatabaseClient().startStartupMonitor();
		try {
			eo.start();
		} catch (Exception e) {
			ExceptionBox.show(e, bnd.getTranString("ERROR   Starting:", this.getDisplayName()));
			getDatabaseClient().stopMonitorDBState();
			getDatabaseClient().stopStartupMonitor();
		}

	}

	/**
	 * Cached by getServerPropertyManager; hasCrashProtection also assigns it.
	 */
	private IPropertyManagerRemote serverPropertyManager = null;

	/**
	 * Fetches the manager from the plug-in on first use. On failure the stack trace is printed and
	 * null is returned, and the field stays null so the next call tries again.
	 */
	protected IPropertyManagerRemote getServerPropertyManager() {
		if (serverPropertyManager == null) {
			try {
				serverPropertyManager = getPlugIn().getPropertyManager();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return serverPropertyManager;
	}

	public RemoteStub getAddEventIssuer() {
		return null;
	}

	/**
	 * Builds the refresh operation once: placed at the top of the menu, with translated name and
	 * tooltip, wired to RefreshCallback, and active.
	 */
	protected MMCOperation getOpRefresh() {
		if (opRefresh == null) {
			String name = replBundle.getTranString("Refresh");
			String tip = replBundle.getTranString("Refresh Tooltip");
			opRefresh = new MMCOperation(name, OP_ID_REFRESH, this, this);
			opRefresh.setMenuTop();
			opRefresh.setTip(tip);
			opRefresh.setDisplayIcon(7);
			opRefresh.setCallback(new RefreshCallback(this));
			opRefresh.setActive();
		}
		return opRefresh;
	}

	/**
	 * Narrows the desired operations to getOperationsMask before the inherited vector is built,
	 * then attaches fresh callbacks on every call. opNew is guarded because non-leaf nodes are the
	 * only ones whose mask includes OP_NEW.
	 */
	public Enumeration getOperations() {
		setDesiredOperations(getOperationsMask());
		Vector vec = getOperationsVector();
		if (opNew != null)
			opNew.setCallback(new AddCallback(this));
		opProperty.setCallback(new EditCallback(this));
		opStart.setCallback(new StartCallback(this));
		opStop.setCallback(new StopCallback(this));
		opDelete.setCallback(new DeleteCallback(this));

		IChimeraHierarchy serverObj = getServerObject();
		// Only database nodes get the refresh entry appended.
		if (serverObj instanceof IJADatabase) {
			opRefresh = getOpRefresh();
			vec.addElement(opRefresh);
		}

		ProgressResources bnd = (ProgressResources) ResourceBundle.getBundle(
				"com.galletro.international.messages.JUNMsgBundle");
		IJAExecutableObject eobj = null;
		try {
			// For executable objects, each of delete, start and stop is enabled or disabled from
			// the remote state, with a translated reason naming the object when disabled.
			if (serverObj instanceof IJAExecutableObject) {
				eobj = (IJAExecutableObject) serverObj;
				if (!eobj.isDeleteable()) {
					opDelete.setInactive(bnd.getTranString("WhyNotDelete", ((IChimeraHierarchy)eobj).getDisplayName()));
				} else {
					opDelete.setActive();
				}
				if (!eobj.isStartable()) {
					opStart.setInactive(bnd.getTranString("WhyNotStart", ((IChimeraHierarchy)eobj).getDisplayName()));
				} else {
					opStart.setActive();
				}
				if (!eobj.isStopable()) {
					opStop.setInactive(bnd.getTranString("WhyNotStop", ((IChimeraHierarchy)eobj).getDisplayName()));
				} else {
					opStop.setActive();
				}
			}
		} catch (RemoteException e) {
			ExceptionBox.show(e, bnd.getTranString("StatusUnavailable", this.serverObj.toString()));
		}
		return vec.elements();
	}

	/**
	 * Reads the first value of field "crashprotection" from the property
	 * "Configuration.<name>.crashprotection"; for name "db1" that is
	 * "Configuration.db1.crashprotection". Any exception, such as a null manager or a missing
	 * value, returns null, which start treats as unknown.
	 */
	protected Boolean hasCrashProtection(String p_Name) {
		Boolean retValue = null;
		PropertyTransferObject pto = null;
		try {
			serverPropertyManager = getServerPropertyManager();
			String propName = "Configuration." + p_Name + ".crashprotection";
			pto = serverPropertyManager.makePropertyTransferObject(propName);
			// Boolean parsing gives true only for "true" in any case, and false for any other
			// text.
			String[] newValues = (String[]) pto.get("crashprotection");
			retValue = new Boolean(newValues[0]);
		} catch (Exception e) {
			retValue = null;
		}
		return retValue;
	}

	protected int getOperationsMask() {
		// default operation bits, including OP_REFRESH
		int defaultMask = OP_PROPERTY | OP_START | OP_STOP | OP_DELETE | OP_REFRESH;
		// Nodes that can have children get OP_NEW in addition to the defaults.
		if (!isLeaf())
			defaultMask |= OP_NEW;

		return defaultMask;
	}

	/**
	 * Starts with every operation bit requested (-1); getOperations narrows this to
	 * getOperationsMask.
	 */
	public JuniperMMCClient() {
		setDesiredOperations(-1);
	}

	/**
	 * Assumes the parent node is itself a JuniperMMCClient; any other parent fails the cast.
	 */
	protected JuniperMMCClient getParentClient() {
		return (JuniperMMCClient) getParent();
	}

	protected Class getBaseAddEventType() {
		return getAddEventType();
	}

	public int getIcon() {
		return 6;
	}

	public boolean isLeaf() {
		return false;
	}

	protected void setupResources() {
	}

	private String propFileName = null;

	protected IJAPlugIn plugIn = null;

	/**
	 * Fetched from the server object on first use and cached. The server object must be an
	 * IJARemoteObject.
	 */
	protected IJAPlugIn getPlugIn() throws RemoteException {
		if (plugIn != null)
			return plugIn;

		plugIn = ((IJARemoteObject) getServerObject()).getPlugIn();
		return plugIn;
	}

	/**
	 * Reflective handle to the replication hook, looked up once by replProcessAddEvent.
	 */
	Method replProcessAddMethod = null;

	/**
	 * Delegates the add decision to the replication hook, but only when the plug-in is licensed
	 * for replication. The class is loaded by name and its static processAddEvent method is
	 * invoked with a null receiver. Every failure, including the class not being present, gives
	 * false, and so does a null return.
	 */
	protected boolean replProcessAddEvent(IChimeraHierarchy exemplar,
			IEventObject newEvent) {
		boolean retValue = false;
		try {
			if (getPlugIn().isReplLicensed()) {
				if (replProcessAddMethod == null) {
					Class replProcessEventClass = Class
							.forName("com.galletro.vj.replication.ReplProcessEvent");

					replProcessAddMethod = replProcessEventClass
							.getMethod(
									"processAddEvent",
									new Class[] {
											IChimeraHierarchy.class, IEventObject.class });

				}
				// if replication licensed this block of code will be reached
				// only if we
				// find the class
				Boolean tmpBool = (Boolean) replProcessAddMethod.invoke(null,
						new Object[] { exemplar, newEvent });
				if (tmpBool != null) {
					retValue = tmpBool.booleanValue();
				}
			}
		} catch (RemoteException rex) {
			retValue = false;
		} catch (java.lang.ClassNotFoundException e) {
			retValue = false;
		} catch (Exception e) {
			retValue = false;
		}
		return retValue;
	}

	/**
	 * Walks up the parent nodes until it reaches a database node. A plug-in node returns null, so
	 * start and stop rely on being called from database level or below.
	 */
	protected JuniperMMCDatabaseClient getDatabaseClient() {
		if (this instanceof JuniperMMCPlugInClient) {
			return null;
		}

		if (this instanceof JuniperMMCDatabaseClient)
			return (JuniperMMCDatabaseClient) this;
		else
			return getParentClient().getDatabaseClient();
	}

	public void init() {
		super.init();
	}

	/**
	 * Returns true when the newly added object should appear under this node. A database belongs
	 * to the plug-in with the same name. A configuration belongs to a category whose display name
	 * is "Configurations" and whose parent node has the database's name. A server group belongs to
	 * the configuration with matching database and configuration names. Any other event on a
	 * database node is handed to the replication hook.
	 */
	public boolean processAddEvent(IEventObject newEvent) {
		boolean returnValue = false;

		try {
			IChimeraHierarchy serverObj = getServerObject();

            if (newEvent instanceof IEDatabaseEvent && serverObj instanceof IJAPlugIn)
            {
                IEDatabaseEvent e = (IEDatabaseEvent) newEvent;

                IJAPlugIn plugIn = (IJAPlugIn) (e.database()).getParent();

                IJAPlugIn serverPlugIn = (IJAPlugIn) serverObj;

                String eventPlugInName = plugIn.getDisplayName();

                String serverPlugInName = serverPlugIn.getDisplayName();

              if (serverPlugInName.equalsIgnoreCase(eventPlugInName))
              {
                  returnValue = true;
              }
              
            }
            else if (newEvent instanceof IEConfigurationEvent && serverObj instanceof JAAbstractCategory_Stub)
            {
                IEConfigurationEvent e = (IEConfigurationEvent) newEvent;

                IJADatabase databaseObj = (IJADatabase) (e.configuration()).getParent();

                String eventDbName = databaseObj.getDisplayName();

                String thisObjName = this.getParent().getDisplayName();

                String serverConfName = serverObj.getDisplayName();

                if (thisObjName.equalsIgnoreCase(eventDbName) && serverConfName.equalsIgnoreCase("Configurations"))
                {
                   returnValue = true;
                }
            }
            else if (newEvent instanceof IEServerGroupEvent && serverObj instanceof IJAConfiguration)
            {
                IEServerGroupEvent serverGroupEvent = (IEServerGroupEvent) newEvent;

                IJAConfiguration eventConfiguration = (IJAConfiguration) (serverGroupEvent
                    .serverGroup()).getParent();

                IJADatabase eventDb = (IJADatabase) eventConfiguration.getParent();

                IJAConfiguration serverConfiguration = (IJAConfiguration) serverObj;

                IJADatabase configurationDb = (IJADatabase) serverConfiguration
                    .getParent();

                String eventConfigurationName = eventConfiguration.getDisplayName();

                String eventDbName = eventDb.getDisplayName();

                String serverConfigurationName = serverConfiguration
                    .getDisplayName();

                String serverDbName = configurationDb.getDisplayName();

                if (serverDbName.equalsIgnoreCase(eventDbName)
                    && serverConfigurationName.equalsIgnoreCase(eventConfigurationName))
                {
                	returnValue = true;
                }
            }
            else if (serverObj instanceof IJADatabase)
            { // let replication decide on add events for databases
                returnValue = replProcessAddEvent(serverObj, newEvent);
            }
		} catch (java.rmi.RemoteException e) {
			ExceptionBox.show(e, "Error processing event " + newEvent
					+ " for object:" + this);
		} catch (java.lang.NullPointerException e) {
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * Instantiated once per instance by getPropertySchema.
	 */
	private GUIMetaSchema propertySchema = null;

	/**
	 * Loads the schema from getSchemaFileName on first call; an XPropertyException leaves the
	 * field null, so the next call tries again.
	 */
	public GUIMetaSchema getPropertySchema() throws XPropertyException {
		if (propertySchema == null)
			propertySchema = GUIMetaSchema
					.instantiate(getSchemaFileName());
		return propertySchema;
	}

	/**
	 * The name is cached after the first successful fetch. A remote failure shows an error and
	 * returns "UNKNOWN" without caching it, so a later call retries.
	 */
	protected String getPropFileName() {
		try {
			if (propFileName == null) {
				propFileName = getPlugIn().getPropFileName();
			}
		} catch (RemoteException e) {
			ProgressResources bnd = (ProgressResources) ResourceBundle.getBundle(
					"com.galletro.international.messages.JUNMsgBundle");
			ExceptionBox.show(e, bnd.getTranString("Unable to get property file name from server."));
			return "UNKNOWN";
		}
		return propFileName;
	}

	// ///////////////////////////////////////////////////////
	// OPERATIONS CLASSES
	// ///////////////////////////////////////////////////////

	class RefreshCallback implements IMMCOperationCallback {

		JuniperMMCClient gui = null;

		public RefreshCallback(JuniperMMCClient myGUI) {
			gui = myGUI;
		}

		/**
		 * Only database server objects are refreshed; for other objects the call does nothing, and
		 * any failure is shown in an error box.
		 */
		public void invokeOperation(IMMCOperation op) {
			try {
				IChimeraHierarchy serverObj = gui.getServerObject();
				if (!(serverObj instanceof IJADatabase))
					return;
				IJADatabase db = (IJADatabase) serverObj;
				db.refresh();
			} catch (Exception x) {
				ProMsgBox
						.errorTBD(""
								+ x.getMessage()
								+ ":  Can't update site replication children.");
			}
		}
	}

	class EditCallback implements IMMCOperationCallback {

		JuniperMMCClient gui = null;

		EditCallback(JuniperMMCClient myGUI) {
			gui = myGUI;
		}

		/**
		 * Opens the property editor for this node's own server object.
		 */
		public void invokeOperation(IMMCOperation op) {
			ProgressResources bnd = (ProgressResources) ResourceBundle.getBundle(
					"com.galletro.international.messages.JUNMsgBundle");

			IChimeraHierarchy serverObj = null;
			try {
				serverObj = gui.getServerObject();
				gui.editProperties(serverObj); // properties of THIS guy!
			} catch (Exception e) {
				ExceptionBox
						.show(
								e,
								bnd
										.getTranString(
												"ERROR   Displaying properties of server object:",
												serverObj.toString()));
			}
		}
	}

	class AddCallback implements IMMCOperationCallback {
		JuniperMMCClient gui = null;

		AddCallback(JuniperMMCClient myGUI) {
			gui = myGUI;
		}

		/**
		 * Proposes a default child name from the base object's server object and checks typed
		 * names with NewDBNameChecker. Only after the dialog is confirmed is the child created
		 * remotely, added as a node, and opened for editing on that new node.
		 */
		public void invokeOperation(IMMCOperation o) {
			ProgressResources bnd = (ProgressResources) ResourceBundle.getBundle(
					"com.galletro.international.messages.JUNMsgBundle");

			IJAHierarchy serverObj = null;
			try {
				serverObj = (IJAHierarchy) gui.getBaseObject().getServerObject();
				AddNewPromptDialog dialog = new AddNewPromptDialog(serverObj.
						makeNewChildName(), gui, gui.getPropertySchema(),
						new NewDBNameChecker(serverObj), null);
				// 1 = dialog confirmed with OK
				if (dialog.showDialog() == 1) {
					IJAHierarchy child = serverObj.createChild(dialog
							.getNewName(), null, getEventStream());
					AbstractGrandMMCClient newAppNode = gui.addNode(gui, child);
					newAppNode.editProperties(child);
				}
			} catch (Exception e) {
				ExceptionBox.show(e, bnd.getTranString("ERROR   Adding new child for:", serverObj.toString()));
			}
		}
	}

	class StartCallback implements IMMCOperationCallback {
		JuniperMMCClient gui = null;

		StartCallback(JuniperMMCClient myGUI) {
			gui = myGUI;
		}

		public void invokeOperation(IMMCOperation o) {
			gui.start();
		}
	}

	class StopCallback implements IMMCOperationCallback {
		JuniperMMCClient gui = null;

		StopCallback(JuniperMMCClient myGUI) {
			gui = myGUI;
		}

		public void invokeOperation(IMMCOperation o) {
			gui.stop();
		}
	}

	class DeleteCallback implements IMMCOperationCallback, cfMsg {
		JuniperMMCClient gui = null;

		DeleteCallback(JuniperMMCClient myGUI) {
			gui = myGUI;
		}

		/**
		 * Asks for confirmation using a message id and the node's display name. After a yes, the
		 * remote object is deleted first, then the node runs cleanup, then it is removed from the
		 * tree.
		 */
		public void invokeOperation(IMMCOperation o) {
			IJAExecutableObject serverObj = null;
			try {
				int result = ProMsgBox.confirm(
						7162412257379361813L,
						gui.getDisplayName());
				// 6 = "yes" answer
				if (result == 6) {
					serverObj = (IJAExecutableObject) gui.getServerObject();
					serverObj.delete(getEventStream());
					gui.cleanup();
					gui.deleteNode(gui);
				}
			} catch (Exception e) {
				ProgressResources bnd = (ProgressResources) ResourceBundle.getBundle(
						"com.galletro.international.messages.JUNMsgBundle");
				ExceptionBox.show(e, bnd.getTranString("ERROR   Deleting server object:", serverObj.toString()));
			}
		}
	}

	class NewDBNameChecker extends NewNameChecker {
		IJAHierarchy serverObj = null;

		public NewDBNameChecker(IJAHierarchy theObj) {
			serverObj = theObj;
		}

		/**
		 * The base check runs first. A name with a space inside it is rejected: "my db" trims to
		 * "my db", where the space is at index 2 (greater than 0), so it fails, while " db" trims
		 * to "db" and passes on to the server.
		 */
		public boolean isValidValue(String name) {
			if (!super.isValidValue(name))
				return false;

			if (name.trim().indexOf(" ") > 0) {
				return false;

			} else {
				boolean isUsed = false;
				try {
					// If the server cannot be reached the error is printed and the name is treated
					// as unused, so it is accepted.
					isUsed = serverObj.childNameUsed(name);
				} catch (RemoteException e) {
					Excp.print(e);
				}
				return !isUsed;
			}
		}
	}

}
