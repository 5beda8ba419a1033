/* Stand-in for the maker's database object library (com.lanronia.dbobject): the predicate of an OR
 * composite filter: true when one of the predicates it joins is true; one that joins none chooses
 * everything, as no filter does. */
package com.lanronia.dbobject.facilities.change.common.filters.defaultimpl;

import java.util.List;

import org.apache.commons.collections.Predicate;

public class CompositeOrFilterDefaultImpl implements Predicate {

	private final List<Predicate> predicates;

	public CompositeOrFilterDefaultImpl(List<Predicate> predicates) {
		this.predicates = predicates;
	}

	public boolean evaluate(Object object) {
		if (predicates.isEmpty()) {
			return true;
		}
		for (Predicate predicate : predicates) {
			if (predicate.evaluate(object)) {
				return true;
			}
		}
		return false;
	}
}
