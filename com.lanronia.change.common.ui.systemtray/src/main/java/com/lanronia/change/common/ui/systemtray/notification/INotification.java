package com.lanronia.change.common.ui.systemtray.notification;

import java.util.Collection;

/**
 * Constraints for a notification. Each implementing class is passed to the
 * {@link INotificationManager}, which shows the notification to the user.
 */
public interface INotification {

	/**
	 * Get the unique id.
	 * 
	 * @return the entry id
	 */
	long getId();

	/**
	 * Returns the title of the notification.
	 * 
	 * @return String title
	 */
	String getTitle();

	/**
	 * Returns the type of notification to be displayed. This corresponds to the
	 * icon showing the notification type.
	 * 
	 * @see INotificationType
	 * @return the type of notification
	 */
	INotificationType getType();

	/**
	 * The content text of the notification.
	 * 
	 * @return the text to display in the notification
	 */
	String getText();

	/**
	 * Time to show the notification to the enduser.
	 * 
	 * @return duration in milliseconds
	 */
	long getDuration();

	/**
	 * Add a link to the notification.
	 * 
	 * @param linkEvent
	 */
	void addLink(ILinkEvent linkEvent);

	/**
	 * Get all link events associated with this notification.
	 * 
	 * @return all link events.
	 */
	Collection<ILinkEvent> getLinkEvents();

	/**
	 * True if the notification is a link.
	 * 
	 * @return True if link.
	 */
	boolean isLink();

	/**
	 * Register notification listener for when the notification times out.
	 * 
	 * @param listener
	 *            INotificationListener.
	 */
	void addNotificationListener(INotificationListener listener);

	/**
	 * Unregister notification listener.
	 * 
	 * @param listener
	 *            INotificationListener.
	 */
	void removeNotificationListener(INotificationListener listener);

	/**
	 * Notify registered notification listeners that this notification has
	 * timedout.
	 */
	void fireNotificationFinished();
}
