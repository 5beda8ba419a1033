/*
 * Feeds a JFace tree viewer: for an OwnerTreeNode, the top-level elements and the children both
 * come from the node's own getChildren, which builds them on demand; any other input uses the
 * standard TreeNode handling.
 */
package com.lanronia.change.schema.newrefinements.ui.tree.owner;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

/**
 * Content provider used by the tree viewer
 *
 */
public class OwnerTreeContentProvider extends TreeNodeContentProvider {

	@Override
	public Object[] getChildren(Object element) {
		if(element instanceof OwnerTreeNode){
			return ((OwnerTreeNode)element).getChildren();
		}
		return super.getChildren(element);
	}
	
	@Override
	public Object[] getElements(Object element) {
		if (element instanceof OwnerTreeNode) {
			return ((OwnerTreeNode)element).getChildren();
		}
		return super.getElements(element);
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean hasChildren(Object element) {
		// The children are actually fetched, so an OwnerTreeNode builds and caches them here; null
		// or an empty array both mean the node cannot expand.
		Object[] children = getChildren(element);
		if(children != null && children.length > 0){
			return true;
		}
		return false;
	}
}
