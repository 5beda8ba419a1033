package com.lanronia.change.data.comparison.editor;

import org.eclipse.emf.common.notify.Notification;

/**
 * Handler for EMF notifications.
 */
public interface NotificationHandler {
	/**
	 * Handles an EMF change notification
	 * 
	 * @param notification
	 */
	public void handle(Notification notification);
}
