/* Stand-in for the maker's database object library (com.lanronia.dbobject): the predicate of a result
 * type filter: true when the alter type the transformer gives for an object is one of the types
 * chosen; a filter given no types chooses everything. */
package com.lanronia.dbobject.facilities.change.common.filters.defaultimpl;

import com.lanronia.dbobject.facilities.change.common.filters.FilterResultType;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

public class ResultTypeFilterDefaultImpl implements Predicate {

	private final FilterResultType filter;
	private final Transformer alterTypeOf;

	public ResultTypeFilterDefaultImpl(FilterResultType filter, Transformer alterTypeOf) {
		this.filter = filter;
		this.alterTypeOf = alterTypeOf;
	}

	public boolean evaluate(Object object) {
		return filter.getResultType() == null || filter.getResultType().contains(alterTypeOf.transform(object));
	}
}
