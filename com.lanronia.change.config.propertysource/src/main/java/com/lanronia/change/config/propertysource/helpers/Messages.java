package com.lanronia.change.config.propertysource.helpers;

import org.eclipse.osgi.util.NLS;

/**
 * Externalizes strings used in this package
 *
 */
public class Messages extends NLS {
  private static final String BUNDLE_NAME = "com.lanronia.change.config.propertysource.helpers.messages"; //$NON-NLS-1$

  /**
   * Filled at class load from the key of the same name. DefaultDBMSVersion binds the server alias
   * into it.
   */
  public static String DefaultDBMSVersion_ConnectionFailedError;
  
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    
  }

  private Messages() {
  }
}
