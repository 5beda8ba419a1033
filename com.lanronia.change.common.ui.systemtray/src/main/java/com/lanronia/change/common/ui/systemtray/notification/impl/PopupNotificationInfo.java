/*
 * Pairs a notification with the SWT Composite that displays it in the popup, plus a flag that
 * marks the entry for removal. The flag starts false and changes only through setShouldRemove.
 */
package com.lanronia.change.common.ui.systemtray.notification.impl;

import com.lanronia.change.common.ui.systemtray.notification.INotification;

import org.eclipse.swt.widgets.Composite;

/**
 * Holds details about active popup notifications.
 *
 */
public class PopupNotificationInfo {
	private INotification notification;
	private Composite composite;
	private boolean shouldRemove;

	public PopupNotificationInfo(INotification notification, Composite composite) {
		this.notification = notification;
		this.composite = composite;
	}

	public void setShouldRemove(boolean shouldRemove) {
		this.shouldRemove = shouldRemove;
	}

	public boolean shouldRemove() {
		return shouldRemove;
	}

	public Composite getComposite() {
		return composite;
	}

	public INotification getNotification() {
		return notification;
	}
}
