/* Stand-in for the maker's database object library (com.lanronia.dbobject): the filters of one
 * object type, in groups (each a collection of filters) under a key - the owner (schema) whose
 * objects the group reads, null for objects outside owners. */
package com.lanronia.dbobject.facilities.dependencymanager.framework;

import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.MapIterator;
import org.apache.commons.collections.map.HashedMap;

public class FilterContainer extends HashedMap {

	private static final long serialVersionUID = 1L;

	private EnumObjectType objectType;

	public FilterContainer() {
	}

	/** @param objectType the type of the objects the filters read */
	public FilterContainer(EnumObjectType objectType) {
		this.objectType = objectType;
	}

	public EnumObjectType getObjectType() {
		return objectType;
	}

	/** @return an iterator over the groups: keys, and collections of filters as values */
	public MapIterator iterator() {
		return mapIterator();
	}

	/** Adds the filter to the group of the owner, made when it is the owner's first. */
	@SuppressWarnings("unchecked")
	public void addFilter(Filter filter, String owner) {
		List<Filter> group = (List<Filter>) get(owner);
		if (group == null) {
			group = new ArrayList<Filter>();
			put(owner, group);
		}
		group.add(filter);
	}

	/** Adds the filter to every group there is (a container without groups reads nothing still). */
	@SuppressWarnings("unchecked")
	public void addFilterToAll(Filter filter) {
		for (Object group : values()) {
			if (group != null) {
				((Collection<Filter>) group).add(filter);
			}
		}
	}

	/**
	 * @return the filters of the owner's group that read the catalog (those of any catalog and, with
	 *         no catalog given, all of them), in a new list; empty when the owner has no group
	 */
	@SuppressWarnings("unchecked")
	public Collection<Filter> getFilters(String catalog, String owner) {
		List<Filter> filters = new ArrayList<Filter>();
		Collection<Filter> group = (Collection<Filter>) get(owner);
		if (group != null) {
			for (Filter filter : group) {
				if (catalog == null || filter.getCatalog() == null || catalog.equals(filter.getCatalog())) {
					filters.add(filter);
				}
			}
		}
		return filters;
	}
}
