/*
 * Builds a settings panel for the advanced server options: four text fields, one debug radio
 * group, one debugger check box and a size field, each paired with a caption label. The
 * constructor calls initForm, which reads each control's position, size, tab index and text from a
 * resource set named after the class. It then gives every input control the property name it is
 * tied to, or a choice name for each radio button. Finally it attaches the controls to the panel,
 * nesting the radio buttons inside their radio set.
 */
package com.galletro.vj.webspeed;

import com.ms.wfc.core.Container;
import com.ms.wfc.core.IResourceManager;
import com.ms.wfc.core.ResourceManager;
import com.ms.wfc.ui.Label;
import com.galletro.vj.controls.BoundCheckBox.BoundCheckBox;
import com.galletro.vj.controls.BoundRadioSet.BoundRadioButton;
import com.galletro.vj.controls.BoundRadioSet.BoundRadioSet;
import com.galletro.vj.controls.BoundTextField.BoundTextField;

/**
 * A WFC user control with no public methods of its own; all of its setup happens once, inside the
 * constructor.
 */
public class WSSrvrAdvancedPanel extends com.ms.wfc.ui.UserControl
{
	Container components = new Container();
	/**
	 * Each of these text fields gets a property name in initForm, and its built-in label is shrunk
	 * to width 0 because a separate Label beside it supplies the caption.
	 */
	BoundTextField applicationURLTxt = new BoundTextField();
	BoundTextField defaultCookiePathTxt = new BoundTextField();
	BoundTextField defaultCookieDomainTxt = new BoundTextField();
	BoundTextField fileUploadDirectoryTxt = new BoundTextField();
	Label applicationURLLbl = new Label();
	Label defaultCookiePathLbl = new Label();
	Label defaultCookieDomainLbl = new Label();
	Label fileUploadDirLbl = new Label();
	/**
	 * The radio set carries the property name srvrDebug, while each of the three buttons below
	 * carries only a choice name: default, enabled or disabled.
	 */
	BoundRadioSet srvrDebugRdoSet = new BoundRadioSet();
	BoundRadioButton srvrDebugDefaultRdo = new BoundRadioButton();
	BoundRadioButton srvrDebugEnabledRdo = new BoundRadioButton();
	BoundRadioButton srvrDebugdisabledRdo = new BoundRadioButton();
	/**
	 * Bound through the property name debuggerEnabled; unlike the text fields, it takes its
	 * caption from its own text rather than a neighbouring Label.
	 */
	BoundCheckBox debuggerEnabledChk = new BoundCheckBox();
	Label binaryUploadMaxSizeLbl = new Label();
	BoundTextField binaryUploadMaxSizeTxt = new BoundTextField();
/**
 * initForm must run after super() so the base control exists before size, text and child controls
 * are applied to it.
 */
public WSSrvrAdvancedPanel() {
	super();
	initForm();
}
/**
 * This method initializes the class' visual components.
 */
private void initForm() {
	// Every resource key is the field name plus a suffix, for example applicationURLTxt_location
	// or this_size, so renaming a field means renaming its resource entries to match. The location
	// and size objects are cast to Point.
	IResourceManager resources = new ResourceManager(this, "WSSrvrAdvancedPanel");
	this.setSize((com.ms.wfc.ui.Point)resources.getObject("this_size"));
	this.setText(resources.getString("this_text"));
	// All controls are configured the same way: location, size and tab index from resources, then
	// text, then a binding name where the control has one.
	this.applicationURLTxt.setLocation((com.ms.wfc.ui.Point)resources.getObject("applicationURLTxt_location"));
	this.applicationURLTxt.setSize((com.ms.wfc.ui.Point)resources.getObject("applicationURLTxt_size"));
	this.applicationURLTxt.setTabIndex(resources.getInt("applicationURLTxt_tabIndex"));
	this.applicationURLTxt.setText(resources.getString("applicationURLTxt_text"));
	// The string passed to setPropertyName is the binding key, not display text, so it must match
	// the property name exactly as written.
	this.applicationURLTxt.setPropertyName("applicationURL");
	// A width of 0 leaves all of the control's width to the text box, since applicationURLLbl
	// supplies the visible caption.
	this.applicationURLTxt.setLabelWidth(0);
	this.defaultCookiePathTxt.setLocation((com.ms.wfc.ui.Point)resources.getObject("defaultCookiePathTxt_location"));
	this.defaultCookiePathTxt.setSize((com.ms.wfc.ui.Point)resources.getObject("defaultCookiePathTxt_size"));
	this.defaultCookiePathTxt.setTabIndex(resources.getInt("defaultCookiePathTxt_tabIndex"));
	this.defaultCookiePathTxt.setText(resources.getString("defaultCookiePathTxt_text"));
	this.defaultCookiePathTxt.setPropertyName("defaultCookiePath");
	this.defaultCookiePathTxt.setLabelWidth(0);
	this.defaultCookieDomainTxt.setLocation((com.ms.wfc.ui.Point)resources.getObject("defaultCookieDomainTxt_location"));
	this.defaultCookieDomainTxt.setSize((com.ms.wfc.ui.Point)resources.getObject("defaultCookieDomainTxt_size"));
	this.defaultCookieDomainTxt.setTabIndex(resources.getInt("defaultCookieDomainTxt_tabIndex"));
	this.defaultCookieDomainTxt.setText(resources.getString("defaultCookieDomainTxt_text"));
	this.defaultCookieDomainTxt.setPropertyName("defaultcookieDomain");
	this.defaultCookieDomainTxt.setLabelWidth(0);
	this.fileUploadDirectoryTxt.setLocation((com.ms.wfc.ui.Point)resources.getObject("fileUploadDirectoryTxt_location"));
	this.fileUploadDirectoryTxt.setSize((com.ms.wfc.ui.Point)resources.getObject("fileUploadDirectoryTxt_size"));
	this.fileUploadDirectoryTxt.setTabIndex(resources.getInt("fileUploadDirectoryTxt_tabIndex"));
	this.fileUploadDirectoryTxt.setText(resources.getString("fileUploadDirectoryTxt_text"));
	this.fileUploadDirectoryTxt.setPropertyName("fileUploadDirectory");
	this.fileUploadDirectoryTxt.setLabelWidth(0);
	this.applicationURLLbl.setLocation((com.ms.wfc.ui.Point)resources.getObject("applicationURLLbl_location"));
	this.applicationURLLbl.setSize((com.ms.wfc.ui.Point)resources.getObject("applicationURLLbl_size"));
	this.applicationURLLbl.setTabIndex(resources.getInt("applicationURLLbl_tabIndex"));
	// Labels still receive a tab index from resources, but tab stop is turned off so keyboard
	// focus passes over them to the input fields.
	this.applicationURLLbl.setTabStop(false);
	this.applicationURLLbl.setText(resources.getString("applicationURLLbl_text"));
	this.defaultCookiePathLbl.setLocation((com.ms.wfc.ui.Point)resources.getObject("defaultCookiePathLbl_location"));
	this.defaultCookiePathLbl.setSize((com.ms.wfc.ui.Point)resources.getObject("defaultCookiePathLbl_size"));
	this.defaultCookiePathLbl.setTabIndex(resources.getInt("defaultCookiePathLbl_tabIndex"));
	this.defaultCookiePathLbl.setTabStop(false);
	this.defaultCookiePathLbl.setText(resources.getString("defaultCookiePathLbl_text"));
	this.defaultCookieDomainLbl.setLocation((com.ms.wfc.ui.Point)resources.getObject("defaultCookieDomainLbl_location"));
	this.defaultCookieDomainLbl.setSize((com.ms.wfc.ui.Point)resources.getObject("defaultCookieDomainLbl_size"));
	this.defaultCookieDomainLbl.setTabIndex(resources.getInt("defaultCookieDomainLbl_tabIndex"));
	this.defaultCookieDomainLbl.setTabStop(false);
	this.defaultCookieDomainLbl.setText(resources.getString("defaultCookieDomainLbl_text"));
	this.fileUploadDirLbl.setLocation((com.ms.wfc.ui.Point)resources.getObject("fileUploadDirLbl_location"));
	this.fileUploadDirLbl.setSize((com.ms.wfc.ui.Point)resources.getObject("fileUploadDirLbl_size"));
	this.fileUploadDirLbl.setTabIndex(resources.getInt("fileUploadDirLbl_tabIndex"));
	this.fileUploadDirLbl.setTabStop(false);
	this.fileUploadDirLbl.setText(resources.getString("fileUploadDirLbl_text"));
	this.srvrDebugRdoSet.setLocation((com.ms.wfc.ui.Point)resources.getObject("srvrDebugRdoSet_location"));
	this.srvrDebugRdoSet.setSize((com.ms.wfc.ui.Point)resources.getObject("srvrDebugRdoSet_size"));
	this.srvrDebugRdoSet.setTabIndex(resources.getInt("srvrDebugRdoSet_tabIndex"));
	// The group box itself is not a tab stop; focus goes to its radio buttons, which keep their
	// own tab indexes.
	this.srvrDebugRdoSet.setTabStop(false);
	this.srvrDebugRdoSet.setText(resources.getString("srvrDebugRdoSet_text"));
	this.srvrDebugRdoSet.setPropertyName("srvrDebug");
	this.srvrDebugDefaultRdo.setLocation((com.ms.wfc.ui.Point)resources.getObject("srvrDebugDefaultRdo_location"));
	this.srvrDebugDefaultRdo.setSize((com.ms.wfc.ui.Point)resources.getObject("srvrDebugDefaultRdo_size"));
	this.srvrDebugDefaultRdo.setTabIndex(resources.getInt("srvrDebugDefaultRdo_tabIndex"));
	this.srvrDebugDefaultRdo.setText(resources.getString("srvrDebugDefaultRdo_text"));
	// The choice names default, enabled and disabled are the values the srvrDebug property can
	// take through this group. The visible captions come separately from resources.
	this.srvrDebugDefaultRdo.setChoiceName("default");
	this.srvrDebugEnabledRdo.setLocation((com.ms.wfc.ui.Point)resources.getObject("srvrDebugEnabledRdo_location"));
	this.srvrDebugEnabledRdo.setSize((com.ms.wfc.ui.Point)resources.getObject("srvrDebugEnabledRdo_size"));
	this.srvrDebugEnabledRdo.setTabIndex(resources.getInt("srvrDebugEnabledRdo_tabIndex"));
	this.srvrDebugEnabledRdo.setText(resources.getString("srvrDebugEnabledRdo_text"));
	this.srvrDebugEnabledRdo.setChoiceName("enabled");
	this.srvrDebugdisabledRdo.setLocation((com.ms.wfc.ui.Point)resources.getObject("srvrDebugdisabledRdo_location"));
	this.srvrDebugdisabledRdo.setSize((com.ms.wfc.ui.Point)resources.getObject("srvrDebugdisabledRdo_size"));
	this.srvrDebugdisabledRdo.setTabIndex(resources.getInt("srvrDebugdisabledRdo_tabIndex"));
	this.srvrDebugdisabledRdo.setText(resources.getString("srvrDebugdisabledRdo_text"));
	this.srvrDebugdisabledRdo.setChoiceName("disabled");
	this.debuggerEnabledChk.setLocation((com.ms.wfc.ui.Point)resources.getObject("debuggerEnabledChk_location"));
	this.debuggerEnabledChk.setSize((com.ms.wfc.ui.Point)resources.getObject("debuggerEnabledChk_size"));
	this.debuggerEnabledChk.setTabIndex(resources.getInt("debuggerEnabledChk_tabIndex"));
	this.debuggerEnabledChk.setText(resources.getString("debuggerEnabledChk_text"));
	// Bound to the debuggerEnabled property, independent of the srvrDebug radio choice above.
	this.debuggerEnabledChk.setPropertyName("debuggerEnabled");
	this.binaryUploadMaxSizeLbl.setLocation((com.ms.wfc.ui.Point)resources.getObject("binaryUploadMaxSizeLbl_location"));
	this.binaryUploadMaxSizeLbl.setSize((com.ms.wfc.ui.Point)resources.getObject("binaryUploadMaxSizeLbl_size"));
	this.binaryUploadMaxSizeLbl.setTabIndex(resources.getInt("binaryUploadMaxSizeLbl_tabIndex"));
	this.binaryUploadMaxSizeLbl.setTabStop(false);
	this.binaryUploadMaxSizeLbl.setText(resources.getString("binaryUploadMaxSizeLbl_text"));
	this.binaryUploadMaxSizeTxt.setLocation((com.ms.wfc.ui.Point)resources.getObject("binaryUploadMaxSizeTxt_location"));
	this.binaryUploadMaxSizeTxt.setSize((com.ms.wfc.ui.Point)resources.getObject("binaryUploadMaxSizeTxt_size"));
	this.binaryUploadMaxSizeTxt.setTabIndex(resources.getInt("binaryUploadMaxSizeTxt_tabIndex"));
	this.binaryUploadMaxSizeTxt.setText(resources.getString("binaryUploadMaxSizeTxt_text"));
	// The maximum upload size is entered as text in a bound text field, like the other fields,
	// rather than through a numeric control.
	this.binaryUploadMaxSizeTxt.setPropertyName("binaryUploadMaxSize");
	this.binaryUploadMaxSizeTxt.setLabelWidth(0);
	// Only direct children of the panel are listed here; the three radio buttons are missing on
	// purpose because they belong to srvrDebugRdoSet. Adding them here as well would take them out
	// of their group.
	this.setNewControls(new com.ms.wfc.ui.Control[] {
		this.binaryUploadMaxSizeTxt, 
		this.binaryUploadMaxSizeLbl, 
		this.debuggerEnabledChk, 
		this.srvrDebugRdoSet, 
		this.fileUploadDirLbl, 
		this.defaultCookieDomainLbl, 
		this.defaultCookiePathLbl, 
		this.applicationURLLbl, 
		this.fileUploadDirectoryTxt, 
		this.defaultCookieDomainTxt, 
		this.defaultCookiePathTxt, 
		this.applicationURLTxt});
	// Parents the radio buttons to the set so they act as one group. The array order here differs
	// from their layout order, and keyboard order follows the tab indexes set above.
	this.srvrDebugRdoSet.setNewControls(new com.ms.wfc.ui.Control[] {
		this.srvrDebugDefaultRdo, 
		this.srvrDebugdisabledRdo, 
		this.srvrDebugEnabledRdo});
}
/**
 * An empty subclass: it inherits all designer metadata from UserControl.ClassInfo and adds no
 * properties or events of its own.
 */
public static class ClassInfo extends com.ms.wfc.ui.UserControl.ClassInfo {
}
}
