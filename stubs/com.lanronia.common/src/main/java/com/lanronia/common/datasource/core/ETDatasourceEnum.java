/* Stand-in for the maker's data source library (com.lanronia.common): the kinds of node of the data
 * source explorer tree. */
package com.lanronia.common.datasource.core;

/**
 * Kinds of node of the data source explorer tree.
 */
public enum ETDatasourceEnum {
	/** A data source; the node's data is its IETDatasource. */
	DATASOURCE,
	/** A folder (group) of data sources; the node's data is its ServerFolder. */
	DATASOURCE_GROUP
}
