package com.lanronia.change.data.mapping.manager;

import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.data.mapping.specification.api.Server;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions about the mapping of a mapping manager.
 */
public final class MappingManagerUtil {

	private MappingManagerUtil() {
	}

	/**
	 * @return whether some mapped table of an associated, included source container takes part
	 *         in the comparison
	 */
	public static boolean containsIncludedMappedTables(IMappingManager manager) {
		MappingSpecification mapping = manager.getModel().getMapping();
		if (mapping == null) {
			return false;
		}
		for (AssociableAtomContainer container : getAssociableContainers(mapping.getSourceServer())) {
			if (container.isAssociated() && !container.isExcludedFromComparison()) {
				for (IAtom atom : container.getContainedAtoms()) {
					if (atom.isMapped() && !atom.isExcludedFromComparison() && atom.getContainingAssociatedContainer() == container) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @return the containers whose associations map the atoms of the server: each database that
	 *         does not allow owner slice associations, and the owner slices of those that do
	 */
	public static List<AssociableAtomContainer> getAssociableContainers(Server server) {
		List<AssociableAtomContainer> containers = new ArrayList<AssociableAtomContainer>();
		for (Database database : server.getComponentDatabases()) {
			if (database.allowsOwnerSliceAssociations()) {
				containers.addAll(database.getComponentOwnerSlices());
			} else {
				containers.add(database);
			}
		}
		return containers;
	}

	/**
	 * @return the predicate of the associated containers that map atoms
	 */
	public static Predicate<AssociableAtomContainer> getAllAssociatedContainersPredicate() {
		return new Predicate<AssociableAtomContainer>() {
			@Override
			public boolean evaluateOn(AssociableAtomContainer subject) {
				return subject.isAssociated() && mapsAtoms(subject);
			}
		};
	}

	/**
	 * @return the predicate of the associated containers that map atoms and take part in the
	 *         comparison
	 */
	public static Predicate<AssociableAtomContainer> getAllIncludedContainersPredicate() {
		return new Predicate<AssociableAtomContainer>() {
			@Override
			public boolean evaluateOn(AssociableAtomContainer subject) {
				return subject.isAssociated() && !subject.isExcludedFromComparison() && mapsAtoms(subject);
			}
		};
	}

	private static boolean mapsAtoms(AssociableAtomContainer container) {
		return container.accept(new AssociableAtomContainer.Visitor<Boolean>() {
			@Override
			public Boolean visitOwnerSlice(OwnerSlice ownerSlice) {
				return ownerSlice.getDatabase().allowsOwnerSliceAssociations();
			}

			@Override
			public Boolean visitDatabase(Database database) {
				return !database.allowsOwnerSliceAssociations();
			}
		});
	}
}
