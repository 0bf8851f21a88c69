// Stand-in for WFC (Windows Foundation Classes), handing the work on to Swing.
package com.ms.wfc.ui;

/**
 * A form used as a control inside another form (a page or a composite control).
 */
public class UserControl extends Form
{
  /**
   * Class information for the form designer; empty.
   */
  public static class ClassInfo extends Form.ClassInfo
  {
  }
}
