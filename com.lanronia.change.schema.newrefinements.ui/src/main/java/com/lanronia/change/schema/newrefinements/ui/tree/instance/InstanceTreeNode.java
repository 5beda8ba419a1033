package com.lanronia.change.schema.newrefinements.ui.tree.instance;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.ui.tree.PopulatingTreeNode;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.framework.GenericFactoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreeNode;

/**
 * Custom tree node for instance tree.
 *
 */
public class InstanceTreeNode extends TreeNode {

	private boolean isRoot;
	
	/**
	 * Default constructor
	 * 
	 * @param node
	 */
	public InstanceTreeNode(RefinementNode node) {
		this(node, false);
	}
	
	/**
	 * Constructor
	 * 
	 * @param value
	 * @param isRoot
	 */
	public InstanceTreeNode(RefinementNode value, boolean isRoot) {
		super(value);
		this.isRoot = isRoot;
	}
	
	public boolean isRoot() {
		return this.isRoot;
	}
	
	/**
	 * Custom get children method which populates children as needed.
	 */
	@Override
	public TreeNode[] getChildren() {
		if (isRoot) {
			// root is a sentinel: its single child is a non-root node wrapping the same value
			InstanceTreeNode catalog = new InstanceTreeNode(getValue());
			catalog.setParent(this);
			return new TreeNode[]{catalog};
		}
		// Children are built once and cached through setChildren, and later calls return that
		// array. The placeholder path caches nothing, so the real children appear on the first
		// call after the value reports populated.
		if (super.getChildren() == null) {
			if (getValue().isPopulated()) {
				List<TreeNode> children = new ArrayList<TreeNode>();
				for (RefinementNode childNode : getValue().getChildren()) {
					// Invisible model children are skipped, so the tree can show fewer nodes than
					// the model holds.
					if(childNode.isVisible()){
						InstanceTreeNode childTreeNode = new InstanceTreeNode(childNode);
						childTreeNode.setParent(this);
						children.add(childTreeNode);
					}
				}
				super.setChildren(children.toArray(new TreeNode[children.size()]));
			} else {
				// A fresh placeholder is returned on each call and never stored as a child.
				PopulatingTreeNode populatingNode = new PopulatingTreeNode(getPopulatingNode(getValue().getScope()));
				populatingNode.setParent(this);
				return new TreeNode[]{populatingNode};
			}
		}
		return super.getChildren();
	}

	/*
	 * Returns a dummy refinement node carrying the populating message, shown while the real children are not yet populated
	 */
	protected RefinementNode getPopulatingNode(EnumTreeNodeScope scope){
		RefinementNode node = NewrefinementsFactory.eINSTANCE.createRefinementNode();
		node.setType(EnumRefinementNodeType.GENERIC);
		node.setScope(scope);
		ObjectIdentifier objId = GenericFactoryImpl.eINSTANCE.createObjectIdentifier();
		objId.setName(com.lanronia.change.schema.newrefinements.ui.tree.Messages.PopulatingTreeNode);
		node.setObjectIdentifier(objId);
		return node;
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
		if (obj instanceof InstanceTreeNode) {
			InstanceTreeNode node = (InstanceTreeNode)obj;
			// Root and non-root wrappers of the same value are unequal, which keeps the sentinel
			// root apart from its single child.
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
		
		// The result is built from the value hash and the root flag, the same fields that
		// equals compares.
		result = prime * result + ((RefinementNode)value).hashCode();
		
		result = prime * result + (isRoot ? 1231 : 1237);
		
		return result;
	}
}
