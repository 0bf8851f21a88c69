/*
 * Edits messaging settings for a server and a broker. Each side has a log file text field with a
 * Browse button and open-file dialog, a logging level control and an append check box, and one
 * check box is shared by both. Each bound control is tied to a named property through
 * setPropertyName. The constructor runs initForm, which takes layout and captions from resources
 * keyed by control name. setContext then supplies the client object, attaches validity checkers to
 * the two file fields and turns off browsing for remote connections. Browsing flows from button
 * click to showDialog to a fileOk handler that copies the chosen name into the matching text
 * field.
 */
package com.galletro.vj.appserver;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.CancelEventHandler;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.OpenFileDialog;
import com.ms.wfc.ui.UserControl;
import com.galletro.common.guiproperties.XPropertyException;
import com.galletro.ubroker.tools.IBTMsgCodes;
import com.galletro.vj.controls.BoundCheckBox.BoundCheckBox;
import com.galletro.vj.controls.BoundTextField.BoundTextField;
import com.galletro.vj.controls.UbrokerLoggingLevelControl.UbrokerSpecialLoggingLevelControl;
import com.galletro.vj.controls.util.IBoundContext;
import com.galletro.vj.ubroker.UBTMMCClient;
import com.galletro.vj.ubroker.UBValidityChecker;

/**
 * Messaging panel for AppServers.
 */
public class ASMessagingPanel extends UserControl implements IBoundContext,
                                                             IBTMsgCodes {
 
    /**
     * Stays null until setContext runs, which is why onCreateControl tests it for null before use.
     */
    UBTMMCClient m_clientObj = null;
    Container components = new Container();
    BoundTextField mqSrvrLogFileTxt = new BoundTextField();
    OpenFileDialog mqSrvrLogFileOfDlg = new OpenFileDialog();
    Button mqSrvrLogFileBtn = new Button();
    Label mqServerLogFileLbl = new Label();
    UbrokerSpecialLoggingLevelControl mqSrvrLoggingLevelCtl = new UbrokerSpecialLoggingLevelControl();
    Label mqSrvrLoggingLevelLbl = new Label();
    BoundCheckBox mqSrvrLogAppendChk = new BoundCheckBox();
    Label mqBrkrLoggingLevelLbl = new Label();
    UbrokerSpecialLoggingLevelControl mqBrkrLoggingLevelCtl = new UbrokerSpecialLoggingLevelControl();
    BoundTextField mqBrkrLogFileTxt = new BoundTextField();
    Button mqBrkrLogFileBtn = new Button();
    Label mqBrokerLogFileLbl = new Label();
    BoundCheckBox mqBrkrLogAppendChk = new BoundCheckBox();
    BoundCheckBox mqEnabledChk = new BoundCheckBox();
    OpenFileDialog mqBrkrLogFileOfDlg = new OpenFileDialog();

    /**
     * Messaging panel constructor.
     * 
     * This initializes the major components of the GUI
     */
    public ASMessagingPanel() {

        // Required for Visual J++ Form Designer support
        initForm();

        //  Set the keystroke interval for the file properties.
        mqBrkrLogFileTxt.setKeystrokeInterval(0);
        mqSrvrLogFileTxt.setKeystrokeInterval(0);

    }

    /**
     * If we are executing over a remote connection the browse buttons used
     * to pick files have no meaning, as we have no way to browse the
     * remote file structure.
     */
    public void onCreateControl() {
        // The buttons are disabled here if setContext has already run by the time the control is
        // created; setContext makes the same check for a later context.
        if ((m_clientObj != null) && m_clientObj.remoteConnection()) {
            // Both Browse buttons are always turned off together, and nothing in this class turns
            // them on again, so a panel given a remote client keeps browsing off.
            mqSrvrLogFileBtn.setEnabled(false);
            mqBrkrLogFileBtn.setEnabled(false);
        }
    }

    /**
     * InitForm. This form is called from within the constructor to initialize
     * the form. It must be modified using Visual J++.
     */
    private void initForm() {
        // Every lookup below uses a key made of the control's field name plus a suffix such as
        // _location, _size, _tabIndex or _text, so renaming a control means renaming its resource
        // keys too.
        IResourceManager resources = new ResourceManager(this,
                "ASMessagingPanel");

        // NOTE: The following code is required by the Visual J++ form
        // designer.  It can be modified using the form editor.  Do not
        // modify it using the code editor.
        this.setSize((com.ms.wfc.ui.Point) resources.getObject("this_size"));
        this.setText(resources.getString("this_text"));

        mqSrvrLogFileTxt.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqSrvrLogFileTxt_location"));
        mqSrvrLogFileTxt.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqSrvrLogFileTxt_size"));
        mqSrvrLogFileTxt.setTabIndex(resources
                .getInt("mqSrvrLogFileTxt_tabIndex"));
        mqSrvrLogFileTxt.setText(resources.getString("mqSrvrLogFileTxt_text"));
        // A file path is a single line, so Return is not taken as text in this field.
        mqSrvrLogFileTxt.setAcceptsReturn(false);
        // setContext reads this name back through getPropertyName to build the field's validity
        // checker, so changing the string changes both the binding and what is checked.
        mqSrvrLogFileTxt.setPropertyName("mqServerLogFile");
        mqSrvrLogFileTxt.setLabelWidth(0);
        // Without the existence check the user can name a log file that does not exist yet; the
        // default extension is added when the typed name has none, so "server" becomes
        // "server.log".
        mqSrvrLogFileOfDlg.setCheckFileExists(false);
        mqSrvrLogFileOfDlg.setDefaultExt("log");
        // The handler is found by its method name at run time, so mqSrvrLogFileOfDlg_fileOk must
        // keep this exact name and its (Object, CancelEvent) signature; a rename compiles but
        // breaks the link.
        mqSrvrLogFileOfDlg.addOnFileOk(new CancelEventHandler(this,
                "mqSrvrLogFileOfDlg_fileOk"));
        mqSrvrLogFileBtn.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqSrvrLogFileBtn_location"));
        mqSrvrLogFileBtn.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqSrvrLogFileBtn_size"));
        mqSrvrLogFileBtn.setTabIndex(resources
                .getInt("mqSrvrLogFileBtn_tabIndex"));
        mqSrvrLogFileBtn.setText(resources.getString("mqSrvrLogFileBtn_text"));
        // Bound by name like the dialog handler above; the string must match
        // mqSrvrLogFileBtn_click.
        mqSrvrLogFileBtn.addOnClick(new EventHandler(this,
                "mqSrvrLogFileBtn_click"));
        mqServerLogFileLbl.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqServerLogFileLbl_location"));
        mqServerLogFileLbl.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqServerLogFileLbl_size"));
        mqServerLogFileLbl.setTabIndex(resources
                .getInt("mqServerLogFileLbl_tabIndex"));
        // Labels only caption other controls, so keyboard focus skips them.
        mqServerLogFileLbl.setTabStop(false);
        mqServerLogFileLbl.setText(resources
                .getString("mqServerLogFileLbl_text"));
        mqSrvrLoggingLevelCtl.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqSrvrLoggingLevelCtl_location"));
        mqSrvrLoggingLevelCtl.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqSrvrLoggingLevelCtl_size"));
        mqSrvrLoggingLevelCtl.setTabIndex(resources
                .getInt("mqSrvrLoggingLevelCtl_tabIndex"));
        mqSrvrLoggingLevelCtl.setText(resources
                .getString("mqSrvrLoggingLevelCtl_text"));
        mqSrvrLoggingLevelCtl.setStyle(2);
        // Property names are not abbreviated the same way across fields (mqServerLogFile here
        // versus mqSrvrLoggingLevel), so each string must stay exactly as written rather than be
        // made uniform.
        mqSrvrLoggingLevelCtl.setPropertyName("mqSrvrLoggingLevel");
        mqSrvrLoggingLevelLbl.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqSrvrLoggingLevelLbl_location"));
        mqSrvrLoggingLevelLbl.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqSrvrLoggingLevelLbl_size"));
        mqSrvrLoggingLevelLbl.setTabIndex(resources
                .getInt("mqSrvrLoggingLevelLbl_tabIndex"));
        mqSrvrLoggingLevelLbl.setTabStop(false);
        mqSrvrLoggingLevelLbl.setText(resources
                .getString("mqSrvrLoggingLevelLbl_text"));
        mqSrvrLogAppendChk.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqSrvrLogAppendChk_location"));
        mqSrvrLogAppendChk.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqSrvrLogAppendChk_size"));
        mqSrvrLogAppendChk.setTabIndex(resources
                .getInt("mqSrvrLogAppendChk_tabIndex"));
        mqSrvrLogAppendChk.setText(resources
                .getString("mqSrvrLogAppendChk_text"));
        mqSrvrLogAppendChk.setPropertyName("mqSrvrLogAppend");
        mqBrkrLoggingLevelLbl.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqBrkrLoggingLevelLbl_location"));
        mqBrkrLoggingLevelLbl.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqBrkrLoggingLevelLbl_size"));
        mqBrkrLoggingLevelLbl.setTabIndex(resources
                .getInt("mqBrkrLoggingLevelLbl_tabIndex"));
        mqBrkrLoggingLevelLbl.setTabStop(false);
        mqBrkrLoggingLevelLbl.setText(resources
                .getString("mqBrkrLoggingLevelLbl_text"));
        mqBrkrLoggingLevelCtl.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqBrkrLoggingLevelCtl_location"));
        mqBrkrLoggingLevelCtl.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqBrkrLoggingLevelCtl_size"));
        mqBrkrLoggingLevelCtl.setTabIndex(resources
                .getInt("mqBrkrLoggingLevelCtl_tabIndex"));
        mqBrkrLoggingLevelCtl.setText(resources
                .getString("mqBrkrLoggingLevelCtl_text"));
        mqBrkrLoggingLevelCtl.setStyle(2);
        mqBrkrLoggingLevelCtl.setPropertyName("mqBrkrLoggingLevel");
        mqBrkrLogFileTxt.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqBrkrLogFileTxt_location"));
        mqBrkrLogFileTxt.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqBrkrLogFileTxt_size"));
        mqBrkrLogFileTxt.setTabIndex(resources
                .getInt("mqBrkrLogFileTxt_tabIndex"));
        mqBrkrLogFileTxt.setText(resources
                .getString("mqBrkrLogFileTxt_text"));
        mqBrkrLogFileTxt.setAcceptsReturn(false);
        // This name is read back in setContext for the broker file validity checker.
        mqBrkrLogFileTxt.setPropertyName("mqBrokerLogFile");
        mqBrkrLogFileTxt.setLabelWidth(0);
        mqBrkrLogFileBtn.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqBrkrLogFileBtn_location"));
        mqBrkrLogFileBtn.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqBrkrLogFileBtn_size"));
        mqBrkrLogFileBtn.setTabIndex(resources
                .getInt("mqBrkrLogFileBtn_tabIndex"));
        mqBrkrLogFileBtn.setText(resources
                .getString("mqBrkrLogFileBtn_text"));
        // Bound by name; the string must match mqBrkrLogFileBtn_click.
        mqBrkrLogFileBtn.addOnClick(new EventHandler(this,
                "mqBrkrLogFileBtn_click"));
        mqBrokerLogFileLbl.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqBrokerLogFileLbl_location"));
        mqBrokerLogFileLbl.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqBrokerLogFileLbl_size"));
        mqBrokerLogFileLbl.setTabIndex(resources
                .getInt("mqBrokerLogFileLbl_tabIndex"));
        mqBrokerLogFileLbl.setTabStop(false);
        mqBrokerLogFileLbl.setText(resources
                .getString("mqBrokerLogFileLbl_text"));
        mqBrkrLogAppendChk.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqBrkrLogAppendChk_location"));
        mqBrkrLogAppendChk.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqBrkrLogAppendChk_size"));
        mqBrkrLogAppendChk.setTabIndex(resources
                .getInt("mqBrkrLogAppendChk_tabIndex"));
        mqBrkrLogAppendChk.setText(resources
                .getString("mqBrkrLogAppendChk_text"));
        mqBrkrLogAppendChk.setPropertyName("mqBrkrLogAppend");
        mqEnabledChk.setLocation((com.ms.wfc.ui.Point) resources
                .getObject("mqEnabledChk_location"));
        mqEnabledChk.setSize((com.ms.wfc.ui.Point) resources
                .getObject("mqEnabledChk_size"));
        mqEnabledChk.setTabIndex(resources.getInt("mqEnabledChk_tabIndex"));
        mqEnabledChk.setText(resources.getString("mqEnabledChk_text"));
        // Only binds the check box to its property; no code in this class links its state to
        // enabling the other controls.
        mqEnabledChk.setPropertyName("mqEnabled");
        // Same settings as the server dialog, so a new broker log file may be named and gets the
        // .log extension by default.
        mqBrkrLogFileOfDlg.setCheckFileExists(false);
        mqBrkrLogFileOfDlg.setDefaultExt("log");
        mqBrkrLogFileOfDlg.addOnFileOk(new CancelEventHandler(this,
                "mqBrkrLogFileOfDlg_fileOk"));
        // Only controls passed here appear on the panel; the two OpenFileDialog objects are not
        // controls and are shown on demand from the Browse handlers instead.
        this.setNewControls(new Control[] {
                mqEnabledChk,
                mqBrkrLoggingLevelCtl,
                mqBrkrLoggingLevelLbl,
                mqBrkrLogFileBtn,
                mqBrkrLogFileTxt,
                mqBrokerLogFileLbl,
                mqBrkrLogAppendChk,
                mqSrvrLoggingLevelCtl,
                mqSrvrLogAppendChk,
                mqSrvrLoggingLevelLbl,
                mqServerLogFileLbl,
                mqSrvrLogFileBtn,
                mqSrvrLogFileTxt});

    }

    /**
     * Event handler for Server Browse button.
     */
    private void mqSrvrLogFileBtn_click(Object sender, Event e) {
        // The chosen name does not come back through this call; it reaches the text field only
        // through mqSrvrLogFileOfDlg_fileOk.
        mqSrvrLogFileOfDlg.showDialog();
    }

    /**
     * Event handler for the Server file dialog box.
     */
    private void mqSrvrLogFileOfDlg_fileOk(Object sender, CancelEvent e) {
        // The event is never cancelled, so the dialog always closes with the selection, and the
        // text field's previous contents are replaced by the full name.
        String fName = mqSrvrLogFileOfDlg.getFileName();
        mqSrvrLogFileTxt.setText(fName);
    }

    /**
     * Event handler for Broker Browse button.
     */

    private void mqBrkrLogFileBtn_click(Object sender, Event e) {
        // Mirrors the server Browse button; the result arrives through mqBrkrLogFileOfDlg_fileOk.
        mqBrkrLogFileOfDlg.showDialog();
    }

    /**
     * Event handler for the Broker file dialog box.
     */

    private void mqBrkrLogFileOfDlg_fileOk(Object sender, CancelEvent e) {

        // Same as the server handler: the full chosen name overwrites the broker log file field.
        String fName = mqBrkrLogFileOfDlg.getFileName();
        mqBrkrLogFileTxt.setText(fName);

    }

    /**
     * Stores the client object and attaches validity checkers to the file
     * text fields.
     */
    public void setContext(Object ctxObj) throws XPropertyException {
        // The context must be a UBTMMCClient; any other type throws ClassCastException here, and
        // null fails on the next line.
        m_clientObj = (UBTMMCClient) ctxObj;
        m_clientObj.getServerObject();
        // Each checker gets the client and the field's own property name, so the server field is
        // checked against mqServerLogFile and the broker field against mqBrokerLogFile.
        mqSrvrLogFileTxt
                .setValidityChecker(new UBValidityChecker(m_clientObj,
                        mqSrvrLogFileTxt.getPropertyName()));
        mqBrkrLogFileTxt
                .setValidityChecker(new UBValidityChecker(m_clientObj,
                        mqBrkrLogFileTxt.getPropertyName()));
        // Matches the test in onCreateControl; whichever of the two runs after the other sees both
        // the client and the buttons, so the buttons end up off for a remote connection in either
        // order.
        if (m_clientObj.remoteConnection()) {
            mqSrvrLogFileBtn.setEnabled(false);
            mqBrkrLogFileBtn.setEnabled(false);
        }

    }

    /**
     * Class info for this WFC class.
     */
    public static class ClassInfo extends UserControl.ClassInfo {}

}
