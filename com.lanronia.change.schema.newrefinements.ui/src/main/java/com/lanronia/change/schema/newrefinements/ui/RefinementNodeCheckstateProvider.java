package com.lanronia.change.schema.newrefinements.ui;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ICheckstateProvider;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The checked state provider for refinement tree nodes: a node is checked when
 * its scope is ALL and grayed when its scope is SPECIFIC.
 */
public class RefinementNodeCheckstateProvider implements ICheckstateProvider
{
	/*
	 * (non-Javadoc)
	 *
	 * @see com.lanronia.change.common.ui.viewers.ICheckstateProvider#isChecked(java.lang.Object)
	 */
	@Override
	public boolean isChecked(Object element)
	{
		if (!(element instanceof TreeNode))
		{
			return false;
		}

		TreeNode treeNode = (TreeNode) element;
		// The value must be a RefinementNode or the cast throws. The node's own scope is used
		// directly, with no aggregation.
		if (((RefinementNode) treeNode.getValue()).getScope() == EnumTreeNodeScope.ALL)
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
		// NONE is neither checked nor grayed.
		if (((RefinementNode) treeNode.getValue()).getScope() == EnumTreeNodeScope.SPECIFIC)
		{
			return true;
		}

		return false;
	}

}
