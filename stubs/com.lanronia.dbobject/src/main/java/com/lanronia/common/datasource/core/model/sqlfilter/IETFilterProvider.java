/* Stand-in for the maker's data source library (com.lanronia.common): gives the SQL filters set for
 * a data source, by object type. */
package com.lanronia.common.datasource.core.model.sqlfilter;

import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.List;

/**
 * The SQL filters of one data source.
 */
public interface IETFilterProvider {

	/** Reads the data source's filters; called before getFilters. */
	void initialize();

	/** @return the filters set for objects of that type; empty when there are none */
	List<Filter> getFilters(EnumObjectType type);
}
