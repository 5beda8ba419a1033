package com.lanronia.change.common.ui.systemtray.notification;

/**
 * Defines the type of a {@link INotification}.
 */
public interface INotificationType {

	/**
	 * The name of the notification type.
	 * 
	 * @return name of the type.
	 */
	String getName();

	/**
	 * The image url of the notification type.
	 * 
	 * @return the url of the image.
	 */
	String getImageURL();
}
