/*
 * Holds this package's localized texts: when the class loads, NLS fills each public static field
 * from the messages bundle entry with the same name.
 */
package com.lanronia.change.config.standard.editor.model.impl;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  private static final String BUNDLE_NAME = "com.lanronia.change.config.standard.editor.model.impl.messages"; //$NON-NLS-1$

  public static String DefaultConfigStandardModel_StaticStandardSource;
  public static String DefaultNestedStandardSource_EMPTY_VERSION;
  public static String DefaultConfigStandardModel_WrongArchiveType;
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {
  }
}
