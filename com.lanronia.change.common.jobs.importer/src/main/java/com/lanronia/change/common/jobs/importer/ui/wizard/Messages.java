/*
 * Loads the wizard's localized strings from the messages bundle in this package into the public
 * static fields when the class is first used. NLS fills each field whose name matches a key in the
 * bundle.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * Helper class to pull strings from properties messages.properties
 */
public class Messages extends NLS
{
   private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.importer.ui.wizard.messages"; //$NON-NLS-1$

   public static String ChooseImportJobsWorkspaceDialog_WorkspaceSelection;
   
   public static String ChooseImportJobsWorkspaceDialog_DoesntExist;
   
   public static String JobsImportWizard_ImportJobTitle;
   
   public static String JobsImportWizard_WizardWindowTitle;
   
   public static String WelcomeImportWizard_ImportWorkspaceWizardTitle;
   
   public static String WorkspaceImportDialog_RestartMessage;
   
   public static String WorkspaceImportDialog_RestartTitle;
   
   public static String JobsImportWizard_TreePageName;

   public static String JobsImportWizard_TreePageTitle;

   public static String JobsImportWizard_TreePageDescription;
   
   public static String JobsImportWizard_DependencyPageTitle;

   public static String JobsImportWizard_DependencyPageDescription;
      
   /**
    * Runs once, at class initialization, before any field is read.
    */
   static
   {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }
   
   /**
    * The private constructor prevents instances; only the static fields are used.
    */
   private Messages()
   {
   }
}
