/*
 * Holds the option category names as translatable strings, which NLS fills from the bundle below
 * when the class loads.
 */
package com.lanronia.change.config.archive.options;

import org.eclipse.osgi.util.NLS;

/** Options Messages */
public class Messages extends NLS {
  /**
   * Each field name must match a key in this bundle.
   */
  private static final String BUNDLE_NAME =
      "com.lanronia.change.config.archive.options.messages"; // $NON-NLS-1$

  public static String ConfigArchiveOptionsManager_DDLCategoryName;
  public static String ConfigArchiveOptionsManager_AutomaticPurgeCategoryName;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {}
}
