/*
 * Holds the find dialog's localized labels. When the class loads, the static block has NLS fill
 * each public static field from the bundle key with the same name.
 */
package com.lanronia.change.common.ui.search;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for the find dialog and
 * related classes.
 * 
 */
public class Messages
    extends NLS {
  private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.search.messages"; 
  public static String Find;
  public static String Options;
  public static String Case_Sensitive;
  public static String Whole_Word;
  public static String Regular_Expressions;

  public static String Close;
  
  static {
    // initialize resource bundle 
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {
  }
}
