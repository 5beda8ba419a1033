/*
 * Holds the archiver's localized strings. The static block fills each public static String field
 * from the same-named key in the algorithm messages bundle when the class first loads.
 */
package com.lanronia.change.schema.archive.algorithm;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.algorithm.messages"; //$NON-NLS-1$

  public static String SchemaArchiver_ExtractingDDL;
  public static String SchemaArchiver_NoSourceError;
  public static String SchemaArchiver_NoDatasourceLicenseError;
  public static String SchemaArchiver_NewUnsavedVersion;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {
  }
}
