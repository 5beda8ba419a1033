/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes an empty filter of
 * each kind of result filter. */
package com.lanronia.dbobject.facilities.change.common;

import com.lanronia.dbobject.facilities.change.common.filters.CompositeFilter;
import com.lanronia.dbobject.facilities.change.common.filters.EnumResultFilterType;
import com.lanronia.dbobject.facilities.change.common.filters.FilterNamePattern;
import com.lanronia.dbobject.facilities.change.common.filters.FilterObjectIDSet;
import com.lanronia.dbobject.facilities.change.common.filters.FilterResultIDSet;
import com.lanronia.dbobject.facilities.change.common.filters.FilterResultType;

public final class FactoryResultFilter {

	private FactoryResultFilter() {
	}

	/** @return a new filter of that type, choosing nothing yet (a composite holds no filters) */
	public static IResultFilter create(EnumResultFilterType type) {
		switch (type) {
		case RESULT_ID_SET:
			return new FilterResultIDSet();
		case OBJECT_ID:
			return new FilterObjectIDSet();
		case RESULT_TYPE:
			return new FilterResultType();
		case COMPOSITE_AND:
		case COMPOSITE_OR:
			return new CompositeFilter(type);
		case NAME_PATTERN:
			return new FilterNamePattern();
		default:
			throw new IllegalArgumentException(String.valueOf(type));
		}
	}
}
