/*
 * Supplies viewer content from InstanceTreeNode objects by returning each node's own stored
 * children, both for root elements and for expansion, and falls back to TreeNodeContentProvider
 * for any other element.
 */
package com.lanronia.change.schema.newrefinements.ui.tree.instance;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

/**
 * A {@link TreeNodeContentProvider}.
 * 
 */
public class InstanceTreeByOwnerContentProvider extends TreeNodeContentProvider {

    @Override
    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof InstanceTreeNode) {
            InstanceTreeNode node = (InstanceTreeNode) parentElement;
            return node.getChildren();
        }
        return super.getChildren(parentElement);
    }

    @Override
    public Object[] getElements(Object inputElement) {
        if (inputElement instanceof InstanceTreeNode) {
            InstanceTreeNode node = (InstanceTreeNode) inputElement;
            return node.getChildren();
        }
        return super.getElements(inputElement);
    }

    @Override
    public boolean hasChildren(Object element) {
        // Expandability is derived from getChildren, so a node whose children are null or an empty
        // array is shown as a leaf.
        Object[] children = getChildren(element);
        if (children != null && children.length > 0) {
            return true;
        }
        return false;
    }
}
