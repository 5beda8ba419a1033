/* Stand-in for EMF Transaction (org.eclipse.emf.transaction): Maven Central serves only its 2007
 * bundle, which calls Platform.getJobManager(), a method the Eclipse platform of this program no
 * longer has, so no editing domain of it can be created here. This stand-in offers the part of its
 * API the program uses: editing domains registered through the editingDomains extension point,
 * their command stack, and listeners told of the changes each command made. */
package org.eclipse.emf.transaction;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;

/**
 * The changes one command made in an editing domain's resource set.
 */
public class ResourceSetChangeEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final List<Notification> notifications;

	/**
	 * @param source the editing domain
	 * @param notifications the changes, in the order they were made
	 */
	public ResourceSetChangeEvent(TransactionalEditingDomain source, List<Notification> notifications) {
		super(source);
		this.notifications = Collections.unmodifiableList(notifications);
	}

	public TransactionalEditingDomain getEditingDomain() {
		return (TransactionalEditingDomain) getSource();
	}

	public List<Notification> getNotifications() {
		return notifications;
	}
}
