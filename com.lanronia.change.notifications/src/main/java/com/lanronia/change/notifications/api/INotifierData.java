package com.lanronia.change.notifications.api;

import java.util.Map;

/**
 * Per-notifier settings: replacement properties, report type, the job outcomes that trigger a
 * notification, and whether logs are included. Publishing and attaching reports can only be read
 * here. The properties supply the keys and values used when the notification text is built.
 */
public interface INotifierData {

	
	/**
	 * Returns notification properties.
	 *
	 * @return notification properties.
	 */
	Map<String, String> getNotificationProperties();

	/**
	 * Sets notification properties.
	 *
	 * @param properties the properties to set
	 */
	void setNotificationProperties(Map<String, String> properties);
	
	/**
	 * Sets the notification property.
	 *
	 * @param key the key
	 * @param value the value
	 */
	void setNotificationProperty(String key, String value);

	/**
	 * Returns the report type.
	 *
	 * @return the report type.
	 */
	NotificationReportTypeEnum getReportType();

	/**
	 * Sets the report type.
	 *
	 * @param reportType the report type.
	 */
	void setReportType(NotificationReportTypeEnum reportType);

	/**
	 * Returns notificationOn.
	 *
	 * @return the notification
	 */
	NotificationOnlyEnum getNotificationOn();

	/**
	 * Sets the notification.
	 *
	 * @param notificationOn the notification
	 */
	void setNotificationOn(NotificationOnlyEnum notificationOn);

	/**
	 * Returns the if log always.
	 *
	 * @return the if log always.
	 */
	boolean isIncludeLogs();

	/**
	 * Sets the if log always.
	 *
	 * @param logAlways the if log always.
	 */
	void setIncludeLogs(boolean logAlways);

	/**
	 * Checks if reports should be published.
	 *
	 * @return true, if is reports should be published.
	 */
	boolean isPublishReports();
	
	/**
	 * Checks if is reports should be attached.
	 *
	 * @return true, if is reports should be attached.
	 */
	boolean isAttachReports();
	

}
