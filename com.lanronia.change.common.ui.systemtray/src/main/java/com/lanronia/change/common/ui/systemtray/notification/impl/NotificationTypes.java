/*
 * Defines four built-in notification types. Each pairs a localized name with an icon URL made by
 * appending a path under icons/ to the plugin bundle's root entry. LANRONIA is also the icon that
 * NotificationType falls back to for blank URLs.
 */
package com.lanronia.change.common.ui.systemtray.notification.impl;

import com.lanronia.change.common.ui.systemtray.Activator;
import com.lanronia.change.common.ui.systemtray.notification.INotificationType;

/**
 * A collection of {@link INotificationType}s.
 * 
 */
public final class NotificationTypes {

	public static final INotificationType INFO = new NotificationType(
			Messages.NotificationTypes_0, Activator.getDefault().getBundle().getEntry("/") + "icons/info.gif"); //$NON-NLS-1$ //$NON-NLS-2$
	public static final INotificationType WARN = new NotificationType(
			Messages.NotificationTypes_1, Activator.getDefault().getBundle().getEntry("/") //$NON-NLS-1$
					+ "icons/warn.gif"); //$NON-NLS-1$
	public static final INotificationType ALERT = new NotificationType(
			Messages.NotificationTypes_2, Activator.getDefault().getBundle().getEntry("/") //$NON-NLS-1$
					+ "icons/alert.gif"); //$NON-NLS-1$
	/**
	 * Every URL in this class is non-blank, so building these constants never reads LANRONIA
	 * before it has been assigned.
	 */
	public static final INotificationType LANRONIA = new NotificationType(
			Messages.NotificationTypes_3, Activator.getDefault().getBundle().getEntry("/") //$NON-NLS-1$
					+ "icons/embt.gif"); //$NON-NLS-1$

	private NotificationTypes() {
	}

}
