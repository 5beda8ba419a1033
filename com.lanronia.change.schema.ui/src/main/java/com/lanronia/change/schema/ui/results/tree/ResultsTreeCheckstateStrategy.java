package com.lanronia.change.schema.ui.results.tree;

import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;

/**
 * The correct strategy of checking the nodes in the results trees (of both the refinement and comparison viewers).
 *
 */
public class ResultsTreeCheckstateStrategy extends DefaultCheckstateStrategy {

    public void updateScopeBasedOnLeafs(final AbstractResultNode<?> node) {

        // Leaves keep their own scope and are never recomputed here.
        if (node.getChildren() == null || node.getChildren().size() <= 0) {
            return;
        }

        // Post-order: every child subtree is settled before computeScope runs on this node.
        for (final AbstractResultNode<?> currentNode : node.getChildren()) {
            updateScopeBasedOnLeafs(currentNode);
        }

        node.setScope(computeScope(node));
    }
}
