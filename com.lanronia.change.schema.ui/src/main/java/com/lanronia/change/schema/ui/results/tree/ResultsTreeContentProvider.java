/*
 * Feeds the viewer from ResultTreeNode objects, which build their child wrappers lazily; the input
 * itself is asked for its children, so a root ResultTreeNode input shows its own value as the
 * single top row.
 */
package com.lanronia.change.schema.ui.results.tree;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

/**
 * The tree content provider for the tree part of the comparison and refinements viewers.
 *
 */
public class ResultsTreeContentProvider extends TreeNodeContentProvider {

    @Override
    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof ResultTreeNode) {
            return ((ResultTreeNode) parentElement).getChildren();
        }
        return null;
    }

    @Override
    public Object[] getElements(Object inputElement) {
        return getChildren(inputElement);
    }

    @Override
    public boolean hasChildren(Object element) {
        if (getChildren(element) != null) {
            return true;
        }
        return false;
    }

}
