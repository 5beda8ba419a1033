package com.lanronia.change.common.jobs.util;

import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;

import java.io.File;

/**
 * Service for creating notification info.
 */
public interface INotificationInfoFactory
{
   /**
    * Create notification info based on a few paramaters
    *
    * @param type The type of report
    * @param resultReport the result report
    * @param loggingReport The logging report
    * @return The notification information.
    */
   INotificationInfo createNotificationInfo(NotificationReportTypeEnum type, File resultReport, File loggingReport);
}
