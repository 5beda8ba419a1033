/* Stand-in for the maker's data source library (com.lanronia.common): the images of the data
 * source explorer's tree. */
package com.lanronia.common.datasource.core.model.tree;

public enum ETImageEnum {
	DATASOURCE_DISCONNECTED
}
