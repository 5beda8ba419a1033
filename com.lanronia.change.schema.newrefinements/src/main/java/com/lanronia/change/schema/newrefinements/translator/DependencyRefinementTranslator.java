/*
 * Extends refinement translation so that tables also yield filters for the objects that use them.
 * A table node is populated and turned into a set filter, and its used-by objects, grouped by
 * catalog, become further set filters. Every filter passes through the overridden addFilter, which
 * merges it with filters already held for its type and catalog: an identifier filter replaces a
 * set filter, and set filters for one catalog collect into the first one.
 */
package com.lanronia.change.schema.newrefinements.translator;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter.EnumFilterType;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.SetFilter;
import com.lanronia.dbobject.generic.DependencyMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.apache.commons.collections.MapIterator;

public class DependencyRefinementTranslator extends RefinementTranslator {

	public DependencyRefinementTranslator(IRefinementManager manager) {
		super(manager);
	}
	
	protected void addIdentifierFilter(RefinementNode node) {
		// A table never becomes an identifier filter here; it is populated and routed through
		// addSetFilter, which also adds filters for the objects that depend on it.
		if (node.getObjectIdentifier().getType_() == EnumObjectType.TABLE) {
			//populate the table node and add it as a set filter
			manager.populate(node);			
			addSetFilter(node, false);
		} else {
			super.addIdentifierFilter(node);
		}
	}
	
	protected void addSetFilter(RefinementNode node, boolean isServerLevel) {
		// super builds the set filter and passes it to addFilter, which in this class merges it
		// with existing filters instead of appending it.
		super.addSetFilter(node, isServerLevel);
		if (node.getObjectIdentifier().getType_() == EnumObjectType.TABLE) {
			addDependencyFilters(node);
		}
	}
	
	protected void addDependencyFilters(ObjectRoot objectRoot) {
		//add set filters for all objects that use this object, grouped by catalog
		DependencyMap usedByMap = objectRoot.getUsedBy();
		for (MapIterator mapIterator = usedByMap.getMapIterator(); mapIterator.hasNext();) {
			EnumObjectType type = (EnumObjectType)mapIterator.next();
			if (isValidType(type)) {
				// Example: three dependants of one type in catalogs A, A and B give group A with
				// two objects and group B with one, so two set filters are added.
				Map<String, Collection<ObjectRoot>> map = getDependencies(usedByMap.getObjects(type, false));
				for (String catalog : map.keySet()) {
					addSetFilter(catalog, type, map.get(catalog));
				}
			}
		}
	}
	
	protected void addFilter(EnumObjectType type, Filter filter) {
		// A filter has one type, so at most one branch acts; filters of any other type are never
		// stored.
		if (filter.getType() == EnumFilterType.IDENTIFIER) {
			addIdentifierFilter(type, filter);
		} if (filter.getType() == EnumFilterType.SET) {
			addSetFilter(type, (SetFilter)filter);
		}
	}
	
	private Map<String, Collection<ObjectRoot>> getDependencies(Collection<ObjectRoot> objectRoots) {
		Map<String, Collection<ObjectRoot>> map = new HashMap<String, Collection<ObjectRoot>>();
		for (ObjectRoot objectRoot: objectRoots) {
			String catalog = objectRoot.getObjectIdentifier().getCatalog();
			Collection<ObjectRoot> dependencies = map.get(catalog);
			if (dependencies == null) {
				dependencies = new LinkedList<ObjectRoot>();
				map.put(catalog, dependencies);
			}
			dependencies.add(objectRoot);
		}
		return map;
	}
	
	private void addSetFilter(String catalog, EnumObjectType type, Collection<ObjectRoot> objectRoots) {
		SetFilter filter = getSetFilter(catalog, objectRoots, isServerLevel(type));
		addFilter(type, filter);
	}
	
	private void addIdentifierFilter(EnumObjectType type, Filter filter) {
		//don't add this filter if there is already a filter for the same identifier
		ObjectIdentifier objectId = filter.getIdentifier();
		// getFilter matches on object type and catalog only, so any identifier or set filter of
		// that type and catalog counts as existing, or any at all for server-level types.
		Filter oldFilter = getFilter(objectId);
		// An existing identifier filter wins, and the new one is discarded.
		if (oldFilter != null) {
			//check whether an existing SetFilter needs to be replaced with this filter
			if (oldFilter.getType() == EnumFilterType.SET) {
				filters.get(objectId.getType_()).remove(oldFilter);
				super.addFilter(type, filter);
			}
		} else {
			super.addFilter(type, filter);
		}
	}
	
	private void addSetFilter(EnumObjectType type, SetFilter filter) {
		// Example: if a set filter for catalog A already holds v1, a new filter with v1 and v2
		// skips v1, appends v2 to the existing filter, and is never stored itself.
		for (ObjectRoot objectRoot: filter.getCollection()) {
			ObjectIdentifier objectId = objectRoot.getObjectIdentifier();
			Filter oldFilter = getFilter(objectId);
			if (oldFilter == null) {
				super.addFilter(type, filter);
				break;
			} else if (oldFilter.getType() == EnumFilterType.IDENTIFIER) {
				//don't overwrite an IdentifierFilter
				break;
			} else {
				//add the object to the collection of the existing filter
				if (!containsObject((SetFilter)oldFilter, objectId)) {
					((SetFilter)oldFilter).getCollection().add(objectRoot);
				}	
			}
		}
	}
	
	private Filter getFilter(ObjectIdentifier objectId) {
		// Returns the first identifier or set filter in the type's list whose catalog matches, or
		// simply the first one for server-level types; null when the type has no list or nothing
		// matches.
		if (filters.containsKey(objectId.getType_())) {
			boolean isServerLevel = isServerLevel(objectId.getType_());
			for (Filter filter: filters.get(objectId.getType_())) {
				if (filter.getType() == EnumFilterType.IDENTIFIER || filter.getType() == EnumFilterType.SET) {
					if (!isServerLevel && !CommonUtils.equals(filter.getCatalog(), objectId.getCatalog())) {
						continue;
					}
					return filter;
				}
			}
		}
		return null;
	}
}
