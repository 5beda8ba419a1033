package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.Server;
import com.lanronia.change.util.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Walks the containers (databases and their owner slices) of a mapping.
 */
public final class MappingSpecificationTraversalUtility {

	private MappingSpecificationTraversalUtility() {
	}

	/**
	 * @return the containers of both servers of the mapping that satisfy the predicate, source
	 *         first, each database before its owner slices
	 */
	public static Collection<AssociableAtomContainer> getAtomContainersSatisfying(MappingSpecification mapping,
			Predicate<AssociableAtomContainer> predicate) {
		List<AssociableAtomContainer> containers = new ArrayList<AssociableAtomContainer>();
		if (mapping != null) {
			containers.addAll(getAtomContainersSatisfying(mapping.getSourceServer(), predicate, null));
			containers.addAll(getAtomContainersSatisfying(mapping.getTargetServer(), predicate, null));
		}
		return containers;
	}

	/**
	 * @param comparator the order of the result; null keeps each database before its owner
	 *            slices, in the order of the server
	 * @return the containers of the server that satisfy the predicate
	 */
	public static List<AssociableAtomContainer> getAtomContainersSatisfying(Server server,
			Predicate<AssociableAtomContainer> predicate, Comparator<AssociableAtomContainer> comparator) {
		List<AssociableAtomContainer> containers = new ArrayList<AssociableAtomContainer>();
		for (Database database : server.getComponentDatabases()) {
			if (predicate.evaluateOn(database)) {
				containers.add(database);
			}
			for (AssociableAtomContainer ownerSlice : database.getComponentOwnerSlices()) {
				if (predicate.evaluateOn(ownerSlice)) {
					containers.add(ownerSlice);
				}
			}
		}
		if (comparator != null) {
			Collections.sort(containers, comparator);
		}
		return containers;
	}

	/**
	 * @return the values the function gives for the containers of the server that satisfy the
	 *         predicate, sorted by the comparator (unsorted when it is null)
	 */
	public static <T> List<T> collect(Server server, Function<AssociableAtomContainer, T> function,
			Predicate<AssociableAtomContainer> predicate, Comparator<? super T> comparator) {
		List<T> values = new ArrayList<T>();
		for (AssociableAtomContainer container : getAtomContainersSatisfying(server, predicate, null)) {
			values.add(function.evaluateOn(container));
		}
		if (comparator != null) {
			Collections.sort(values, comparator);
		}
		return values;
	}
}
