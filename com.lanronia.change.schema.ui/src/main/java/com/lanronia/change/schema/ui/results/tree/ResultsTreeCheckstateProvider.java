/*
 * Maps a result node's scope onto the viewer's check marks: scope ALL shows as checked, scope
 * SPECIFIC as grayed, and any other scope, or an element that is not a ResultTreeNode, as neither.
 */
package com.lanronia.change.schema.ui.results.tree;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ICheckstateProvider;

/**
 * A {@link ICheckstateProvider} appropriate for the refinements and comparison viewer.
 *
 */
public class ResultsTreeCheckstateProvider implements ICheckstateProvider {

    @Override
    public boolean isChecked(Object element) {

        if (!(element instanceof ResultTreeNode)) {
            return false;
        }
        final ResultTreeNode treeNode = (ResultTreeNode) element;

        if (treeNode.getValue().getScope() == EnumTreeNodeScope.ALL) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isGrayed(Object element) {

        if (!(element instanceof ResultTreeNode)) {
            return false;
        }

        final ResultTreeNode treeNode = (ResultTreeNode) element;
        // ALL and SPECIFIC are tested separately, so one node is never reported both checked and
        // grayed.
        if (treeNode.getValue().getScope() == EnumTreeNodeScope.SPECIFIC) {
            return true;
        }

        return false;
    }
}
