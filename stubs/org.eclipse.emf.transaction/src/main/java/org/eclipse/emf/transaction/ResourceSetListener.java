/* Stand-in for EMF Transaction (org.eclipse.emf.transaction): Maven Central serves only its 2007
 * bundle, which calls Platform.getJobManager(), a method the Eclipse platform of this program no
 * longer has, so no editing domain of it can be created here. This stand-in offers the part of its
 * API the program uses: editing domains registered through the editingDomains extension point,
 * their command stack, and listeners told of the changes each command made. */
package org.eclipse.emf.transaction;

/**
 * Told of the changes made in an editing domain's resource set by each command.
 */
public interface ResourceSetListener {

	/** @return the filter choosing the changes this listener is told of */
	NotificationFilter getFilter();

	/** Called after a command, with the changes it made that pass the filter (at least one). */
	void resourceSetChanged(ResourceSetChangeEvent event);
}
