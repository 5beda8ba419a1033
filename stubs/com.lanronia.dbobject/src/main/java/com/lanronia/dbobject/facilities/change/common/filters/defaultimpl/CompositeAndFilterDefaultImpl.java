/* Stand-in for the maker's database object library (com.lanronia.dbobject): the predicate of an AND
 * composite filter: true when every predicate it joins is true (so when it joins none). */
package com.lanronia.dbobject.facilities.change.common.filters.defaultimpl;

import java.util.List;

import org.apache.commons.collections.Predicate;

public class CompositeAndFilterDefaultImpl implements Predicate {

	private final List<Predicate> predicates;

	public CompositeAndFilterDefaultImpl(List<Predicate> predicates) {
		this.predicates = predicates;
	}

	public boolean evaluate(Object object) {
		for (Predicate predicate : predicates) {
			if (!predicate.evaluate(object)) {
				return false;
			}
		}
		return true;
	}
}
