/*
 * Holds the localized texts used by the command-line schema archive job. When the class loads, NLS
 * fills each public static String field from the properties bundle named below, matching bundle
 * keys to field names.
 */
package com.lanronia.change.schema.archive.commandLine;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  private Messages() {
    // do nothing
  }
  /**
   * Bundle base name passed to NLS.initializeMessages in the static block below.
   */
  private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.commandLine.messages"; //$NON-NLS-1$

  public static String SchemaArchiveCommandLineJob_ArchiveSaveError;

  public static String SchemaArchiveCommandLineJob_Failed;

  public static String SchemaArchiveCommandLineJob_Lock_Failed_on_file;

  public static String SchemaArchiveCommandLineJob_SchemaArchiveJobFailed;

  public static String SchemaArchiveCommandLineJob_Success;

  public static String SchemaArchiveCommandLineJob_Error_testing_connection;

  public static String SchemaArchiveCommandLineJob_ArchiveNotRefinedError;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }
}
