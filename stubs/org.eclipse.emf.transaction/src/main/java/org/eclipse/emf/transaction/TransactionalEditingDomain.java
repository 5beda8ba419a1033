/* Stand-in for EMF Transaction (org.eclipse.emf.transaction): Maven Central serves only its 2007
 * bundle, which calls Platform.getJobManager(), a method the Eclipse platform of this program no
 * longer has, so no editing domain of it can be created here. This stand-in offers the part of its
 * API the program uses: editing domains registered through the editingDomains extension point,
 * their command stack, and listeners told of the changes each command made. */
package org.eclipse.emf.transaction;

import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

/**
 * An editing domain whose command stack tells its listeners of the changes each command made.
 */
public interface TransactionalEditingDomain extends EditingDomain {

	/** @return the id under which the domain is registered */
	String getID();

	/** Adds a listener told of the changes of each command executed on this domain. */
	void addResourceSetListener(ResourceSetListener listener);

	void removeResourceSetListener(ResourceSetListener listener);

	/**
	 * The shared editing domains, by id. A domain contributed to the editingDomains extension point
	 * is created the first time it is asked for.
	 */
	interface Registry {

		Registry INSTANCE = new TransactionalEditingDomainImpl.RegistryImpl();

		/** @return the domain of that id, or null when none is registered or contributed */
		TransactionalEditingDomain getEditingDomain(String id);
	}
}
