/*
 * Holds this package's localized strings. When the class is first loaded, NLS fills each public
 * static String field from the bundle named by BUNDLE_NAME, matching field names to keys.
 */
package com.lanronia.change.config.propertysource.descriptor;

import org.eclipse.osgi.util.NLS;

/**
 * Externalizes strings used in this package
 *
 */
public final class Messages extends NLS {
  private static final String BUNDLE_NAME = "com.lanronia.change.config.propertysource.descriptor.messages"; //$NON-NLS-1$

  public static String ArchivedConfigurationPropertySource_ArchiveSyncUnsupported;
  public static String DefaultPropertySourceDescriptor_INVALID_EXTENSION_POINT_ERROR;
  public static String DefaultPropertySourceDescriptor_INSUFFICIENT_PRIVILEGES_OPEN_API_CONFIG;
  
  public static String DefaultPropertySourceDescriptor_PROPERTY_SOURCE_LOAD_FAILED_MESSAGE;

  public static String ComparisonItemReader_Property_Group;

  static {
    // initialize messages
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Private so the class is never instantiated; its fields are only read statically.
   */
  private Messages() {

  }
}
