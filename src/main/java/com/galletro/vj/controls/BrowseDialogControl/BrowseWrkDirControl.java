package com.galletro.vj.controls.BrowseDialogControl;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.Point;
import com.ms.wfc.ui.UserControl;
import javax.swing.JButton;
import javax.swing.JFileChooser;

/**
 * A working directory chooser: its caption (the text), a field with the directory and a
 * "Browse..." button that picks a directory into the field.
 */
public class BrowseWrkDirControl extends UserControl
{
  private static final int GAP = 6;

  private final Label captionLbl = new Label();
  private final Edit directoryTxt = new Edit();
  private final Button browseBtn = new Button();

  public BrowseWrkDirControl()
  {
    captionLbl.setTabStop(false);
    directoryTxt.setTabIndex(0);
    browseBtn.setTabIndex(1);
    browseBtn.setText("Browse...");
    browseBtn.addOnClick(new EventHandler(this, "browseBtn_click"));
    setNewControls(new Control[] {captionLbl, directoryTxt, browseBtn});
  }

  /**
   * The text is the caption on the left.
   */
  public void setText(String text)
  {
    super.setText(text);
    captionLbl.setText(text);
    layOut();
  }

  /**
   * Lays out caption, field and button in the new size.
   */
  public void setSize(Point size)
  {
    super.setSize(size);
    layOut();
  }

  public void setBrowseEnabled(boolean enabled)
  {
    browseBtn.setEnabled(enabled);
  }

  public String getDirectory()
  {
    return directoryTxt.getText();
  }

  public JButton getBrowseButton()
  {
    return (JButton) browseBtn.getPeer();
  }

  /**
   * Caption at its natural width on the left, button at its natural width on the right, the
   * field between them; all as high as the control.
   */
  private void layOut()
  {
    int width = getPeer().getWidth();
    int height = getPeer().getHeight();
    String caption = getText();
    int captionWidth = caption == null || caption.isEmpty()
      ? 0 : captionLbl.getPeer().getPreferredSize().width + GAP;
    int buttonWidth = browseBtn.getPeer().getPreferredSize().width;
    captionLbl.getPeer().setBounds(0, 0, captionWidth, height);
    browseBtn.getPeer().setBounds(width - buttonWidth, 0, buttonWidth, height);
    directoryTxt.getPeer().setBounds(captionWidth, 0,
      Math.max(0, width - captionWidth - buttonWidth - GAP), height);
  }

  private void browseBtn_click(Object sender, Event e)
  {
    JFileChooser chooser = new JFileChooser(getDirectory());
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    if (chooser.showOpenDialog(getPeer()) == JFileChooser.APPROVE_OPTION)
    {
      directoryTxt.setText(chooser.getSelectedFile().getAbsolutePath());
    }
  }
}
