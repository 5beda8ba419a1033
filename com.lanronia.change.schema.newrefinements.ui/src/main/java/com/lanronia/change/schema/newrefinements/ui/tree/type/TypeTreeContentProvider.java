/*
 * Feeds a JFace tree viewer. Children come from TypeTreeNode's lazy lookup, other elements have
 * none, and the input is treated as a parent node, so a root TypeTreeNode input shows its one
 * real-root child.
 */
package com.lanronia.change.schema.newrefinements.ui.tree.type;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

public class TypeTreeContentProvider extends TreeNodeContentProvider
{

    @Override
    public Object[] getChildren(Object parentElement)
    {
        if (parentElement instanceof TypeTreeNode)
        {
            return ((TypeTreeNode) parentElement).getChildren();
        }
        return null;
    }

    @Override
    public Object[] getElements(Object inputElement)
    {
        return super.getChildren(inputElement);
    }

}
