/* Stand-in for the maker's data source library (com.lanronia.common): gives the SQL filters set for
 * a data source, by object type. The filters are the database object library's Filter objects and
 * the type one of its EnumObjectType values; that library builds on this one, so they are not named
 * here. */
package com.lanronia.common.datasource.core.model.sqlfilter;

import java.util.List;

/**
 * The SQL filters of one data source.
 */
public interface IETFilterProvider {

	/** Reads the data source's filters; called before getFilters. */
	void initialize();

	/** @return the filters set for objects of that type; empty when there are none */
	<T> List<T> getFilters(Object objectType);
}
