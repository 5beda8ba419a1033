/*
 * Drives checkstate selection over the refinement manager's three trees. select does nothing until
 * the manager reports it is populated. It then handles the owner, type and instance trees in that
 * order. Each tree root is first unchecked through the shared strategy, then handed to the
 * subclass hook that checks the matching nodes. After the instance tree is checked, nodes with no
 * scope that are not instances are hidden. Helpers let subclasses recognise the generic server and
 * database object groups and populate nodes lazily.
 */
package com.lanronia.change.schema.newrefinements.model.selector;

import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ICheckstateStrategy;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.EnumGenericInstanceNode;

/**
 * Applies checkstate to refinement nodes.
 * 
 */
abstract class AbstractRefinementSelector implements IRefinementSelector {
	protected IRefinementManager refinementManager;
	/**
	 * Defaults to DefaultCheckstateStrategy and is used by every subclass hook, so all check
	 * changes go through one strategy.
	 */
	protected ICheckstateStrategy strategy;

	protected AbstractRefinementSelector(IRefinementManager refinementManager) {
		this.refinementManager = refinementManager;
		this.strategy = new DefaultCheckstateStrategy();
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.schema.newrefinements.model.selector.IRefinementSelector#select()
	 */
	public void select() {
		if (refinementManager.isPopulated()) {
			selectOwnerTree();
			selectTypeTree();
			selectInstanceTree();
		}
	}

	/**
	 * Apply checkstate
	 * @param node
	 */
	protected abstract void selectOwnerTree(RefinementNode node);

	/**
	 * Apply checkstate
	 * @param node
	 */
	protected abstract void selectTypeTree(RefinementNode node);

	/**
	 * Apply checkstate
	 * @param node
	 */
	protected abstract void selectInstanceTree(RefinementNode node);

	/* (non-Javadoc)
	 * @see com.lanronia.change.schema.newrefinements.model.selector.IRefinementSelector#isDefaultSelector()
	 */
	public boolean isDefaultSelector() {
		// Returns false unless overridden; ObjectsRefinementSelector and the selectors extending
		// it return true.
		return false;
	}

	protected boolean isGenericRefinementNode(RefinementNode node) {
		if (EnumRefinementNodeType.GENERIC == node.getType() &&
				(EnumGenericInstanceNode.SERVER_OBJECTS.getName().equals(node.getObjectIdentifier().getName()) ||
				 EnumGenericInstanceNode.DATABASE_OBJECTS.getName().equals(node.getObjectIdentifier().getName()))) {

			return true;
		}
		return false;
	}

	protected boolean isServerObjectsNode(RefinementNode node) {
		if (EnumRefinementNodeType.GENERIC == node.getType() && EnumGenericInstanceNode.SERVER_OBJECTS.getName().equals(node.getObjectIdentifier().getName())) {
			return true;
		}
		return false;
	}

	protected void populateNode(RefinementNode node) {
		// Skips nodes that already report themselves populated, so repeated visits don't ask the
		// manager to populate again.
		if (!node.isPopulated()) {
			refinementManager.populate(node);
		}
	}

	private void selectOwnerTree() {
		RefinementNode node = refinementManager.getOwnerTree();
		// The owner tree may be absent and is then skipped. The type and instance trees are used
		// without a null check, so they must exist once the manager is populated.
		if (node != null) {
			strategy.checkstateChanged(node, false);
			selectOwnerTree(node);
		}
	}

	private void selectTypeTree() {
		strategy.checkstateChanged(refinementManager.getTypeTree(), false);
		selectTypeTree(refinementManager.getTypeTree());
	}

	private void selectInstanceTree() {
		strategy.checkstateChanged(refinementManager.getInstanceTree(), false);
		selectInstanceTree(refinementManager.getInstanceTree());
		// Visibility is computed only for the instance tree, and only after its checks have been
		// applied.
		computeVisible(refinementManager.getInstanceTree());
	}

	private void computeVisible(RefinementNode node) {
		// A non-instance node whose scope is NONE is hidden and its checkstate refreshed; instance
		// nodes stay visible whatever their scope. Recursion continues into every child, including
		// the children of hidden nodes.
		if (node.getScope() == EnumTreeNodeScope.NONE && node.getType() != EnumRefinementNodeType.INSTANCE) {
			node.setVisible(false);
			strategy.refreshCheckstate(node);
		}
		for (RefinementNode child : node.getChildren()) {
			computeVisible(child);
		}
	}
}
