package com.lanronia.change.config.archive;

/**
 * PreferenceConstants 
 */
@SuppressWarnings("nls")
public final class PreferenceConstants {

  /** P_ARCHIVENOVALUE_DEFAULT_PROPERTY_VALUE preference constants */
  public static final String P_ARCHIVENOVALUE_DEFAULT_PROPERTY_VALUE = "P_ARCHIVENOVALUE_DEFAULT_PROPERTY_VALUE";
 
  /** CONFIG_ARCHIVE_PURGE_VERSIONS preference constants */
  public static final String CONFIG_ARCHIVE_PURGE_VERSIONS = "CONFIG_ARCHIVE_PURGE_VERSIONS";
  
  /** CONFIG_ARCHIVE_PURGE_VERSIONS_ID preference constants */
  public static final String CONFIG_ARCHIVE_PURGE_VERSIONS_ID = "CONFIG_ARCHIVE_PURGE_VERSIONS_ID";

  /** P_ARCHIVENOVALUE_DEFAULT_PROPERTY_VALUE preference value */
  public static final boolean P_ARCHIVENOVALUE_DEFAULT_PROPERTY_VALUE_VALUE = false;


  /**
   * Constructor. Do not instantiate this class.
   */
  private PreferenceConstants() {
    
  }
}
