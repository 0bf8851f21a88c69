package com.galletro.vj.webspeed;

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
import com.ms.wfc.ui.Point;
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
 * <p>Title: WSMessagingPanel</p>
 * <p>Description: Contains MQ Server log and Broker log information.</p>
 */
public class WSMessagingPanel extends UserControl implements IBoundContext, IBTMsgCodes
{

  /**
   * Stays null until setContext supplies the client. onCreateControl may run before that, so it
   * checks for null.
   */
  UBTMMCClient m_clientObj = null;

  /**
   * Both log-file fields get a keystroke interval of 0. This is set here rather than in initForm
   * because the designer rewrites that method.
   */
  public WSMessagingPanel()
  {
    // This call is required by the Windows Form Designer.
    initForm();

    mqBrkrLogFileTxt.setKeystrokeInterval(0);
    mqSrvrLogFileTxt.setKeystrokeInterval(0);

    // Add any constructor code after initForm call
  }

  /**
   * Disables the browse buttons for a remote connection if setContext ran before the control was
   * created; setContext makes the same check. The text fields stay editable, so a path can still
   * be typed in.
   */
  public void onCreateControl()
  {
    if (m_clientObj != null)
    {
      if (m_clientObj.remoteConnection())
      {
        mqSrvrLogFileBtn.setEnabled(false);
        mqBrkrLogFileBtn.setEnabled(false);
      }
    }
  }

  // The Windows Form Designer modifies the code within the initForm() method. If you
  // need to modify this method, it is recommended that you do so in whole through
  // the Designer, or else you risk the Designer not being able to parse this file
  // properly.
  // NOTE: The following procedure is required by the Windows Form Designer
  // It can be modified using the Windows Form Designer.
  // Do not modify it using the code editor.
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

  private void initForm()
  {
    IResourceManager resources = new ResourceManager(this, "WSMessagingPanel");
    this.setSize((Point) resources.getObject("this_size"));
    this.setText(resources.getString("this_text"));
    mqSrvrLogFileTxt.setLocation((Point) resources.getObject("mqSrvrLogFileTxt_location"));
    mqSrvrLogFileTxt.setSize((Point) resources.getObject("mqSrvrLogFileTxt_size"));
    mqSrvrLogFileTxt.setTabIndex(resources.getInt("mqSrvrLogFileTxt_tabIndex"));
    mqSrvrLogFileTxt.setText(resources.getString("mqSrvrLogFileTxt_text"));
    mqSrvrLogFileTxt.setAcceptsReturn(false);
    // This property name is used for binding and, in setContext, to build the UBValidityChecker
    // for this field. Renaming it changes both.
    mqSrvrLogFileTxt.setPropertyName("mqServerLogFile");
    mqSrvrLogFileTxt.setLabelWidth(0);
    // The file need not exist, so a new log file can be named. A name typed without an extension
    // gets .log appended: "broker" becomes "broker.log".
    mqSrvrLogFileOfDlg.setCheckFileExists(false);
    mqSrvrLogFileOfDlg.setDefaultExt("log");
    // The chosen name reaches the text field only through this handler, which runs when the user
    // accepts the dialog.
    mqSrvrLogFileOfDlg.addOnFileOk(new CancelEventHandler(this, "mqSrvrLogFileOfDlg_fileOk"));
    mqSrvrLogFileBtn.setLocation(
      (Point) resources.getObject("mqSrvrLogFileBtn_location"));
    mqSrvrLogFileBtn.setSize((Point) resources.getObject("mqSrvrLogFileBtn_size"));
    mqSrvrLogFileBtn.setTabIndex(resources.getInt("mqSrvrLogFileBtn_tabIndex"));
    mqSrvrLogFileBtn.setText(resources.getString("mqSrvrLogFileBtn_text"));
    mqSrvrLogFileBtn.addOnClick(new EventHandler(this, "mqSrvrLogFileBtn_click"));
    mqServerLogFileLbl.setLocation(
      (Point) resources.getObject("mqServerLogFileLbl_location"));
    mqServerLogFileLbl.setSize((Point) resources.getObject("mqServerLogFileLbl_size"));
    mqServerLogFileLbl.setTabIndex(resources.getInt("mqServerLogFileLbl_tabIndex"));
    mqServerLogFileLbl.setTabStop(false);
    mqServerLogFileLbl.setText(resources.getString("mqServerLogFileLbl_text"));
    mqSrvrLoggingLevelCtl.setLocation(
      (Point) resources.getObject("mqSrvrLoggingLevelCtl_location"));
    mqSrvrLoggingLevelCtl.setSize(
      (Point) resources.getObject("mqSrvrLoggingLevelCtl_size"));
    mqSrvrLoggingLevelCtl.setTabIndex(resources.getInt("mqSrvrLoggingLevelCtl_tabIndex"));
    mqSrvrLoggingLevelCtl.setText(resources.getString("mqSrvrLoggingLevelCtl_text"));
    mqSrvrLoggingLevelCtl.setStyle(2);
    // The logging-level controls and check boxes are bound by property name only. setContext
    // attaches validity checkers just to the two log-file fields.
    mqSrvrLoggingLevelCtl.setPropertyName("mqSrvrLoggingLevel");
    mqSrvrLoggingLevelLbl.setLocation(
      (Point) resources.getObject("mqSrvrLoggingLevelLbl_location"));
    mqSrvrLoggingLevelLbl.setSize(
      (Point) resources.getObject("mqSrvrLoggingLevelLbl_size"));
    mqSrvrLoggingLevelLbl.setTabIndex(resources.getInt("mqSrvrLoggingLevelLbl_tabIndex"));
    mqSrvrLoggingLevelLbl.setTabStop(false);
    mqSrvrLoggingLevelLbl.setText(resources.getString("mqSrvrLoggingLevelLbl_text"));
    mqSrvrLogAppendChk.setLocation(
      (Point) resources.getObject("mqSrvrLogAppendChk_location"));
    mqSrvrLogAppendChk.setSize((Point) resources.getObject("mqSrvrLogAppendChk_size"));
    mqSrvrLogAppendChk.setTabIndex(resources.getInt("mqSrvrLogAppendChk_tabIndex"));
    mqSrvrLogAppendChk.setText(resources.getString("mqSrvrLogAppendChk_text"));
    mqSrvrLogAppendChk.setPropertyName("mqSrvrLogAppend");
    mqBrkrLoggingLevelLbl.setLocation(
      (Point) resources.getObject("mqBrkrLoggingLevelLbl_location"));
    mqBrkrLoggingLevelLbl.setSize(
      (Point) resources.getObject("mqBrkrLoggingLevelLbl_size"));
    mqBrkrLoggingLevelLbl.setTabIndex(
      resources.getInt("mqBrkrLoggingLevelLbl_tabIndex"));
    mqBrkrLoggingLevelLbl.setTabStop(false);
    mqBrkrLoggingLevelLbl.setText(resources.getString("mqBrkrLoggingLevelLbl_text"));
    mqBrkrLoggingLevelCtl.setLocation(
      (Point) resources.getObject("mqBrkrLoggingLevelCtl_location"));
    mqBrkrLoggingLevelCtl.setSize(
      (Point) resources.getObject("mqBrkrLoggingLevelCtl_size"));
    mqBrkrLoggingLevelCtl.setTabIndex(
      resources.getInt("mqBrkrLoggingLevelCtl_tabIndex"));
    mqBrkrLoggingLevelCtl.setText(resources.getString("mqBrkrLoggingLevelCtl_text"));
    mqBrkrLoggingLevelCtl.setStyle(2);
    mqBrkrLoggingLevelCtl.setPropertyName("mqBrkrLoggingLevel");
    mqBrkrLogFileTxt.setLocation((Point) resources.getObject("mqBrkrLogFileTxt_location"));
    mqBrkrLogFileTxt.setSize((Point) resources.getObject("mqBrkrLogFileTxt_size"));
    mqBrkrLogFileTxt.setTabIndex(resources.getInt("mqBrkrLogFileTxt_tabIndex"));
    mqBrkrLogFileTxt.setText(resources.getString("mqBrkrLogFileTxt_text"));
    mqBrkrLogFileTxt.setAcceptsReturn(false);
    mqBrkrLogFileTxt.setPropertyName("mqBrokerLogFile");
    mqBrkrLogFileTxt.setLabelWidth(0);
    mqBrkrLogFileBtn.setLocation(
      (Point) resources.getObject("mqBrkrLogFileBtn_location"));
    mqBrkrLogFileBtn.setSize((Point) resources.getObject("mqBrkrLogFileBtn_size"));
    mqBrkrLogFileBtn.setTabIndex(resources.getInt("mqBrkrLogFileBtn_tabIndex"));
    mqBrkrLogFileBtn.setText(resources.getString("mqBrkrLogFileBtn_text"));
    mqBrkrLogFileBtn.addOnClick(new EventHandler(this, "mqBrkrLogFileBtn_click"));
    mqBrokerLogFileLbl.setLocation(
      (Point) resources.getObject("mqBrokerLogFileLbl_location"));
    mqBrokerLogFileLbl.setSize((Point) resources.getObject("mqBrokerLogFileLbl_size"));
    mqBrokerLogFileLbl.setTabIndex(resources.getInt("mqBrokerLogFileLbl_tabIndex"));
    mqBrokerLogFileLbl.setTabStop(false);
    mqBrokerLogFileLbl.setText(resources.getString("mqBrokerLogFileLbl_text"));
    mqBrkrLogAppendChk.setLocation(
      (Point) resources.getObject("mqBrkrLogAppendChk_location"));
    mqBrkrLogAppendChk.setSize((Point) resources.getObject("mqBrkrLogAppendChk_size"));
    mqBrkrLogAppendChk.setTabIndex(resources.getInt("mqBrkrLogAppendChk_tabIndex"));
    mqBrkrLogAppendChk.setText(resources.getString("mqBrkrLogAppendChk_text"));
    mqBrkrLogAppendChk.setPropertyName("mqBrkrLogAppend");
    mqEnabledChk.setLocation((Point) resources.getObject("mqEnabledChk_location"));
    mqEnabledChk.setSize((Point) resources.getObject("mqEnabledChk_size"));
    mqEnabledChk.setTabIndex(resources.getInt("mqEnabledChk_tabIndex"));
    mqEnabledChk.setText(resources.getString("mqEnabledChk_text"));
    mqEnabledChk.setPropertyName("mqEnabled");
    mqBrkrLogFileOfDlg.setCheckFileExists(false);
    mqBrkrLogFileOfDlg.setDefaultExt("log");
    mqBrkrLogFileOfDlg.addOnFileOk(new CancelEventHandler(this, "mqBrkrLogFileOfDlg_fileOk"));
    // The two OpenFileDialogs are not controls, so they are not listed here. The button handlers
    // show them on demand.
    this.setNewControls(new Control[]
    {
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
      mqSrvrLogFileTxt
    });
  }

  /**
   * The dialog result is ignored here. Cancelling leaves the text field untouched because fileOk
   * is not raised.
   */
  private void mqSrvrLogFileBtn_click(Object sender, Event e)
  {
    // browse for the MQ server log file name
    mqSrvrLogFileOfDlg.showDialog();
  }

  /**
   * Replaces whatever was typed with the full path chosen in the dialog. The event is not
   * cancelled, so the dialog closes normally.
   */
  private void mqSrvrLogFileOfDlg_fileOk(Object sender, CancelEvent e)
  {
    String fName = mqSrvrLogFileOfDlg.getFileName();
    mqSrvrLogFileTxt.setText(fName);

  }

  private void mqBrkrLogFileBtn_click(Object sender, Event e)
  {
    // browse for the MQ broker log file name
    mqBrkrLogFileOfDlg.showDialog();
  }

  /**
   * Same as the server handler: the accepted path overwrites the broker log field.
   */
  private void mqBrkrLogFileOfDlg_fileOk(Object sender, CancelEvent e)
  {
    String fName = mqBrkrLogFileOfDlg.getFileName();
    mqBrkrLogFileTxt.setText(fName);
  }

  /**
   * @see com.galletro.vj.controls.util.IBoundContext#setContext(Object)
   */
  public void setContext(Object co) throws XPropertyException
  {
    // The context must be a UBTMMCClient; any other type fails with a ClassCastException.
    m_clientObj = (UBTMMCClient) co;

    m_clientObj.getServerObject();

    // set the validity checker of properties

    mqSrvrLogFileTxt.setValidityChecker(
      new UBValidityChecker(m_clientObj, mqSrvrLogFileTxt.getPropertyName()));
    mqBrkrLogFileTxt.setValidityChecker(
      new UBValidityChecker(m_clientObj, mqBrkrLogFileTxt.getPropertyName()));
    // Repeats the check in onCreateControl for a context that arrives after the control exists.
    if (m_clientObj.remoteConnection())
    {
      mqSrvrLogFileBtn.setEnabled(false);
      mqBrkrLogFileBtn.setEnabled(false);
    }
  }

  /**
   * ClassInfo is used to support the Properties window for
   * the Windows Form Designer.
   */
  public static class ClassInfo extends UserControl.ClassInfo
  {
  }

}
