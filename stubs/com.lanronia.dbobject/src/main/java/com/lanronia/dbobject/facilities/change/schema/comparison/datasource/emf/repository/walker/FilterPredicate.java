/* Stand-in for the maker's database object library (com.lanronia.dbobject): the predicate that joins
 * the predicates of a list of result filters: true when all of them are (so when there are none). */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.Predicate;

public class FilterPredicate implements Predicate {

	private final List<Predicate> predicates;

	/** @param predicates the predicates joined; null for none */
	public FilterPredicate(List<Predicate> predicates) {
		this.predicates = predicates == null ? new ArrayList<Predicate>() : predicates;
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
