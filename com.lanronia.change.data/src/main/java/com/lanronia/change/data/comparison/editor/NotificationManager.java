package com.lanronia.change.data.comparison.editor;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;

/**
 * An adapter that listens for events from the EMF DataComparisonJob, allowing handlers to react to changes to the model.
 * 
 */
public class NotificationManager {

	private List<NotificationHandler> handlers = new ArrayList<NotificationHandler>();

	/**
	 * @param dataComparisonJob
	 *            the jobmodel
	 */
	public NotificationManager(DataComparisonJob dataComparisonJob) {

		// An ECrossReferenceAdapter also attaches itself to contained objects, so notifications
		// from children arrive here too. The super call keeps its cross-reference bookkeeping.
		ECrossReferenceAdapter adapter = new ECrossReferenceAdapter() {
			@Override
			public void notifyChanged(Notification notification) {
				super.notifyChanged(notification);
				NotificationManager.this.handle(notification);
			}
		};
		dataComparisonJob.eAdapters().add(adapter);
	}

	/**
	 * Handles an EMF change notification
	 * 
	 * @param notification
	 *            what happened
	 */
	protected void handle(Notification notification) {
		// Notifications whose old and new values are equal, both null included, reach no handler.
		// The rest go to every handler in the order they were added.
		if (!equalValues(notification.getOldValue(), notification.getNewValue())) {
			for (NotificationHandler notificationHandler : handlers) {
				notificationHandler.handle(notification);
			}
		}
	}

	/**
	 * Null-safe equality: equal only if both are null, or both are non-null and equals holds.
	 */
	private boolean equalValues(Object oldValue, Object newVaue) {
		return (null == oldValue && null == newVaue) || (null != oldValue && null != newVaue && oldValue.equals(newVaue));
	}

	/**
	 * Adds a NotificationHandler
	 * 
	 * @param notificationHandler
	 */
	public void addHandler(NotificationHandler notificationHandler) {
		handlers.add(notificationHandler);
	}

	/**
	 * Removes a NotificationHandler
	 * 
	 * @param notificationHandler
	 */
	public void removeHandler(NotificationHandler notificationHandler) {
		// A handler that removes itself from inside handle would break the ongoing iteration with
		// ConcurrentModificationException.
		handlers.remove(notificationHandler);
	}
}
