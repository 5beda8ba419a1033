/*
 * Exposes this package's localized strings as public static String fields. They are filled once,
 * when the class is first initialized, from the messages bundle named by BUNDLE_NAME, and other
 * classes read the fields directly.
 */
package com.lanronia.change.common.jobs.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{

   private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.util.messages"; //$NON-NLS-1$

   private Messages()
   {
      // Do not instantiate
   }

   static
   {
      // NLS fills each public static String field from the bundle key with the same name, so
      // renaming a field means renaming its key in the bundle too.
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }

   public static String ChangeEMFUtil_BackupFailed;
   public static String ChangeEMFUtil_ErrorLoadingFile;
   public static String ChangeEMFUtil_FailedToSave;
   public static String ChangeEMFUtil_LoadingOfBackupSucceded;

   public static String ChangeJobNotificationService_SendingNotifications;
   public static String ChangeJobSaveService_DuplicateNameFound;
   public static String ChangeJobSaveService_ErrorRealeasingTheLock;
   public static String ChangeJobSaveService_ErrorWhileWaitingToTryAgain;
   /**
    * ChangeJobSaveUtils uses this as a MessageFormat pattern with the cache name as its single
    * argument to build the index cache name.
    */
   public static String ChangeJobSaveService_Index;
   public static String ChangeJobSaveService_UnableToAcquireLock;
   
   public static String General_Datasource_Missing;
   public static String Specific_Datasource_Missing;

   public static String UNTITLED_CONFIG_ARCHIVE;
   public static String UNTITLED_CONFIG_COMPARISON;
   public static String UNTITLED_DATA_COMPARISON;
   public static String UNTITLED_SCHEMA_ARCHIVE;
   public static String UNTITLED_SCHEMA_COMPARISON;
   public static String UNTITLED_SCHEMA_MIGRATION;
   public static String UNTITLED_MASKER_EXTRACT;
   public static String UNTITLED_PUBLISHED_DATASOURCE;
   public static String XML_Malformed_Form;
   
   public static String NoLicenseDialogTitle;
   /**
    * ConfigLicenseManager binds this with the current edition's display name as its one argument.
    */
   public static String NoLicenseDialogMessage;
   
   public static String TimeEstimation_AboutNAndAHalfHours;
   public static String TimeEstimation_AboutNHours;
   public static String TimeEstimation_AboutNMinutes;
   public static String TimeEstimation_AboutOneMinute;
   public static String TimeEstimation_AboutOneHour;
   public static String TimeEstimation_LessThanOneMinute;
   public static String TimeEstimation_NA;
}
