/* Stand-in for EMF Transaction (org.eclipse.emf.transaction): Maven Central serves only its 2007
 * bundle, which calls Platform.getJobManager(), a method the Eclipse platform of this program no
 * longer has, so no editing domain of it can be created here. This stand-in offers the part of its
 * API the program uses: editing domains registered through the editingDomains extension point,
 * their command stack, and listeners told of the changes each command made. */
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.notify.Notification;

/**
 * A listener handling the changes of a command one at a time.
 */
public abstract class DemultiplexingListener implements ResourceSetListener {

	private final NotificationFilter filter;

	/** A listener told of every change that is no touch. */
	public DemultiplexingListener() {
		this(NotificationFilter.NOT_TOUCH);
	}

	/**
	 * @param filter the filter choosing the changes this listener is told of
	 */
	public DemultiplexingListener(NotificationFilter filter) {
		this.filter = filter;
	}

	public NotificationFilter getFilter() {
		return filter;
	}

	public void resourceSetChanged(ResourceSetChangeEvent event) {
		for (Notification notification : event.getNotifications()) {
			handleNotification(event.getEditingDomain(), notification);
		}
	}

	/** Handles one change that passed the filter. */
	protected abstract void handleNotification(TransactionalEditingDomain domain, Notification notification);
}
