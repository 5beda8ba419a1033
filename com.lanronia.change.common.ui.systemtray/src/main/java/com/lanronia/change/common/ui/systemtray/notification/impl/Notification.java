/*
 * Holds a notification's title, type, text and display duration, plus a growable list of link
 * events and a set of finish listeners. The popup reads the getters to build its widgets and calls
 * fireNotificationFinished when the entry expires, is closed, or the whole popup closes.
 */
package com.lanronia.change.common.ui.systemtray.notification.impl;

import com.lanronia.change.common.ui.systemtray.notification.ILinkEvent;
import com.lanronia.change.common.ui.systemtray.notification.INotification;
import com.lanronia.change.common.ui.systemtray.notification.INotificationListener;
import com.lanronia.change.common.ui.systemtray.notification.INotificationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.ListenerList;

/**
 * Default notification class.
 */
public class Notification implements INotification {

	private List<ILinkEvent> linkEvents;
	private String title;
	private INotificationType type;
	private String contentText;
	private long duration;
	private long id;
	private ListenerList listeners = new ListenerList();

	public Notification(String title, INotificationType type,
			String contentText, long duration) {
		super();
		this.title = title;
		this.type = type;
		this.contentText = contentText;
		this.duration = duration;
		this.linkEvents = new ArrayList<ILinkEvent>();
		// The id is System.nanoTime at construction, so it orders notifications by creation within
		// one running JVM.
		this.id = System.nanoTime();
	}

	@Override
	public void addLink(ILinkEvent linkEvent) {
		this.linkEvents.add(linkEvent);
	}

	@Override
	public Collection<ILinkEvent> getLinkEvents() {
		return this.linkEvents;
	}

	@Override
	public long getDuration() {
		return this.duration;
	}

	@Override
	public String getText() {
		return this.contentText;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public INotificationType getType() {
		return this.type;
	}

	@Override
	public boolean isLink() {
		// A notification counts as a link as soon as one link event has been added.
		return !this.linkEvents.isEmpty();
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public void addNotificationListener(INotificationListener listener) {
		// Null listeners are ignored, and ListenerList does not add a listener already registered.
		if (listener != null) {
			listeners.add(listener);
		}
	}

	@Override
	public void removeNotificationListener(INotificationListener listener) {
		if (listener != null) {
			listeners.remove(listener);
		}
	}

	@Override
	public void fireNotificationFinished() {
		// getListeners returns a snapshot array, so a listener may remove itself while being
		// notified.
		for (Object o : listeners.getListeners()) {
			INotificationListener listener = (INotificationListener) o;
			listener.notificationFinished();
		}
	}
}
