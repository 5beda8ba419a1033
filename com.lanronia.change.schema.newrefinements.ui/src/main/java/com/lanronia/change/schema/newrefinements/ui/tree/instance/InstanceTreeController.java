/*
 * Filters and lazily fills the checked instance tree. Expanding an unpopulated InstanceTreeNode
 * schedules a background job that populates only that node through the refinement manager, inside
 * a busy-queue start/end pair, and then schedules a UI job to refresh that node in the viewer.
 * When the owner/type selection changes, updateInstanceTree first works out each node's visibility
 * from the bottom up and syncs its check state, and then updateTreeVisibility pushes hidden state
 * down from hidden parents. The viewer, busy queue and family id fields must be set before
 * expansion events arrive.
 */
package com.lanronia.change.schema.newrefinements.ui.tree.instance;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.talon.ui.jobs.ETJob;

import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.ui.progress.UIJob;

/**
 * A controller that contains logic necessary for filtering objects based on the user selection.
 * 
 */
public class InstanceTreeController extends AbstractInstanceTreeController {

    @Override
    public void treeExpanded(TreeExpansionEvent event) {

        if (!(event.getElement() instanceof InstanceTreeNode)) {
            return;
        }

        final InstanceTreeNode treeNode = (InstanceTreeNode) event.getElement();

        // Nodes already marked populated need no job, so expanding them again does nothing.
        if (treeNode.getValue().isPopulated()) {
            return;
        }
        final String populateMessage = getPopulateMessage(treeNode.getValue());
        ETJob populateJob = new ETJob(populateMessage, null, familyId, null) {

            @Override
            protected IStatus run(IProgressMonitor monitor) {

                if (monitor.isCanceled()) {
                    return Status.CANCEL_STATUS;
                }

                long busyQueueId = busyQueue.setBusyStart(populateMessage);
                // The busy entry is closed in finally so the indicator ends even if populate
                // throws; in that case the refresh job below is never scheduled.
                try {
                    refinementManager.populate(new RefinementNode[] {treeNode.getValue()});
                } finally {
                    busyQueue.setBusyEnd(busyQueueId);
                }

                // Update the UI if not canceled
                getRefreshTreeNodeJob(treeNode).schedule();

                return Status.OK_STATUS;
            }

        };
        populateJob.schedule();
    }

    /**
     * Returns a reference to a job used to refresh the tree view node.
     * 
     * @param treeNode
     * @return
     */
    private UIJob getRefreshTreeNodeJob(final TreeNode treeNode) {
        // A UIJob runs on the display thread, which the viewer refresh needs because the populate
        // job runs in the background.
        return new UIJob(Messages.InstanceTreeController_UpdatingUI) {

            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                if (monitor.isCanceled()) {
                    return Status.CANCEL_STATUS;
                }
                instanceTreeViewer.refresh(treeNode);
                return Status.OK_STATUS;
            }
        };
    }

    @Override
    protected void updateInstanceTree(RefinementNode instanceTree, Set<ObjectIdentifier> selectedOwners,
            Set<EnumObjectType> selectedValues) {
        // Children are updated first so that isAnyChildVisible reads their new flags; for example,
        // an owner whose type nodes all became unselected ends up hidden too.
        if (instanceTree.getChildren() != null) {
            for (RefinementNode v : instanceTree.getChildren()) {
                updateInstanceTree(v, selectedOwners, selectedValues);
            }
        }

        boolean visibility = false;
        if (isTypeNode(instanceTree)) {
            visibility = isTypeSelected(instanceTree, selectedValues, selectedOwners);
        } else if (isOwnerNode(instanceTree)) {
            visibility = isOwnerSelected(instanceTree, selectedOwners) && isAnyChildVisible(instanceTree);
        } else {
            visibility = isAnyChildVisible(instanceTree);
        }

        // Only adjust the check state if the visibility changed
        if (instanceTree.isVisible() != visibility) {
            instanceTree.setVisible(visibility);
            // Check state is touched only when visibility flips, so nodes whose visibility is
            // unchanged keep the user's own checks.
            checkstateStrategy.checkstateChanged(instanceTree, visibility);
        }
    }

    @Override
    protected void updateTreeVisibility(RefinementNode instanceTree, Set<ObjectIdentifier> selectedOwners,
            boolean visible) {
        // This only hides nodes and never un-hides them, so a visible parent leaves the child's
        // flag from updateInstanceTree as it is.
        if (!visible) {
            instanceTree.setVisible(visible);
        }

        for (RefinementNode child : instanceTree.getChildren()) {
            updateTreeVisibility(child, selectedOwners, instanceTree.isVisible());
        }
    }
}
