/* Stand-in for EMF Transaction (org.eclipse.emf.transaction): Maven Central serves only its 2007
 * bundle, which calls Platform.getJobManager(), a method the Eclipse platform of this program no
 * longer has, so no editing domain of it can be created here. This stand-in offers the part of its
 * API the program uses: editing domains registered through the editingDomains extension point,
 * their command stack, and listeners told of the changes each command made. */
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.CommandStack;

/**
 * The command stack of a transactional editing domain: when a command has executed, the domain's
 * listeners are told of the changes it made.
 */
public interface TransactionalCommandStack extends CommandStack {
}
