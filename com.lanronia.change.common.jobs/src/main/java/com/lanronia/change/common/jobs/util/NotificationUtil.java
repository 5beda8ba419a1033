package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.notifications.api.INotifier;
import com.lanronia.change.notifications.api.INotifierDefaults;
import com.lanronia.change.notifications.api.ThresholdEnum;

import java.util.Collection;
import java.util.Map;

/**
 * Utility class for notification requirements.
 */
public class NotificationUtil
{
   
   /**
    * Checks if the notificator plugin is allowed with a given ChangeEdition
    * 
    * @param notifier The notification plugin to be checked
    * @return <code>true</code> - if the plugin can run, <code>false</code> otherwise
    */
   public static boolean checkNotificator(INotifier notifier)
   {
      // With the custom plugin feature every notifier is allowed, so the class name checks below
      // are skipped.
      boolean customNotificationAllowed = EditionManager.isAllowed(EFeature.CUSTOM_NOTIFICATION_PLUGINS);
      if (customNotificationAllowed) // all third party plugins are allowed
      {
         return true;
      }      
      
      // From here on notifier must be non-null, because its class name is read.
      boolean emailNotificationAllowed = EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION);
      // Notifiers are matched by exact class name, so subclasses do not match. The email feature
      // also enables the file system notifier.
      if (emailNotificationAllowed && 
         (notifier.getClass().getName().equals("com.lanronia.change.notifications.email.impl.EMailNotifier") || 
          notifier.getClass().getName().equals("com.lanronia.change.notifications.filesystem.impl.FileSystemNotifier"))) 
      {
         return true;
      }
      
      // The system tray notifier is allowed in every edition.
      if (notifier.getClass().getName().equals("com.lanronia.change.notifications.systemtray.impl.SystemTrayNotification"))
      {
         return true;
      }      
      
      return false;
   }
   
   public static boolean isEmailNotifier(INotifier notifier)
   {
      // A null notifier is not an email notifier.
      return notifier != null ?  notifier.getClass().getName().equals("com.lanronia.change.notifications.email.impl.EMailNotifier") : false;
   }
   
   /**
    * Returns <code>true</code> if at least one notifier is enabled for given job. <code>false</code> otherwise
    * 
    * @param job given job
    * @return <code>true</code> - if at least one notifier can run, <code>false</code> otherwise
    */
   public boolean isNotifierEnabled(ChangeJob job)
   {
      if (job != null)
      {            
         // The job's notification map must not be null. The loop stops at the first enabled
         // notifier.
         Collection<NotifierData> notifiers = job.getNotificationDataMap().values();
         
         for (NotifierData notifier : notifiers)
         {
            if (notifier.isEnabled())
            {
               return true;
            }
         }         
      }   
      return false;
   }
   
   /**
    * Creates a <code>NotifierData</code> with the default configurations from the given defaults.
    * @param defaults the notifier defaults
    * @return the created notifier data
    */
   public static NotifierData createNotifierData (INotifierDefaults defaults){
      // A new NotifierData is created on every call, so the defaults are copied rather than
      // shared.
      final NotifierData nd = ChangeJobFactory.eINSTANCE.createNotifierData();
      
      nd.setEnabled(defaults.isEnabled());
      nd.setNotificationOn(defaults.getNotificationOn());
      nd.setReportType(defaults.getReportType());
      nd.setIncludeLogs(defaults.isIncludeLogsAlways());
      nd.setRunFor(defaults.getRunFor());
      
      // Add thresholds to notifier.
      nd.getNotificationThresholds().clear();
      // A null or empty threshold list means every ThresholdEnum value applies. Names are stored
      // lower-cased, so a name "ABC" is stored as "abc".
      if (defaults.getNotificationThresholds() != null && !defaults.getNotificationThresholds().isEmpty()){
         for (final ThresholdEnum t : defaults.getNotificationThresholds()){
            nd.getNotificationThresholds().add(t.getName().toLowerCase());
         }
      }
      else{
         // by default, we'll consider that all notifications should be sent.
         for (final ThresholdEnum t : ThresholdEnum.values()){
            nd.getNotificationThresholds().add(t.getName().toLowerCase());
         }
      }

      // Add name-value pairs to notifier.
      if (defaults.getNotificationProperties() != null){
         // Properties are copied one entry at a time. A null property map adds none.
         for (final Map.Entry<String, String> e : defaults.getNotificationProperties().entrySet()){
            nd.setNotificationProperty(e.getKey(), e.getValue());
         }
      }
      
      return nd;
   }

}
