/*
 * Holds the localized report labels for comparison results, loaded through Eclipse NLS. The static
 * block fills each public static String field from the messages bundle entry whose key matches the
 * field name, and the private constructor prevents instances.
 */
package com.lanronia.change.schema.export.report.jobinfo.results.comparison;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
  private static final String BUNDLE_NAME = "com.lanronia.change.schema.export.report.jobinfo.results.comparison.messages"; //$NON-NLS-1$
  public static String EXISTS_ON_SOURCE;
  public static String EXISTS_ON_TARGET;
  public static String EXISTS_ON_BOTH;
  public static String NONE;
  public static String CREATE;
  public static String DROP;
  public static String ALTER;
  public static String EXTENDED_ALTER;
  public static String DEPENDENCIES;
  public static String INCOMPATIBLE_CREATE;
  public static String INCOMPATIBLE_ALTER;
  public static String RECREATE;
  public static String ObjectName;

  static
  {
    NLS.initializeMessages( BUNDLE_NAME, Messages.class );
  }

  private Messages()
  {
  }
}
