package com.lanronia.change.config.archive.options;

/**
 * Holds only constants, so it is never instantiated.
 */
public final class ConfigArchiveOptionsConstants {
  /** Name constants for option manager to access some of the options. */
  public static final String CONFIG_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME =
      "CONFIG_ARCHIVE_DDL_EXTRACT_CATEGORY_NAME"; // $NON-NLS-1$
  /**
   * Matched against option names both in ConfigArchiveOptionsManager.isValid and when loading
   * preference values.
   */
  public static final String GENERATE_DDL_NAME = "GenerateDDLOption"; // $NON-NLS-1$

  private ConfigArchiveOptionsConstants() {}
}
