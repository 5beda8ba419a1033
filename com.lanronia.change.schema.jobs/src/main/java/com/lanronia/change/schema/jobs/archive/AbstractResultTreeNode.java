package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;

import java.util.List;

import org.eclipse.jface.viewers.TreeNode;

/**
 * This class overrides the "getChildren" method to find out if recompute the
 * child nodes. How to know if the child nodes have to be recomputed:
 *
 * If this node didn't have any children previously computed
 *
 * or
 *
 * if the "Organize by" setting has changed.
 */
public abstract class AbstractResultTreeNode extends TreeNode {

	/**
	 * The two groupings of the result tree. Each grouping selects its own child provider.
	 */
	public enum EnumOrganizeBy {
		BY_TYPE, BY_OWNER;
	}
	
	private EnumOrganizeBy organizeBy;
	
	/** flag to indicate if organize by changed */
	private boolean organizeByChanged;
	
	/**
	 * Constructs the ResultTreeNode with the supplied ResultNode. Default organize by BY_TYPE.
	 * 
	 * @param value object
	 */
	public AbstractResultTreeNode(ResultNode value) {
		this(value, EnumOrganizeBy.BY_TYPE);
	}
	
	/**
	 * Constructs the ResultTreeNode with the supplied ResultNode
	 * 
	 * @param value Object the value of this NamedNode
	 * @param organizeBy
	 */
	public AbstractResultTreeNode(ResultNode value, EnumOrganizeBy organizeBy) {
		super(value);
		this.organizeBy = organizeBy;
	}
	
	/**
	 * Returns the array of children
	 * 
	 * @return an array of <code>TreeNode</code> objects
	 */
	public TreeNode[] getChildren() {
		// Children are computed lazily on the first request and again after organizeBy changes.
		// The flag is cleared first, so later calls reuse the cached array until the next change.
		if (organizeByChanged || super.getChildren() == null ) {
			organizeByChanged = false;
			// The provider is chosen from the current organizeBy, so recomputed children follow
			// the new grouping.
			List<AbstractResultTreeNode> children = getProvider().getChildren(getValue());
			super.setChildren(children.toArray(new AbstractResultTreeNode[0]));
		}
		return super.getChildren();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.TreeNode#hasChildren()
	 */
	public boolean hasChildren() {
		// Calling getChildren here computes the children if they have not been computed yet.
		if (getChildren() != null && getChildren().length > 0) {
			return true;
		}
		return false;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.TreeNode#getValue()
	 */
	public ResultNode getValue() {
		return (ResultNode) super.getValue();
	}
	
	/**
	 * @return name
	 */
	public abstract String getName();
	
	/**
	 * @return tree count
	 */
	public abstract Integer getTreeCount();
	
	/**
	 * Sets the organizeBy attribute value
	 * 
	 * @param organizeBy new value
	 */
	public void setOrganizeBy(EnumOrganizeBy organizeBy) {
		// Setting the same value keeps the cached children. Only a real change forces
		// recomputation on the next getChildren call.
		if (this.organizeBy != organizeBy) {
			this.organizeBy = organizeBy;
			organizeByChanged = true;
		}
	}

	/**
	 * Returns the organizeBy attribute value
	 * 
	 * @return EnumOrganizeBy
	 */
	public EnumOrganizeBy getOrganizeBy() {
		return organizeBy;
	}
		
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.TreeNode#toString()
	 */
	@Override
	public String toString() {
		return getName();
	}

	/**
	 * BY_TYPE uses the type provider and everything else uses the owner provider. The type
	 * provider extends the owner provider, so both fit the return type.
	 */
	private OrganizeByOwnerTreeNodeProvider getProvider() {
		if (organizeBy == EnumOrganizeBy.BY_TYPE) {
			return OrganizeByTypeTreeNodeProvider.getInstance();
		} else {
			return OrganizeByOwnerTreeNodeProvider.getInstance();
		}
	}
}
