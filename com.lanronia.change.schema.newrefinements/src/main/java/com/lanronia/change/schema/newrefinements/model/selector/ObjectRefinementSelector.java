/*
 * Checks the path to one object root in each tree, rather than applying imported refinements. Each
 * hook walks children, follows the child matching the object's catalog, owner or type, and checks
 * the first node that matches, stopping once a match is found. In the instance tree, catalog,
 * owner and type nodes on the path are populated on the way down, so the object's own instance
 * node can be found and checked.
 */
package com.lanronia.change.schema.newrefinements.model.selector;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectRoot;

/**
 * Applies checkstate defaults to initialize a partial refinement tree.
 * 
 */
class ObjectRefinementSelector extends AbstractRefinementSelector {
	private ObjectRoot objectRoot;

	protected ObjectRefinementSelector(IRefinementManager refinementManager, ObjectRoot objectRoot) {
		super(refinementManager);
		this.objectRoot = objectRoot;
		// Registers itself as the manager's selector during construction, so creating the object
		// is enough to install it.
		refinementManager.setSelector(this);
	}

	protected void selectOwnerTree(RefinementNode node) {
		for (RefinementNode child : node.getChildren()) {
			// A matching catalog is descended and the search ends there; a matching owner directly
			// under the node also ends it.
			if (isCatalogRefinementNode(child)) {
				selectOwnerTree(child);
				break;

			} else if (isOwnerRefinementNode(child)) {
				strategy.checkstateChanged(child, true);
				break;
			}
		}
	}

	protected void selectTypeTree(RefinementNode node) {
		for (RefinementNode child : node.getChildren()) {
			if (isTypeRefinementNode(child)) {
				strategy.checkstateChanged(child, true);
				break;
			}
			// Children before the first type match are searched depth-first, so a type nested
			// under a non-type node can still be found.
			selectTypeTree(child);
		}
	}

	protected void selectInstanceTree(RefinementNode node) {
		for (RefinementNode child : node.getChildren()) {
			// Generic server and database object groups are descended without a break, so both
			// groups are explored.
			if (isGenericRefinementNode(child)) {
				selectInstanceTree(child);

			} else if (isCatalogRefinementNode(child) || isOwnerRefinementNode(child) || isTypeRefinementNode(child)) {
				populateNode(child);
				selectInstanceTree(child);
				break;

			} else if (isInstanceRefinementNode(child)) {
				strategy.checkstateChanged(child, true);
				break;
			}
		}
	}

	private boolean isCatalogRefinementNode(RefinementNode node) {
		if (EnumRefinementNodeType.CATALOG == node.getType() &&
				CommonUtils.equals(node.getObjectIdentifier().getName(), objectRoot.getObjectIdentifier().getCatalog())) {
			return true;
		}
		return false;
	}

	private boolean isOwnerRefinementNode(RefinementNode node) {
		if (EnumRefinementNodeType.OWNER == node.getType()) {
			// Owner nodes match on the root's schema name.
			return CommonUtils.equals(node.getObjectIdentifier().getName(), objectRoot.getObjectIdentifier().getSchema());

		} else if (node.getObjectIdentifier().getParent() != null &&
				CommonUtils.equals(node.getObjectIdentifier().getParent().getName(), objectRoot.getObjectIdentifier().getCatalog())) {

			// A non-owner node under the root's catalog stands for the owner when the root's type
			// is a database-level type for the source server.
			return RefinementNodeUtil.isDatabaseType(objectRoot.getObjectIdentifier().getType_(), 
					ChangeEMFUtil.getServerId(refinementManager.getSource()));
		}
		return false;
	}

	private boolean isTypeRefinementNode(RefinementNode node) {
		if (EnumRefinementNodeType.TYPE == node.getType()) {
			// A DATABASE type node also matches a fully loaded catalog root, treating the whole
			// catalog as selected.
			if (node.getObjectIdentifier().getType_() == EnumObjectType.DATABASE && 
					objectRoot.getObjectIdentifier().getType_() == EnumObjectType.CATALOG && objectRoot.isFullyLoaded()) {
				return true;
			}
			return CommonUtils.equals(node.getObjectIdentifier().getType_(), objectRoot.getObjectIdentifier().getType_());
		}
		return false;
	}

	private boolean isInstanceRefinementNode(RefinementNode node) {
		if (EnumRefinementNodeType.INSTANCE == node.getType() && CommonUtils.equals(node.getObjectIdentifier(), objectRoot.getObjectIdentifier())) {
			return true;
		}
		return false;
	}
}
