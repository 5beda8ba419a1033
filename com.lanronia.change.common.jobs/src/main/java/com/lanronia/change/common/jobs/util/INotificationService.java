package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.notifications.api.NotificationRunForEnum;

import java.io.File;
import java.util.Map;

/**
 * Service for sending notifications for jobs.
 */
public interface INotificationService
{
   /**
    * Send a notification for the given ChangeJob. The report and notification properties are to be
    * used for the notification defaults.
    * 
    * @param job The ChangeJob for which we want a notification.
    * @param notifierProperties based on notifier ID
    * @param report The report to attach with the notification
    * @param notificationInfoFactory The factory to create INotificationInfos with.
    * @param includeLogs true if logs need to be sent with notification, false other wise
    * @param runFromCommandLine whether the job is run from command line
    * @param runFor On which kind of execution of a job we execute plugin
    */
   void sendNotification(ChangeJob job, Map<String, String> notifierProperties, File report, INotificationInfoFactory notificationInfoFactory, boolean includeLogs, boolean runFromCommandLine, NotificationRunForEnum runFor);

   /**
    * Same as {@link #sendNotification(ChangeJob, Map, File, INotificationInfoFactory, boolean, boolean, NotificationRunForEnum)}
    * but for the given notifier.
    * 
    * @param job The ChangeJob for which we want a notification.
    * @param notifier notifier for which we run notification
    * @param notifierProperties based on notifier ID
    * @param report The report to attach with the notification.
    * @param notificationInfoFactory The factory to create INotificationInfos with.
    * @param includeLogs true if logs need to be sent with notification, false other wise
    * @param runFromCommandLine whether the job is run from command line
    * @param runFor On which kind of execution of a job we execute plugin
    */
   void sendNotification(ChangeJob job, String notifier, Map<String, String> notifierProperties, File report, INotificationInfoFactory notificationInfoFactory, boolean includeLogs, boolean runFromCommandLine, NotificationRunForEnum runFor);  
   
   /**
    * returns true if notification should be sent for the specified job based on threshold. If isRunFormCommandLine true
    * runFor value will be honoured , RunForEnum.BOTH and the runFor enum value
    *
    * @param data notifier data for which check will be made
    * @param properties notifier properties
    * @param isRunFromCommandLine true if job is run from command line.
    * @param runFor On which kind of execution of a job we execute plugin
    * @return true if the notification should be sent, false otherwise
    */
   boolean shouldSendNotification(NotifierData data, Map<String, String> properties, boolean isRunFromCommandLine, NotificationRunForEnum runFor);

}
