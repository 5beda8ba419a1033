package com.lanronia.change.jobs.decorators;

import org.eclipse.osgi.util.NLS;

/**
 * Message externalization support class for the com.lanronia.change.jobs.decorators package.
 */
public class Messages extends NLS {
   /**
    * Base name of the properties bundle. NLS fills each public static String field below from the
    * key with the same name.
    */
   private static final String BUNDLE_NAME = "com.lanronia.change.jobs.decorators.messages"; //$NON-NLS-1$

   /**
    * Job group text in the label decorator preference page.
    */
   public static String LabelDecoratorPreferencePage_JobDecorationText;
   /**
    * Link text in the label decorator preference page.
    */
   public static String LabelDecoratorPreferencePage_LabelDecPrefPageLink;
   /**
    * General link description in the label decorator preference page.
    */
   public static String LabelDecoratorPreferencePage_LinkDescriptionText;
   /**
    * Name of the "Project" checkbox in the label decorator preference page.
    */
   public static String LabelDecoratorPreferencePage_Project;
   
   static {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }

   /**
    * Not instantiated; the messages are read through the static fields.
    */
   private Messages() {
   }

   
}
