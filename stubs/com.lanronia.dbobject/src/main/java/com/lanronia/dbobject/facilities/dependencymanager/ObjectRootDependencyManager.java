/* Stand-in for the maker's database object library (com.lanronia.dbobject): hands out the objects of
 * one data source that its filters (by object type) read. */
package com.lanronia.dbobject.facilities.dependencymanager;

import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.List;

import org.apache.commons.collections.IterableMap;

public abstract class ObjectRootDependencyManager {

	/** The filters of the objects handed out: a FilterContainer by object type, in the order read. */
	protected IterableMap filters;

	/** @param filters a FilterContainer for each object type read, by type */
	public void setFilters(IterableMap filters) {
		this.filters = filters;
	}

	/** @return the objects handed out, in order */
	public abstract List<ObjectRoot> getObjects();
}
