package com.lanronia.change.notifications.api;

import java.util.List;
import java.util.Map;

/**
 * Initial settings a notifier supplies before the user changes anything. Property keys are the
 * replacement tags of NotificationPropertyEnum, such as "$Job_Name".
 */
public interface INotifierDefaults {

	/**
	 * Is enabled by default.
	 *
	 * @return true, if is enabled
	 */
	boolean isEnabled();

	/**
	 * Returns the notification properties. Map should contains keys used as string
	 * replacement in message string.
	 *
	 * @return the notification properties.
	 * @see NotificationPropertyEnum
	 */
	Map<String, String> getNotificationProperties();

	/**
	 * Returns default report type.
	 *
	 * @return the report type.
	 * @see NotificationReportTypeEnum
	 */
	NotificationReportTypeEnum getReportType();
	
	/**
	 * Returns default notification on.
	 *
	 * @return the notification on.
	 * @see NotificationOnlyEnum
	 */
	NotificationOnlyEnum getNotificationOn();

	/**
	 * Returns true, if logs should be always included for this notifier.  
	 *
	 * @return true, if logs should be always included for this notifier.
	 */
	boolean isIncludeLogsAlways();

	/**
	 * Returns the notification threshold object.
	 *
	 * @return the notification threshold object.
	 * @see ThresholdEnum 
	 */
	List<ThresholdEnum> getNotificationThresholds();
	
	/**
	 * Returns the run for object.
	 *
	 * @return the run for object.
	 * @see NotificationRunForEnum
	 */
	NotificationRunForEnum getRunFor();

}
