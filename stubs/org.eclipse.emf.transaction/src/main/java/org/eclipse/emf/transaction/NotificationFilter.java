/* Stand-in for EMF Transaction (org.eclipse.emf.transaction): Maven Central serves only its 2007
 * bundle, which calls Platform.getJobManager(), a method the Eclipse platform of this program no
 * longer has, so no editing domain of it can be created here. This stand-in offers the part of its
 * API the program uses: editing domains registered through the editingDomains extension point,
 * their command stack, and listeners told of the changes each command made. */
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Chooses the changes a listener is told of.
 */
public abstract class NotificationFilter {

	/** Changes that set a value (not touches, which leave it as it was). */
	public static final NotificationFilter NOT_TOUCH = new NotificationFilter() {
		@Override
		public boolean matches(Notification notification) {
			return !notification.isTouch();
		}
	};

	/** A resource having been loaded. */
	public static final NotificationFilter RESOURCE_LOADED = new NotificationFilter() {
		@Override
		public boolean matches(Notification notification) {
			return notification.getNotifier() instanceof Resource
					&& notification.getFeatureID(Resource.class) == Resource.RESOURCE__IS_LOADED
					&& !notification.getOldBooleanValue() && notification.getNewBooleanValue();
		}
	};

	/** @return whether the listener is told of that change */
	public abstract boolean matches(Notification notification);
}
