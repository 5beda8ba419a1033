package com.lanronia.change.common.ui.systemtray.notification;

/**
 * Class used to display a queue of notifications.
 */
public interface INotificationPopup {

	/**
	 * Adds a {@link INotification} into the queue.
	 * 
	 * @param notification
	 *            INotification to be added.
	 */
	void addNotification(INotification notification);

	/**
	 * Open the popup window with the specified notification.
	 * 
	 * @param notification
	 *            INotification to be added to the empty window.
	 */
	void open(INotification notification);

	/**
	 * Identify if popup window is open
	 * 
	 * @return true if is open
	 */
	boolean isOpen();

	/**
	 * Close the popup window.
	 */
	void close();
}
