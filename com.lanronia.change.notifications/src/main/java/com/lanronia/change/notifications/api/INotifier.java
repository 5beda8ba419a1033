package com.lanronia.change.notifications.api;

import java.util.Map;

/**
 * A channel that delivers job notifications. getId and getName identify it among the other
 * notifiers.
 */
public interface INotifier {

	String getName();

	String getId();

	/**
	 * Is report supported in parse request
	 * 
	 * @return consumes report
	 */
	boolean isReportSupported();

	/**
	 * Sends notification to receivers.
	 * 
	 * @param notifierData
	 *            notifier data (receivers, etc.)
	 * @param replacements
	 *            map of keys and values to be used to create notification
	 * @param info
	 *            notification info
	 */
	void sendNotification(INotifierData notifierData,
			Map<String, String> replacements, INotificationInfo info);

}
