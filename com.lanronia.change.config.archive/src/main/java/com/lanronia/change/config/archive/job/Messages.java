/*
 * Holds the translatable message strings for the archive job package as public static fields. NLS
 * fills each field from the bundle named below when the class first loads, so callers such as
 * ConfigArchiveService read them directly.
 */
package com.lanronia.change.config.archive.job;

import org.eclipse.osgi.util.NLS;

/** Internal bundle for translatable string messages. */
public class Messages extends NLS {

  /**
   * Base name of the properties bundle; each field name must match a key in it for NLS to fill
   * that field.
   */
  private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.job.messages"; //$NON-NLS-1$

  public static String ConfigArchiveReportGenerator_DefaultArchiveJobName;

  public static String ConfigArchiveCommandLineJob_JobName;
  public static String ConfigArchiveCommandLineJob_Failed;
  public static String ConfigArchiveCommandLineJob_Success;

  public static String ConfigArchiveJob_Failure;
  public static String ConfigArchiveJob_Succes;

  public static String ConfigArchiveCommandLineJob_LockFailedException;
  public static String ConfigArchiveJob_ErrorNoProperties;
  public static String ConfigArchiveJob_ErrorNoSource;
  public static String ConfigArchiveJob_InvalidType;
  public static String ConfigArchiveJob_NoDatasourceLicensesAvailable;
  public static String ConfigArchiveJob_ErrorNullPropertySource;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {}
}
