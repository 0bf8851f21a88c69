package com.galletro.vj.webspeed;

import com.ms.wfc.core.Container;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.UserControl;
import com.galletro.common.guiproperties.XPropertyException;
import com.galletro.ubroker.tools.IBTMsgCodes;
import com.galletro.vj.controls.BoundCheckBox.BoundCheckBox;
import com.galletro.vj.controls.BoundComboBox.BoundComboBox;
import com.galletro.vj.controls.BoundTextField.BoundTextField;
import com.galletro.vj.controls.BrowseDialogControl.BrowseWrkDirControl;
import com.galletro.vj.controls.util.IBoundContext;
import com.galletro.vj.ubroker.UBTMMCClient;
import com.galletro.vj.ubroker.UBValidityChecker;

/**
 * <p>Description: GeneralPanel delegate for root node. It contains
 * Port Number, Working Directory, Auto-Start and Operating Mode.</p>
 */
public class WSBrkrGeneralPanel extends UserControl implements IBoundContext, IBTMsgCodes
{
  /**
   * Stays null until setContext supplies the client, so onCreateControl must check for null before
   * using it.
   */
  UBTMMCClient m_clientObj = null;

  /**
   * Runs when the native control is created. If the context is already set and the connection is
   * remote, browsing for the working directory is turned off. setContext makes the same check, so
   * the result holds whichever of the two runs first. Nothing here turns browsing back on.
   */
  public void onCreateControl()
  {
    if (m_clientObj != null)
    {
      if (m_clientObj.remoteConnection())
      {
        wrkDirBrowseCtl.setBrowseEnabled(false);
      }
    }
  }

  public WSBrkrGeneralPanel()
  {
    // This call is required by the Windows Form Designer.
    initForm();

    // Add any constructor code after initForm call
  }

  // The Windows Form Designer modifies the code within the initForm() method. If you
  // need to modify this method, it is recommended that you do so in whole through
  // the Designer, or else you risk the Designer not being able to parse this file
  // properly.
  // NOTE: The following procedure is required by the Windows Form Designer
  // It can be modified using the Windows Form Designer.
  // Do not modify it using the code editor.
  Container components = new Container();
  BoundTextField portNumberTxt = new BoundTextField();
  BrowseWrkDirControl wrkDirBrowseCtl = new BrowseWrkDirControl();
  BoundCheckBox autoStartChk = new BoundCheckBox();
  Label operatingModelbl = new Label();
  Label portNumberLbl = new Label();
  BoundComboBox operatingModeCbo = new BoundComboBox();

  private void initForm()
  {
    IResourceManager resources = new ResourceManager(this, "WSBrkrGeneralPanel");
    this.setSize((Point) resources.getObject("this_size"));
    this.setText(resources.getString("this_text"));
    portNumberTxt.setLocation((Point) resources.getObject("portNumberTxt_location"));
    portNumberTxt.setSize((Point) resources.getObject("portNumberTxt_size"));
    portNumberTxt.setTabIndex(resources.getInt("portNumberTxt_tabIndex"));
    portNumberTxt.setText(resources.getString("portNumberTxt_text"));
    // setContext passes this name to UBValidityChecker, so it must match the property the client
    // object knows by that name.
    portNumberTxt.setPropertyName("portNumber");
    portNumberTxt.setLabelWidth(0);
    wrkDirBrowseCtl.setLocation((Point) resources.getObject("wrkDirBrowseCtl_location"));
    wrkDirBrowseCtl.setSize((Point) resources.getObject("wrkDirBrowseCtl_size"));
    wrkDirBrowseCtl.setTabIndex(resources.getInt("wrkDirBrowseCtl_tabIndex"));
    wrkDirBrowseCtl.setText(resources.getString("wrkDirBrowseCtl_text"));
    autoStartChk.setLocation((Point) resources.getObject("autoStartChk_location"));
    autoStartChk.setSize((Point) resources.getObject("autoStartChk_size"));
    autoStartChk.setTabIndex(resources.getInt("autoStartChk_tabIndex"));
    autoStartChk.setText(resources.getString("autoStartChk_text"));
    autoStartChk.setPropertyName("autoStart");
    operatingModelbl.setLocation((Point) resources.getObject("operatingModelbl_location"));
    operatingModelbl.setSize((Point) resources.getObject("operatingModelbl_size"));
    operatingModelbl.setTabIndex(resources.getInt("operatingModelbl_tabIndex"));
    // Labels are skipped when tabbing; only the input controls take focus.
    operatingModelbl.setTabStop(false);
    operatingModelbl.setText(resources.getString("operatingModelbl_text"));
    portNumberLbl.setLocation((Point) resources.getObject("portNumberLbl_location"));
    portNumberLbl.setSize((Point) resources.getObject("portNumberLbl_size"));
    portNumberLbl.setTabIndex(resources.getInt("portNumberLbl_tabIndex"));
    portNumberLbl.setTabStop(false);
    portNumberLbl.setText(resources.getString("portNumberLbl_text"));
    operatingModeCbo.setLocation((Point) resources.getObject("operatingModeCbo_location"));
    operatingModeCbo.setSize((Point) resources.getObject("operatingModeCbo_size"));
    operatingModeCbo.setTabIndex(resources.getInt("operatingModeCbo_tabIndex"));
    operatingModeCbo.setText(resources.getString("operatingModeCbo_text"));
    operatingModeCbo.setPropertyName("operatingMode");
    // Only controls listed here appear on the panel. Tab order comes from the tabIndex resources,
    // not from this array order.
    this.setNewControls(new Control[]
    {
      operatingModeCbo,
      wrkDirBrowseCtl,
      portNumberLbl,
      operatingModelbl,
      autoStartChk,
      portNumberTxt
    });
  }

  /**
   * @see com.galletro.vj.controls.util.IBoundContext#setContext(Object)
   */
  public void setContext(Object co) throws XPropertyException
  {
    // A context of any other type fails here with a ClassCastException before the field is
    // assigned.
    m_clientObj = (UBTMMCClient) co;

    // set the validity checker of properties
    portNumberTxt.setValidityChecker(
      new UBValidityChecker(m_clientObj, portNumberTxt.getPropertyName()));
    // Repeats the check in onCreateControl for the case where the context arrives after the
    // control already exists.
    if (m_clientObj.remoteConnection())
    {
      wrkDirBrowseCtl.setBrowseEnabled(false);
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
