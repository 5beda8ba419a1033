package com.lanronia.change.schema.newrefinements.ui.tree.owner;

import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ICheckstateStrategy;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.IOwnerTreeController;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericOwnerNode;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TreeNode;

/**
 * Contains business logic relating to the owner tree
 */
public class OwnerTreeController implements IOwnerTreeController, ICheckStateListener {

	private IRefinementManager refinementManager;
	private ICheckstateStrategy checkstateStrategy;
	/**
	 * This caches the selection. It is null until first read and is rebuilt after every check
	 * change.
	 */
	private Set<ObjectIdentifier> selectedOwners;

	/**
	 * Initialize this controller
	 */
	public void init(IRefinementManager refinementManager) {
		// Must run before the listener or getSelectedOwners is used, since both dereference the
		// manager and strategy.
		this.refinementManager = refinementManager;
		this.checkstateStrategy = new DefaultCheckstateStrategy();
	}
	
	/**
	 * Check state changed listener to be added to the tree.  Performs all the business logic
	 * associated with a check state change event.
	 */
	public void checkStateChanged(CheckStateChangedEvent e) {
		// Order matters. The strategy updates the model's check state first, then the selection is
		// rebuilt from the updated tree, and only then are listeners notified, so they read the
		// new selection.
		TreeNode node = (TreeNode)e.getElement();
		checkstateStrategy.checkstateChanged((RefinementNode)node.getValue(), e.getChecked());
		selectedOwners = loadSelectedOwners(refinementManager.getOwnerTree());
		refinementManager.notifyOwnerTreeChanged();
		refinementManager.notifyDirtyStateChanged();
	}
	
	/**
	 * Get the owners that are selected in the owner tree, including the database objects node if selected.
	 */
	public Set<ObjectIdentifier> getSelectedOwners() {
		// An empty set is cached as well, so owners that load into the tree later are not seen
		// until the next check change rebuilds the cache.
		if(selectedOwners == null){
			selectedOwners = loadSelectedOwners(refinementManager.getOwnerTree());
		}
		return this.selectedOwners;
	}
	
	/**
	 * Get a set of selected owners based on the given tree
	 */
	private Set<ObjectIdentifier> loadSelectedOwners(RefinementNode root) {
		// This recurses through GENERIC and CATALOG containers and collects only selected owners
		// and the database objects node.
		Set<ObjectIdentifier> selectedOwners = new HashSet<ObjectIdentifier>();
		// if tree isn't initialized yet, just return empty set
		if (root != null && root.getChildren() != null) {
			for (RefinementNode node : root.getChildren()) {
				if (node.getScope() == EnumTreeNodeScope.NONE) {
					// if unselected, then there will be no instances under here to load
					continue;
				} else if (isDatabaseObjectsNode(node)) {
					// selected "Database Objects"
					selectedOwners.add(node.getObjectIdentifier());
				} else if (node.getType() == EnumRefinementNodeType.GENERIC
						|| node.getType() == EnumRefinementNodeType.CATALOG) {
					// generic and catalog nodes are containers, descend into them
					selectedOwners.addAll(loadSelectedOwners(node));
				} else if (node.getType() == EnumRefinementNodeType.OWNER) {
					// We have selected a schema
					selectedOwners.add(node.getObjectIdentifier());
				}
			}
		}
		return selectedOwners;
	}
	
	/**
	 * Determine whether the given node is the generic database objects owner node
	 */
	private boolean isDatabaseObjectsNode(RefinementNode node) {
		// The match is by type and name only, so any GENERIC node with the database objects name
		// counts.
		if (node.getType() == EnumRefinementNodeType.GENERIC
				&& node.getObjectIdentifier().getName().equals(
						EnumGenericOwnerNode.DATABASE_OBJECTS.getName())) {
			return true;
		} else {
			return false;
		}
	}
}
