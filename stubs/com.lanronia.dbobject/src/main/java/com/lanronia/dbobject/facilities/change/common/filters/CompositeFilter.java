/* Stand-in for the maker's database object library (com.lanronia.dbobject): a filter made of other
 * filters, joined by AND or by OR (its type). */
package com.lanronia.dbobject.facilities.change.common.filters;

import com.lanronia.dbobject.facilities.change.common.IResultFilter;

import java.util.ArrayList;
import java.util.Collection;

public class CompositeFilter implements IResultFilter {

	private final EnumResultFilterType type;
	private final Collection<IResultFilter> filters = new ArrayList<IResultFilter>();

	/** @param type COMPOSITE_AND or COMPOSITE_OR */
	public CompositeFilter(EnumResultFilterType type) {
		this.type = type;
	}

	public EnumResultFilterType getType() {
		return type;
	}

	public void addFilter(IResultFilter filter) {
		filters.add(filter);
	}

	/** @return the filters joined, in the order they were added */
	public Collection<IResultFilter> getFilters() {
		return filters;
	}
}
