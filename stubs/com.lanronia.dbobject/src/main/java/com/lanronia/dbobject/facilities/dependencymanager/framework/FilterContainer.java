/* Stand-in for the maker's database object library (com.lanronia.dbobject): the filters of one
 * object type, in groups (each a collection of filters) under a key. */
package com.lanronia.dbobject.facilities.dependencymanager.framework;

import org.apache.commons.collections.MapIterator;
import org.apache.commons.collections.map.HashedMap;

public class FilterContainer extends HashedMap {

	private static final long serialVersionUID = 1L;

	/** @return an iterator over the groups: keys, and collections of filters as values */
	public MapIterator iterator() {
		return mapIterator();
	}
}
