package com.lanronia.change.common.ui.systemtray.notification.impl;

import org.eclipse.swt.widgets.Display;

/**
 * Each call builds a new popup. NotificationManager calls it once and reuses the result.
 */
public class NotificationPopupFactory {

	/**
	 * Creates a notification popup for the specified {@link Display}.
	 * 
	 * @param display
	 *            a {@link Display} to show this popup.
	 * 
	 * 
	 * @return An {@link ChangeNotificationPopup}.
	 */
	public ChangeNotificationPopup createNotificationPopup(Display display) {
		return new ChangeNotificationPopup(display);
	}
}
