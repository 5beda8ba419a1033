/*
 * Decides whether an object met during archiving counts as a dependency. isDependency first finds
 * the object's type in the refinement manager's type tree, then checks a filter model built lazily
 * from the populator's filters and cached per type. It then walks the instance tree through
 * generic, catalog and owner levels to the type node. Replacing the populator clears that cache.
 */
package com.lanronia.change.schema.archive.algorithm;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericInstanceNode;
import com.lanronia.dbobject.facilities.change.schema.archive.filters.IDependencyFilterPopulator;
import com.lanronia.dbobject.facilities.objectpopulation.archive.filter.ArchivedDSFilterModel;
import com.lanronia.dbobject.facilities.objectpopulation.archive.filter.IArchivedDSFilterModel;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.dependency.IDependencyStrategy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ArchiveDependencyStrategy implements IDependencyStrategy {

	private IRefinementManager refinementManager;
	private IDependencyFilterPopulator filterPopulator;
	
	/**
	 * One filter model per object type, filled on first use by isInstanceFilteredOut and emptied
	 * whenever the populator changes, since models hold the old populator's filters.
	 */
	private Map<EnumObjectType, IArchivedDSFilterModel> filterModelMap;
	
	public ArchiveDependencyStrategy(IRefinementManager refinementManager) {
		this.refinementManager = refinementManager;
		this.filterPopulator = new DefaultDependencyFilterPopulator(
				refinementManager.getSourceServerIdentifier());
		
		this.filterModelMap = new HashMap<EnumObjectType, IArchivedDSFilterModel>();
	}
	
	public void setDependencyFilterPopulator(
			IDependencyFilterPopulator filterPopulator) {
		
		// A null argument restores a default populator for the source server instead of leaving
		// the field null, because isInstanceFilteredOut calls it without a check.
		if (filterPopulator != null) {
			this.filterPopulator = filterPopulator;
		} else {
			this.filterPopulator = new DefaultDependencyFilterPopulator(
					refinementManager.getSourceServerIdentifier());
		}
		
		this.filterModelMap.clear();
	}

	/**
	 * Returns false when the type is absent from the type tree, or when the type is chosen, the
	 * object passes the filters and the instance tree includes it; every other path returns true.
	 */
	public boolean isDependency(ObjectRoot root) {
		ObjectIdentifier id = root.getObjectIdentifier();
		RefinementNode node = getRefinementNode(refinementManager.getTypeTree(), id.getType_());
		if (node != null) {
			if(node.getScope() == EnumTreeNodeScope.NONE){
				return true;
			}
			else{
				// Filters are checked before the instance tree, so a filtered-out object is a
				// dependency even if it is explicitly selected.
				if(isInstanceFilteredOut(id)){
					return true;
				}
				else if(isInstanceIncluded(id)){
					return false;
				}
				else{
					return true;
				}
			}
		}
		return false;
	}
	
	private boolean isInstanceFilteredOut(final ObjectIdentifier id) {
		List<Filter> filters = filterPopulator.getFilters(id.getType_());
		
		IArchivedDSFilterModel filterModel = filterModelMap.get(id.getType_());
		// Created once per type with include-all false, so only objects matching the populator's
		// filters count as included; later calls reuse it.
		if (filterModel == null) {
			// include all should always be false
			filterModel = new ArchivedDSFilterModel(filters, false);
			filterModelMap.put(id.getType_(), filterModel);
		}
		return !filterModel.isObjectIncluded(id);
	}

	/**
	 * Checks whether the object is selected in the instance tree of the refinement manager.
	 * @param objectId
	 * @return true if the object's type node includes it
	 */
	private boolean isInstanceIncluded(final ObjectIdentifier objectId) {
		RefinementNode parentNode = getParentRefinementNode(
				refinementManager.getInstanceTree().getChildren(), objectId);
		// A missing type node or a NONE scope means no instance of this type is selected.
		if (parentNode == null || parentNode.getScope() == EnumTreeNodeScope.NONE) {
			return false;
		}
		// ALL selects every instance. An unpopulated SPECIFIC node has no instance children to
		// check, so it is treated as selecting all as well.
		if (parentNode.getScope() == EnumTreeNodeScope.ALL 
				|| (parentNode.getScope() == EnumTreeNodeScope.SPECIFIC && !parentNode.isPopulated())) {
			return true;
		}
		// Only an exact identifier match decides; an object not listed under a populated SPECIFIC
		// node is not included.
		for (RefinementNode node : parentNode.getChildren()) {
			if (node.getObjectIdentifier().equals(objectId)) {
				if (node.getScope() != EnumTreeNodeScope.NONE) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Depth-first, pre-order search that starts with the given node itself and returns the first
	 * node whose identifier type equals the type, or null.
	 */
	private RefinementNode getRefinementNode(RefinementNode node, EnumObjectType type) {
		if (node.getObjectIdentifier().getType_() == type) {
			return node;
		}
		for (RefinementNode child : node.getChildren()) {
			RefinementNode foundNode = getRefinementNode(child, type);
			if (foundNode != null) {
				return foundNode;
			}
		}
		return null;
	}
	
	/**
	 * For a table in catalog sales and schema dbo, the walk goes from a database-objects node to
	 * catalog sales, then owner dbo, then the TABLE type node. Generic nodes fall through to their
	 * siblings when their subtree has no match. A matching catalog or owner node ends the search
	 * with its subtree's result, even when that result is null.
	 */
	private RefinementNode getParentRefinementNode(List<RefinementNode> nodes, final ObjectIdentifier objectId) {
		for (RefinementNode node : nodes) {
			if (isGenericRefinementNode(node, objectId)) {
				RefinementNode parentRefinementNode = getParentRefinementNode(node.getChildren(), objectId);
				if (parentRefinementNode != null) {
					return parentRefinementNode;
				}
			} else if (isCatalogRefinementNode(node, objectId)) {
				return getParentRefinementNode(node.getChildren(), objectId);
			} else if (isOwnerRefinementNode(node, objectId)) {
				return getParentRefinementNode(node.getChildren(), objectId);
			} else if (isTypeRefinementNode(node, objectId)) {
				return node;
			}
		}
		return null;
	}
	
	/**
	 * Matches by node name only, against the server-objects and database-objects groupings; the
	 * object identifier is not consulted.
	 */
	private boolean isGenericRefinementNode(RefinementNode node, final ObjectIdentifier objectId) {
		if (node.getType() == EnumRefinementNodeType.GENERIC
				&& (EnumGenericInstanceNode.SERVER_OBJECTS.getName().equals(node.getObjectIdentifier().getName())
						|| EnumGenericInstanceNode.DATABASE_OBJECTS.getName().equals(node.getObjectIdentifier().getName()))) {
			return true;
		}
		return false;
	}
	
	private boolean isCatalogRefinementNode(RefinementNode node, final ObjectIdentifier objectId) {
		if (node.getType() == EnumRefinementNodeType.CATALOG
				&& StringUtils.equals(node.getObjectIdentifier().getCatalog(), objectId.getCatalog())) {
			return true;
		}
		return false;
	}
	
	private boolean isOwnerRefinementNode(RefinementNode node, final ObjectIdentifier objectId) {
		if (node.getType() == EnumRefinementNodeType.OWNER
				&& StringUtils.equals(node.getObjectIdentifier().getName(), objectId.getSchema())) {
			return true;
		}
		return false;
	}
	
	private boolean isTypeRefinementNode(RefinementNode node, final ObjectIdentifier objectId) {
		if (node.getType() == EnumRefinementNodeType.TYPE
				&& node.getObjectIdentifier().getType_() == objectId.getType_()) {
			return true;
		}
		return false;
	}
}
