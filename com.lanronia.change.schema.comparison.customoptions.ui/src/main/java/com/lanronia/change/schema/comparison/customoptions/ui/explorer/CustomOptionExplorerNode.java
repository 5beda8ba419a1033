/*
 * Leaf node in the custom options explorer tree, one per parsed custom option file; it has no
 * container, so getParent-style lookups by container stop here.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.explorer;

import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;

import org.eclipse.core.resources.IContainer;

public class CustomOptionExplorerNode extends AbstractCustomOptionExplorerNode {

    /**
     * Tagged as a change jobs node, unlike the group node above it, which reports itself as a root
     * node.
     */
    public ChangeJobsNodeType getType() {
        return ChangeJobsNodeType.CHANGE_JOBS_NODE;
    }

    public IContainer getContainer() {
        return null;
    }

}
