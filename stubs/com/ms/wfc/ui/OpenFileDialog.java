// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.CancelEventHandler;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFileChooser;

/**
 * A dialog for choosing a file to open (a JFileChooser). Not a control.
 */
public class OpenFileDialog
{
  private boolean checkFileExists = true;
  private String defaultExt = "";
  private String fileName = "";
  private final List<CancelEventHandler> fileOkHandlers = new ArrayList<>();

  /**
   * When on (the default), a chosen file that does not exist is refused.
   */
  public void setCheckFileExists(boolean checkFileExists)
  {
    this.checkFileExists = checkFileExists;
  }

  /**
   * Extension (without the dot) added to a chosen name that has none.
   */
  public void setDefaultExt(String defaultExt)
  {
    this.defaultExt = defaultExt == null ? "" : defaultExt;
  }

  /**
   * The handler runs each time a file is accepted; setting cancel on its event keeps the dialog
   * open.
   */
  public void addOnFileOk(CancelEventHandler handler)
  {
    fileOkHandlers.add(handler);
  }

  /**
   * The absolute path of the file chosen last.
   */
  public String getFileName()
  {
    return fileName;
  }

  /**
   * Shows the dialog until a file is accepted or the user cancels.
   *
   * @return 1 (OK) or 2 (Cancel)
   */
  public int showDialog()
  {
    Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    String before = fileName;
    JFileChooser chooser = new JFileChooser();
    if (!fileName.isEmpty())
    {
      chooser.setSelectedFile(new File(fileName));
    }
    while (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION)
    {
      File file = chooser.getSelectedFile();
      String name = file.getAbsolutePath();
      if (!defaultExt.isEmpty() && file.getName().indexOf('.') < 0)
      {
        name = name + "." + defaultExt;
      }
      if (checkFileExists && !new File(name).exists())
      {
        MessageBox.show(name + "\nFile not found.", "Open", 0x30);
        continue;
      }
      fileName = name;
      CancelEvent e = new CancelEvent();
      for (CancelEventHandler handler : fileOkHandlers)
      {
        handler.invoke(this, e);
      }
      if (!e.cancel)
      {
        return 1;
      }
    }
    fileName = before;
    return 2;
  }
}
