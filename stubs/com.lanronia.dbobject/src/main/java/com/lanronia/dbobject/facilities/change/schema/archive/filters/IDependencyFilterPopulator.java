/* Stand-in for the maker's database object library (com.lanronia.dbobject): gives the extra filters
 * that populations of an object type are run with. */
package com.lanronia.dbobject.facilities.change.schema.archive.filters;

import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.List;

public interface IDependencyFilterPopulator {

	/** @return the extra filters for populations of that type; empty when there are none */
	List<Filter> getFilters(EnumObjectType type);
}
