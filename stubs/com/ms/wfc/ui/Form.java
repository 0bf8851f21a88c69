// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutFocusTraversalPolicy;

/**
 * A panel (null layout) holding controls where their setLocation and setSize put them. Tab
 * follows the controls' tab indexes. The text is the title when shown as a dialog.
 */
public class Form extends Control
{
  private boolean created;
  private int dialogResult;
  private JDialog dialog;

  public Form()
  {
    super(new JPanel(null));
    JComponent panel = getPeer();
    panel.setFocusTraversalPolicyProvider(true);
    panel.setFocusTraversalPolicy(new TabOrder(panel));
    panel.addHierarchyListener(e ->
    {
      if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0
        && panel.isDisplayable() && !created)
      {
        created = true;
        onCreateControl();
      }
    });
  }

  /**
   * Called once, when the panel first becomes displayable. Does nothing here.
   */
  public void onCreateControl()
  {
  }

  /**
   * Replaces the form's controls with these.
   */
  public void setNewControls(Control[] controls)
  {
    JComponent panel = getPeer();
    panel.removeAll();
    for (Control c : controls)
    {
      panel.add(c.getPeer());
    }
    panel.revalidate();
    panel.repaint();
  }

  /**
   * Shows the form in a modal dialog titled with its text, centred.
   *
   * @return the result given to setDialogResult, 2 (Cancel) when closed by the close box
   */
  public int showDialog()
  {
    Window owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    dialogResult = 2;
    dialog = new JDialog(owner, getText(), Dialog.ModalityType.APPLICATION_MODAL);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.setContentPane(getPeer());
    dialog.pack();
    dialog.setLocationRelativeTo(owner);
    dialog.setVisible(true);
    dialog = null;
    return dialogResult;
  }

  /**
   * Stores the result and closes the dialog shown by showDialog.
   */
  public void setDialogResult(int result)
  {
    dialogResult = result;
    if (dialog != null)
    {
      dialog.dispose();
    }
  }

  /**
   * Orders the panel's components by the tab index of the control each belongs to. The order
   * must be total (the policy finds components by binary search), so ties go by container order.
   */
  private static final class TabOrder extends LayoutFocusTraversalPolicy
  {
    TabOrder(Container panel)
    {
      setComparator((a, b) -> Arrays.compare(key(panel, a), key(panel, b)));
    }

    /**
     * The tab index of the control on the panel that holds c, then the child indexes from the
     * panel down to c; empty, so first, for the panel itself.
     */
    private static int[] key(Container panel, Component c)
    {
      List<Integer> key = new ArrayList<>();
      for (Component p = c; p != panel && p != null && p.getParent() != null; p = p.getParent())
      {
        key.add(0, Arrays.asList(p.getParent().getComponents()).indexOf(p));
        if (p.getParent() == panel)
        {
          Object control = p instanceof JComponent
            ? ((JComponent) p).getClientProperty(Control.class) : null;
          key.add(0, control instanceof Control ? ((Control) control).getTabIndex() : 0);
        }
      }
      return key.stream().mapToInt(Integer::intValue).toArray();
    }
  }

  /**
   * Class information for the form designer; empty.
   */
  public static class ClassInfo
  {
  }
}
