package com.lanronia.change.schema.newrefinements.ui.tree.owner;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreeNode;

/**
 * Custom tree node for owner tree.
 *
 */
public class OwnerTreeNode extends TreeNode {

	private boolean isRoot;
	
	/**
	 * Default constructor
	 * 
	 * @param node
	 */
	public OwnerTreeNode(RefinementNode node) {
		this(node, false);
	}
	
	/**
	 * Constructor
	 * 
	 * @param value
	 * @param isRoot
	 */
	public OwnerTreeNode(RefinementNode value, boolean isRoot) {
		super(value);
		this.isRoot = isRoot;
	}
	
	/**
	 * Custom get children method which populates children as needed.
	 */
	@Override
	public TreeNode[] getChildren() {
		// The root is a sentinel. On each call it returns one new non-root wrapper of the same
		// value as its only child.
		if (isRoot) {
			OwnerTreeNode rootNode = new OwnerTreeNode(getValue());
			rootNode.setParent(this);
			return new TreeNode[]{rootNode};
		}
		// Unlike the instance tree, all model children are wrapped at once, with no visibility
		// filter and no populating placeholder. The array is built once and cached.
		if (super.getChildren() == null) {
			List<TreeNode> children = new ArrayList<TreeNode>();
			// A null value gives an empty child array, which is cached like any other.
			if (getValue() != null) {
				for (RefinementNode childNode : getValue().getChildren()) {
					OwnerTreeNode childTreeNode = new OwnerTreeNode(childNode);
					childTreeNode.setParent(this);
					children.add(childTreeNode);
				}
			}
			super.setChildren(children.toArray(new TreeNode[children
					.size()]));
		}
		return super.getChildren();
	}

	@Override
	public RefinementNode getValue() {
		return (RefinementNode)super.getValue();
	}
	
	/**
	 * Override default equals implementation.  When refreshing the tree, we need to know
	 * that two nodes are actually the same node even though they may be in different memory
	 * locations.
	 * 
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof OwnerTreeNode) {
			OwnerTreeNode node = (OwnerTreeNode)obj;
			if (node.getValue().equals(this.value) && node.isRoot == this.isRoot) {
				return true;
			} else {
				return false;
			}
		}
		return super.equals(obj);
	}
	
	/**
	 * Override hashCode. We override equals and therefore must override hashCode.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		
		// The hash mixes in the parent's hash, which walks up the whole ancestor chain.
		result = prime * result + ((RefinementNode)value).hashCode();
		
		if (getParent() != null) {
			result = prime * result + getParent().hashCode();
		}
		
		return result;
	}
}
