package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.licensing.CMLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Config license manager
 *
 */

public final class ConfigLicenseManager
{
   private static final String CONFIG_COMPARE = "change.config.comparison";
   private static final String CONFIG_ARCHIVE =  "change.config.archive";
   private static final String CONFIG_STANDARD = "change.config.standard";
   
   private  ConfigLicenseManager(){ }   
      
   /**
    * Returns whether a job is configed for licensed use
    * 
    * @param jobIdentifier the job identifier
    * @return true, if licensed, false otherwise
    */
   public static boolean isJobLicensed(String jobIdentifier)
   {
      // Identifiers other than the three configuration constants need no feature and always count
      // as licensed.
      if(CONFIG_ARCHIVE.equals(jobIdentifier))
      {
         return EditionManager.isAllowed(EFeature.ARCHIVE_CONFIGURATION);
      }else if(CONFIG_COMPARE.equals(jobIdentifier))
      {
         return EditionManager.isAllowed(EFeature.COMPARE_CONFIGURATIONS);
      }else if(CONFIG_STANDARD.equals(jobIdentifier))
      {
         return EditionManager.isAllowed(EFeature.CONFIGURATION_STANDARD);
      }else
      {
         return true;
      }
   }
   
   /**
    * This works like isJobLicensed but takes a job type. It checks the type's numeric value.
    */
   public static boolean isJobLicenced(EnumJobType jobType)
   {
      // Only values 1 and 2 are mapped to features. Every other job type value is reported as
      // licensed.
      switch(jobType.getValue())
      {
         case 1:
            return EditionManager.isAllowed(EFeature.ARCHIVE_CONFIGURATION);
         case 2:
            return EditionManager.isAllowed(EFeature.COMPARE_CONFIGURATIONS);
         default:
            return true;
      }
   }
   
   /**
    * Returns whether a feature is licensed for use
    *
    * @param feature the feature
    * @return true, if licensed, false otherwise
    */
   public static boolean isJobLicensed(EFeature feature)  
   {     
      return  EditionManager.isAllowed(feature);      
   }
   
   /**
    * Display an information message when user tries to run a licensed job
    */
   public static void showNoLicenseMessage()
   {
      // Must run on the UI thread while a workbench window is active. Otherwise no shell is
      // available.
      final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      // The message's placeholder is filled with the display name of the current edition.
      MessageDialog.openInformation(shell, 
                                    Messages.NoLicenseDialogTitle,
                                    Messages.bind(Messages.NoLicenseDialogMessage, 
                                    CMLicenseManager.get().getEdition().getDisplayName()));  
   }
}
