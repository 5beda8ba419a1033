package com.lanronia.change.schema.newrefinements.ui;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ICheckstateProvider;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.InstanceTreeNode;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The checked state provider for instance tree nodes to get all values of
 * the checkboxes.
 */
public class InstanceNodeByTypeCheckstateProvider implements ICheckstateProvider
{
	/**
	 * Computes the appropriate states for a TypeNode that is a child of an
	 * OwnerNode by examining the corresponding TypeNodes that is the child of
	 * the other OwnerNodes. For example, compute the states of the TypeNode
	 * "t1" that a child of OwnerNode "o1" by examining the states of the
	 * TypeNode "t1" that is a child of OwnerNode "o2".
	 *
	 * @param node
	 *            The TypeNode that is a direct child of an OwnerNode
	 * @return The appropriate state
	 */
	private EnumTreeNodeScope computeTypesScopeByOwners(RefinementNode node)
	{
		// Only a TYPE node directly under an OWNER gets a scope aggregated over owners; every
		// other node keeps its own scope.
		if (EnumRefinementNodeType.TYPE.equals(node.getType())
				&& EnumRefinementNodeType.OWNER.equals(node.getParent().getType()))
		{
			// Compute the type node scope
			int checkedTypes = 0;
			int allOwners = 0;
			int uncheckedTypes = 0;
			// Walks every owner under the grandparent, including the node's own owner.
			for (RefinementNode owner : node.getParent().getParent().getChildren())
			{
				// Hidden owners and non-owner siblings are not counted in allOwners.
				if (!owner.isVisible() || !owner.getType().equals(EnumRefinementNodeType.OWNER))
				{
					continue;
				}
				++allOwners;
				for (RefinementNode type : owner.getChildren())
				{
					if (!type.isVisible())
					{
						continue;
					}
					// The first visible same-type child whose scope is NONE or ALL decides for
					// this owner, and the break makes each owner count at most once.
					if (node.getObjectIdentifier().getType_() == type.getObjectIdentifier().getType_())
					{
						// A SPECIFIC match breaks nothing and counts in neither tally, so it
						// pushes the result toward SPECIFIC.
						if (type.getScope().equals(EnumTreeNodeScope.NONE))
						{
							++uncheckedTypes;
							break;
						}
						else if (type.getScope().equals(EnumTreeNodeScope.ALL))
						{
							++checkedTypes;
							break;
						}
					}
				}
			}

			// Example: three visible owners that are all ALL give ALL, and two NONE with one ALL
			// give SPECIFIC. An owner with no matching type counts in neither tally. With no
			// visible owners both counts are 0, so the result is ALL.
			return checkedTypes == allOwners ? EnumTreeNodeScope.ALL
				: uncheckedTypes == allOwners ? EnumTreeNodeScope.NONE : EnumTreeNodeScope.SPECIFIC;
		}
		return node.getScope();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.lanronia.change.common.ui.viewers.ICheckstateProvider#isChecked(java.lang.Object)
	 */
	@Override
	public boolean isChecked(Object element)
	{
		if (!(element instanceof InstanceTreeNode))
		{
			return false;
		}

		InstanceTreeNode treeNode = (InstanceTreeNode) element;
		EnumTreeNodeScope scope = computeTypesScopeByOwners(treeNode.getValue());
		if (scope == EnumTreeNodeScope.ALL)
		{
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.lanronia.change.common.ui.viewers.ICheckstateProvider#isGrayed(java.lang.Object)
	 */
	@Override
	public boolean isGrayed(Object element)
	{
		if (!(element instanceof TreeNode))
		{
			return false;
		}
		TreeNode treeNode = (TreeNode) element;
		// The value is cast to RefinementNode, so a TreeNode holding anything else throws
		// ClassCastException.
		EnumTreeNodeScope scope = computeTypesScopeByOwners((RefinementNode) treeNode.getValue());
		if (scope == EnumTreeNodeScope.SPECIFIC)
		{
			return true;
		}
		return false;
	}

}
