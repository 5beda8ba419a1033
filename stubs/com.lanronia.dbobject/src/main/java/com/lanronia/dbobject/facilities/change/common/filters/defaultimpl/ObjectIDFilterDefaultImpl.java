/* Stand-in for the maker's database object library (com.lanronia.dbobject): the predicate of an object
 * identifier filter: true when the identifier the transformer gives for an object is in the set. */
package com.lanronia.dbobject.facilities.change.common.filters.defaultimpl;

import com.lanronia.dbobject.facilities.change.common.filters.FilterObjectIDSet;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

public class ObjectIDFilterDefaultImpl implements Predicate {

	private final FilterObjectIDSet filter;
	private final Transformer objectIDOf;

	public ObjectIDFilterDefaultImpl(FilterObjectIDSet filter, Transformer objectIDOf) {
		this.filter = filter;
		this.objectIDOf = objectIDOf;
	}

	public boolean evaluate(Object object) {
		return filter.getObjectIDs().contains(objectIDOf.transform(object));
	}
}
