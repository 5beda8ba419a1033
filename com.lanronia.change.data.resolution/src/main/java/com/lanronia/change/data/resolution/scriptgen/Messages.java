/*
 * Holds localized message strings; the static block fills each public static field from the bundle
 * entry with the same key.
 */
package com.lanronia.change.data.resolution.scriptgen;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
  private static final String BUNDLE_NAME = "com.lanronia.change.data.resolution.scriptgen.messages";
  
  public static String SyncScriptError;
  
  static
  {
    // initialize resource bundle
    NLS.initializeMessages( BUNDLE_NAME, Messages.class );
  }
  
  private Messages()
  {
  }
  
}
