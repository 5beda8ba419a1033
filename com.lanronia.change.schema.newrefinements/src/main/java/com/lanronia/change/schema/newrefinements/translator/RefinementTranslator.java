/*
 * Turns a refinement tree into filters grouped by object type. getFilters resets the per-type map,
 * populates the manager if needed, then lets generateFilters walk the instance tree, with
 * identifier and set refinements reaching the map through addFilter.
 */
package com.lanronia.change.schema.newrefinements.translator;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefinementTranslator extends AbstractRefinementTranslator {
	
	protected Map<EnumObjectType, List<Filter>> filters;
	
	public RefinementTranslator(IRefinementManager manager) {
		super(manager);
	}
	
	public Map<EnumObjectType, List<Filter>> getFilters() {
		// A new map is created on each call, so filters never carry over between calls, and
		// addFilter depends on this map already existing.
		filters = new HashMap<EnumObjectType, List<Filter>>();
		if (!manager.isPopulated()) {
			manager.populate();
		}
		generateFilters(manager.getInstanceTree());
		return filters;
	}
	
	protected void addIdentifierFilter(RefinementNode node) {
		Filter filter = getIdentifierFilter(node.getObjectIdentifier());
		addFilter(node.getObjectIdentifier().getType_(), filter);
	}
	
	protected void addSetFilter(RefinementNode node, boolean isServerLevel) {
		Filter filter = getSetFilter(node, isServerLevel);
		addFilter(node.getObjectIdentifier().getType_(), filter);
	}
	
	protected void addFilter(EnumObjectType type, Filter filter) {
		getFilters(type).add(filter);
	}
	
	protected List<Filter> getFilters(EnumObjectType type) {
		// Lists are created lazily, so types without filters have no key in the map.
		List<Filter> typeFilters = filters.get(type);
		if (typeFilters == null) {
			typeFilters = new ArrayList<Filter>();
			filters.put(type, typeFilters);
		}
		return typeFilters;
	}
}
