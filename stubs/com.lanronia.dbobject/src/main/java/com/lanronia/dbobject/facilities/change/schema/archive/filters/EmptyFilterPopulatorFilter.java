/* Stand-in for the maker's database object library (com.lanronia.dbobject): the filter populator
 * that adds no filter. */
package com.lanronia.dbobject.facilities.change.schema.archive.filters;

import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.List;

public class EmptyFilterPopulatorFilter implements IDependencyFilterPopulator {

	public List<Filter> getFilters(EnumObjectType type) {
		return new ArrayList<Filter>();
	}
}
