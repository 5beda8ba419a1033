/*
 * Holds the localized strings for this package; NLS fills each public static field from the bundle
 * entry with the same key.
 */
package com.lanronia.change.compliance.ui.view.model.impl;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS 
{
   private static final String BUNDLE_NAME = "com.lanronia.change.compliance.ui.view.model.impl.messages"; //$NON-NLS-1$
   
   public static String ComplianceColumn_JobColumnTitle;
   public static String ComplianceColumn_LastFailedColumnTitle;
   public static String ComplianceColumn_LastRunColumnTitle;
   public static String ComplianceColumn_NeverDateLabel;
   public static String Project;

   /**
    * Runs once when the class loads, so the fields are populated before any of them is first read.
    */
   static 
   {
      // initialize resource bundle
      NLS.initializeMessages( BUNDLE_NAME, Messages.class );
   }

   private Messages() 
   {
   }
}
