/*
 * Holds the localized strings for the welcome package.
 */
package com.lanronia.change.config.comparison.editor.welcome;

import org.eclipse.osgi.util.NLS;

public class Messages
{
   private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.welcome.messages"; //$NON-NLS-1$ 
   /**
    * NLS fills this static field from the bundle key of the same name.
    */
   public static String       ConfigComparisonJobTypeDescriptor_EWelcomeJobType;

   static
   {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }

   private Messages()
   {
   }
}
