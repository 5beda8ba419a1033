package com.lanronia.change.schema.comparison.customoptions.ui.explorer;

import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;

import org.eclipse.core.resources.IContainer;

/**
 * All of the custom options are grouped to the virtual folder called set of custom options.
 *
 */
public class CustomOptionExplorerGroupNode extends AbstractCustomOptionExplorerNode {
    /**
     * Holds the custom options root this node was created for; the content provider calls
     * getProject() on it, so it is expected to be non-null.
     */
    private final IContainer container;

    public CustomOptionExplorerGroupNode(IContainer container) {
        this.container = container;
    }

    /**
     * Reported as ROOT_NODE because it sits directly under the custom options root.
     */
    public ChangeJobsNodeType getType() {
        return ChangeJobsNodeType.ROOT_NODE;
    }

    public IContainer getContainer() {
        return container;
    }
}
