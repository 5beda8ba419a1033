/*
 * Default selector that rebuilds checkstate from refinements read through OldRefinementsImporter.
 * Each tree hook first looks for the ALL_DATABASES or ALL_TYPES marker and, if found, checks the
 * whole tree. Otherwise getNode matches each child's identifier against the imported lists,
 * passing every imported identifier through fixup, which subclasses override per database. In the
 * instance tree, a matched catalog, owner or type is checked whole unless a more specific imported
 * selection lies beneath it; in that case it is populated and descended. After selection the
 * importer's old model is removed.
 */
package com.lanronia.change.schema.newrefinements.model.selector;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.OldRefinementsImporter;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericInstanceNode;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.List;

/**
 * Default refinement selector implementation.
 * Overridden as needed by database type.
 * 
 */
public class ObjectsRefinementSelector extends AbstractRefinementSelector {
	/**
	 * Source of the imported refinement lists; its old model is removed once select finishes.
	 */
	protected OldRefinementsImporter importer;

	protected ObjectsRefinementSelector(IRefinementManager refinementManager, OldRefinementsImporter importer) {
		super(refinementManager);
		this.importer = importer;
		// Registers itself with the manager as its selector during construction.
		refinementManager.setSelector(this);
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.schema.newrefinements.model.selector.IRefinementSelector#isDefaultSelector()
	 */
	public boolean isDefaultSelector() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.schema.newrefinements.model.selector.IRefinementSelector#select()
	 */
	public void select() {
		super.select();
		// Removal comes after selection because every hook reads the imported lists through the
		// importer.
		importer.removeOldRefinementsModel();
	}

	protected void selectOwnerTree(RefinementNode node) {
		if (allOwnersSelected()) {
			strategy.checkstateChanged(node, true);
		} else {
			for (RefinementNode child : node.getChildren()) {
				// An entry from either the DATABASE or the OWNER list can match. Both checks below
				// are evaluated, not one or the other.
				ObjectIdentifier objectId = getNode(child, EnumRefinementType.DATABASE, EnumRefinementType.OWNER);
				if (isCatalogRefinementNode(child, objectId)) {
					selectOwnerTree(child);
				}
				if (isOwnerRefinementNode(child, objectId)) {
					strategy.checkstateChanged(child, true);
				}
			}
		}
	}

	protected void selectTypeTree(RefinementNode node) {
		if (allTypesSelected()) {
			strategy.checkstateChanged(node, true);
		} else {
			for (RefinementNode child : node.getChildren()) {
				// Recursion happens for every child, matched or not, so nested type nodes are
				// reached.
				ObjectIdentifier objectId = getNode(child, EnumRefinementType.OBJECTTYPE);
				if (isTypeRefinementNode(child, objectId)) {
					strategy.checkstateChanged(child, true);
				}
				selectTypeTree(child);
			}
		}
	}

	protected void selectInstanceTree(RefinementNode node) {
		for (RefinementNode child : node.getChildren()) {
			// The server objects group is always descended; its own identifier is not looked up in
			// the imported lists.
			if (isServerObjectsNode(child)) {
				selectInstanceTree(child);

			} else {
				ObjectIdentifier objectId = getNode(child, EnumRefinementType.DATABASE, EnumRefinementType.OWNER,
						EnumRefinementType.OBJECTSELECTION, EnumRefinementType.OBJECTINSTANCE);
				// When everything counts as selected, the child is checked whole and not
				// descended.
				if (allInstancesSelected(child)) {
					strategy.checkstateChanged(child, true);

				} else if (isCatalogRefinementNode(child, objectId) || isOwnerRefinementNode(child, objectId) || isTypeRefinementNode(child, objectId)) {
					ObjectRoot selectedInstance = hasSpecificInstanceSelection(child);
					// With no specific selection below, a type or owner node is checked whole,
					// while a catalog node is only populated so its owners can be matched during
					// the descent.
					if (selectedInstance == null) {
						if (isTypeRefinementNode(child, objectId) || isOwnerRefinementNode(child, objectId)) {
							strategy.checkstateChanged(child, true);
						} else {
							populateNode(child);
						}
					} else {
						// A specific selection exists below, so the node is populated rather than
						// checked, and its children are matched one by one.
						populateNode(child);
					}
					selectInstanceTree(child);
				}
			}
			// Runs for every child, including those handled above, and checks instance nodes that
			// appear among the OBJECTINSTANCE entries.
			if (isInstanceRefinementNode(child)) {
				strategy.checkstateChanged(child, true);
			}
		}
	}

	protected boolean allTypesSelected() {
		List<ObjectRoot> types = importer.getObjects(EnumRefinementType.OBJECTTYPE);
		for (ObjectRoot oRoot : types) {
			if (oRoot.getObjectIdentifier().getType_() == EnumObjectType.UNKNOWN) {
				// The name is upper-cased, so the marker is found regardless of case; only
				// UNKNOWN-typed entries are considered.
				if (CommonUtils.equals(oRoot.getObjectIdentifier().getName().toUpperCase(), EnumRefinementType.ALL_TYPES.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	protected boolean allInstancesSelected(RefinementNode node) {
		// Default rule: with the all-databases marker present, each catalog node is checked whole.
		if (allOwnersSelected() && (EnumRefinementNodeType.CATALOG == node.getType())) {
			return true;
		}
		return false;
	}

	protected ObjectIdentifier fixup(ObjectIdentifier objectId) {
		// Returns the identifier unchanged; subclasses override it to align imported identifiers
		// with the tree.
		return objectId;
	}

	private boolean isCatalogRefinementNode(RefinementNode node, ObjectIdentifier objectId) {
		if (objectId != null) {
			if (EnumRefinementNodeType.CATALOG == node.getType() && CommonUtils.equals(node.getObjectIdentifier().getName(), objectId.getCatalog())) {
				return true;
			}
		}
		return false;
	}

	private boolean isOwnerRefinementNode(RefinementNode node, ObjectIdentifier objectId) {
		if (objectId == null) {
			return false;

		} else if (EnumRefinementNodeType.OWNER == node.getType()) {
			// Owner nodes match on the entry's name here, while ObjectRefinementSelector compares
			// with the schema.
			return CommonUtils.equals(node.getObjectIdentifier().getName(), objectId.getName());

		} else if (node.getObjectIdentifier().getParent() != null &&
				CommonUtils.equals(node.getObjectIdentifier().getParent().getName(), objectId.getCatalog())) {

			// A non-owner node under the entry's catalog counts as the owner when the entry's type
			// is a database-level type for the source server.
			return RefinementNodeUtil.isDatabaseType(objectId.getType_(),
					ChangeEMFUtil.getServerId(refinementManager.getSource()));
		}
		return false;
	}

	private boolean isDatabaseObjectsNode(RefinementNode node) {
		if (EnumRefinementNodeType.GENERIC == node.getType() &&
				EnumGenericInstanceNode.DATABASE_OBJECTS.getName().equals(node.getObjectIdentifier().getName())) {
			return true;
		}
		return false;
	}

	private boolean isTypeRefinementNode(RefinementNode node, ObjectIdentifier objectId) {
		if (objectId == null) {
			return false;

		} else if (EnumRefinementNodeType.TYPE == node.getType()) {
			if (node.getObjectIdentifier().getType_() == EnumObjectType.DATABASE && 
					objectId.getType_() == EnumObjectType.CATALOG && objectId.getObjectRoot().isFullyLoaded()) {
				return true;
			}
			return CommonUtils.equals(node.getObjectIdentifier().getType_(), objectId.getType_());
		}
		return false;
	}

	private boolean isInstanceRefinementNode(RefinementNode node) {
		if (EnumRefinementNodeType.INSTANCE == node.getType() && getNode(node, EnumRefinementType.OBJECTINSTANCE) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Lists are searched in the order the types are given, and the first identifier equal to the
	 * node's after fixup wins. The fixed identifier is returned, not the imported one; null means
	 * no imported entry matches.
	 */
	private ObjectIdentifier getNode(RefinementNode node, EnumRefinementType ... types) {
		for (EnumRefinementType type : types) {
			List<ObjectRoot> nodes = importer.getObjects(type);
			for (ObjectRoot oRoot : nodes) {
				ObjectIdentifier objectId = fixup(oRoot.getObjectIdentifier());
				if (CommonUtils.equals(node.getObjectIdentifier(), objectId)) {
					return objectId;
				}
			}
		}
		return null;
	}

	private ObjectRoot hasSpecificInstanceSelection(RefinementNode node) {
		ObjectIdentifier nodeId = node.getObjectIdentifier();
		// USER nodes other than type nodes look at object selections; SCHEMA and DATABASE nodes
		// look at owner entries first; everything else looks at object instances. A null result
		// means nothing more specific is selected beneath the node.
		if (nodeId.getType_() == EnumObjectType.USER && node.getType() != EnumRefinementNodeType.TYPE) {
			return hasSpecificInstanceSelectionForUsers(node);

		} else if (nodeId.getType_() == EnumObjectType.SCHEMA || nodeId.getType_() == EnumObjectType.DATABASE) {
			return hasSpecificInstanceSelectionForSchemas(node);
		}
		return hasSpecificInstanceSelectionForTypes(node);
	}

	private ObjectRoot hasSpecificInstanceSelectionForUsers(RefinementNode node) {
		ObjectIdentifier nodeId = node.getObjectIdentifier();
		ServerIdentifier serverId = ChangeEMFUtil.getServerId(refinementManager.getSource());

		List<ObjectRoot> types = importer.getObjects(EnumRefinementType.OBJECTSELECTION);
		for (ObjectRoot oRoot : types) {
			ObjectIdentifier oId = oRoot.getObjectIdentifier();
			// An object selection counts when it shares the node's catalog and either names the
			// node as its schema or, for the database objects group, has a database-level type.
			if (CommonUtils.equals(oId.getCatalog(), nodeId.getCatalog()) &&
					((RefinementNodeUtil.isDatabaseType(oId.getType_(), serverId) && isDatabaseObjectsNode(node)) ||
							CommonUtils.equals(oId.getSchema(), nodeId.getName()))) {
				return oRoot;
			}
		}
		return null;
	}

	private ObjectRoot hasSpecificInstanceSelectionForSchemas(RefinementNode node) {
		ObjectIdentifier nodeId = node.getObjectIdentifier();
		List<ObjectRoot> owners = importer.getObjects(EnumRefinementType.OWNER);
		for (ObjectRoot oRoot : owners) {
			ObjectIdentifier oId = oRoot.getObjectIdentifier();
			// Owner entries with the node's own type or name are skipped, so the node's own entry
			// does not count as a selection beneath it.
			if (oId.getType_() == nodeId.getType_() || CommonUtils.equals(oId.getName(), nodeId.getName())) {
				continue;
			}
			// A remaining entry must share the node's schema and catalog.
			if (CommonUtils.equals(oId.getSchema(), nodeId.getSchema()) && CommonUtils.equals(oId.getCatalog(), nodeId.getCatalog())) {
				return oRoot;
			}
		}
		// No matching owner selection; fall back to the object selections.
		return hasSpecificInstanceSelectionForUsers(node);
	}

	private ObjectRoot hasSpecificInstanceSelectionForTypes(RefinementNode node) {
		ObjectIdentifier nodeId = node.getObjectIdentifier();
		List<ObjectRoot> instances = importer.getObjects(EnumRefinementType.OBJECTINSTANCE);
		for (ObjectRoot oRoot : instances) {
			ObjectIdentifier oId = oRoot.getObjectIdentifier();
			// Example: for a node of type TABLE named X, an imported TABLE instance named Y in the
			// same schema and catalog is returned, while one named X is skipped.
			if (oId.getType_() == nodeId.getType_() && !CommonUtils.equals(oId.getName(), nodeId.getName())) {

				// Server-level types match without comparing schema and catalog.
				if (importer.isServerType(oId.getType_())) {
					return oRoot;

				} else if (CommonUtils.equals(oId.getSchema(), nodeId.getSchema()) && CommonUtils.equals(oId.getCatalog(), nodeId.getCatalog())) {
					return oRoot;
				}
			}
		}
		return null;
	}

	private boolean allOwnersSelected() {
		List<ObjectRoot> owners = importer.getObjects(EnumRefinementType.DATABASE);
		for (ObjectRoot oRoot : owners) {
			if (oRoot.getObjectIdentifier().getType_() == EnumObjectType.UNKNOWN) {
				// The name is upper-cased, so the ALL_DATABASES marker matches in any case; only
				// UNKNOWN-typed DATABASE entries are considered.
				if (CommonUtils.equals(oRoot.getObjectIdentifier().getName().toUpperCase(), EnumRefinementType.ALL_DATABASES.getName())) {
					return true;
				}
			}
		}
		return false;
	}
}
