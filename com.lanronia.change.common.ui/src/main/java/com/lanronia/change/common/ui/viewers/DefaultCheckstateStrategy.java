/*
 * Keeps the ALL/NONE/SPECIFIC scopes of a node tree consistent after a node is checked or
 * unchecked. The changed node and every descendant take the new scope top-down, then its ancestors
 * are recomputed from their visible children bottom-up. Once one ancestor comes out SPECIFIC,
 * every higher ancestor is set to SPECIFIC without scanning its children. refreshCheckstate runs
 * only the ancestor pass, starting at the given node itself.
 */
package com.lanronia.change.common.ui.viewers;

import com.lanronia.change.util.CommonUtils;

import java.util.Iterator;

public class DefaultCheckstateStrategy implements ICheckstateStrategy {

    /**
     * A null children list is treated as a leaf.
     */
    public void checkstateChanged(ITreeNode<?> node, boolean checked) {
        setScope(node, checked ? EnumTreeNodeScope.ALL
                : EnumTreeNodeScope.NONE);
        if (node.getChildren() != null) {
            for (Iterator iterator = node.getChildren().iterator(); iterator
                    .hasNext();) {
                ITreeNode<?> child = (ITreeNode<?>) iterator.next();
                updateChild(child);
            }
        }
        updateParent(node.getParent(), true);
    }

    /**
     * Copies the parent's scope, which the top-down order has already set.
     */
    private void updateChild(ITreeNode<?> node) {
        setScope(node, getScope(node.getParent()));
        if (node.getChildren() != null) {
            for (Iterator iterator = node.getChildren().iterator(); iterator
                    .hasNext();) {
                ITreeNode<?> child = (ITreeNode<?>) iterator.next();
                updateChild(child);
            }
        }
    }

    private void updateParent(ITreeNode<?> parent, boolean shouldComputeScope) {
        if (parent == null) {
            return;
        }
        if (shouldComputeScope) {
            setScope(parent, computeScope(parent));
            if (CommonUtils.equals(getScope(parent), EnumTreeNodeScope.SPECIFIC)) {
                shouldComputeScope = false;
            }
        } else {
            setScope(parent, EnumTreeNodeScope.SPECIFIC);
        }
        updateParent(parent.getParent(), shouldComputeScope);
    }

    /**
     * Only visible children count, and the children list must be non-null. Example: visible
     * children ALL and NONE give SPECIFIC; ALL and ALL give ALL; with no visible children both
     * flags stay true and the result is NONE.
     */
    protected EnumTreeNodeScope computeScope(ITreeNode<?> node) {
        boolean foundSpecific = false;
        boolean areAllChecked = true;
        boolean areAllUnchecked = true;
        for (Iterator iterator = node.getChildren().iterator(); iterator
                .hasNext();) {
            ITreeNode<?> child = (ITreeNode<?>) iterator.next();
            if (!child.isVisible()) {
                continue;
            }
            EnumTreeNodeScope scope = child.getScope();
            if (CommonUtils.equals(scope, EnumTreeNodeScope.SPECIFIC)) {
                foundSpecific = true;
                areAllChecked = false;
                areAllUnchecked = false;
                break;
            }
            if (CommonUtils.equals(scope, EnumTreeNodeScope.NONE)) {
                areAllChecked = false;
            }
            if (CommonUtils.equals(scope, EnumTreeNodeScope.ALL)) {
                areAllUnchecked = false;
            }
        }
        if (foundSpecific || (!areAllChecked && !areAllUnchecked)) {
            return EnumTreeNodeScope.SPECIFIC;
        }
        if (areAllChecked && !areAllUnchecked) {
            return EnumTreeNodeScope.ALL;
        }
        return EnumTreeNodeScope.NONE;
    }

    private EnumTreeNodeScope getScope(ITreeNode<?> node) {
        return node.getScope();
    }

    /**
     * Every scope write in this class goes through this method.
     */
    public void setScope(ITreeNode<?> node, EnumTreeNodeScope scope) {
        node.setScope(scope);
    }

    /**
     * Recomputes the node's own scope from its children before climbing to its ancestors.
     */
    public void refreshCheckstate(ITreeNode<?> node) {
        updateParent(node, true);
    }



}
