/*
 * Holds localized strings for the comparison editor utilities. NLS fills each public static field
 * from the bundle when the class loads.
 */
package com.lanronia.change.schema.comparison.editor.utils;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
   /**
    * Each field name must match a key in this bundle.
    */
   private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.utils.messages"; //$NON-NLS-1$
   public static String SchemaComparisonErrorHeader;
   public static String SourceArchiveVersionMissing;
   public static String TargetArchiveVersionMissing;
   public static String SchemaArchiveVersionContentMissing;
   public static String SchemaComparisonResultsContentMissing;
   
   static {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }

   private Messages() {
   }
}
