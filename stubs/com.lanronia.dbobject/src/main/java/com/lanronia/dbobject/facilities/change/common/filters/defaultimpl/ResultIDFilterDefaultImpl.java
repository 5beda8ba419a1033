/* Stand-in for the maker's database object library (com.lanronia.dbobject): the predicate of a result
 * id filter: true when the result id the transformer gives for an object is in the set. */
package com.lanronia.dbobject.facilities.change.common.filters.defaultimpl;

import com.lanronia.dbobject.facilities.change.common.filters.FilterResultIDSet;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

public class ResultIDFilterDefaultImpl implements Predicate {

	private final FilterResultIDSet filter;
	private final Transformer resultIDOf;

	public ResultIDFilterDefaultImpl(FilterResultIDSet filter, Transformer resultIDOf) {
		this.filter = filter;
		this.resultIDOf = resultIDOf;
	}

	public boolean evaluate(Object object) {
		return filter.getResultIDs().contains(resultIDOf.transform(object));
	}
}
