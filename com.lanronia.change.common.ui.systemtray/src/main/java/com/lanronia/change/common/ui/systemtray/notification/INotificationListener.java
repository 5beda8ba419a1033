package com.lanronia.change.common.ui.systemtray.notification;

/**
 * Notification listener, which is notified when the notification times out.
 */
public interface INotificationListener {

	/**
	 * The notification has timed out. The associated pop-up has gone from the
	 * screen.
	 */
	void notificationFinished();
}
