package com.galletro.vj.explorer;

import com.galletro.common.guiproperties.GUIMetaSchema;
import com.galletro.vj.util.AbstractGrandMMCClient;
import com.galletro.vj.util.PropertyDialog;
import com.ms.wfc.ui.MessageBox;

/**
 * Asks for the name of a new child of a node, offering the server's suggestion. OK closes it
 * only with a name that the checker accepts.
 */
public class AddNewPromptDialog extends PropertyDialog
{
  private final NewNameChecker m_Checker;

  public AddNewPromptDialog(String p_Name, AbstractGrandMMCClient p_Node, GUIMetaSchema p_Schema,
      NewNameChecker p_Checker, Object p_Properties)
  {
    super("New child of " + p_Node.getDisplayName(), new String[] { "Name:" },
        new String[] { p_Name });
    m_Checker = p_Checker;
  }

  public String getNewName()
  {
    return getValue(0);
  }

  protected boolean isAcceptable()
  {
    if (m_Checker.isValidValue(getNewName()))
      return true;
    // 48 = OK button with a warning icon
    MessageBox.show("The name \"" + getNewName()
        + "\" cannot be used: it is empty, holds a space or is in use.", "New", 48);
    return false;
  }
}
