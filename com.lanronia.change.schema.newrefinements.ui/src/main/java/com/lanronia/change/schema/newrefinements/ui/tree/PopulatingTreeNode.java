package com.lanronia.change.schema.newrefinements.ui.tree;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;

import org.eclipse.jface.viewers.TreeNode;

/**
 * TreeNode to represent the node used when the tree is being populated.
 * 
 */
public class PopulatingTreeNode extends TreeNode{

	/**
	 * TreeLabelProvider shows this node with the busy icon and the wrapped node's identifier name.
	 */
	public PopulatingTreeNode(RefinementNode populating) {
		super(populating);
	}

}
