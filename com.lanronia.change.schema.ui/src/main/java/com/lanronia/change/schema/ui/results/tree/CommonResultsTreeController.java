package com.lanronia.change.schema.ui.results.tree;

import com.lanronia.change.common.ui.viewers.ChangeCheckedTreeViewer;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.IResultsManager;
import com.lanronia.change.schema.ui.results.filter.IResultsFilterContainer;
import com.lanronia.change.schema.ui.results.filter.ResultsFilterContainer;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeNode;

/**
 * Common functionality for comparison and refinements viewer.
 *
 */
public abstract class CommonResultsTreeController extends ResultsFilterContainer implements IResultsTreeController, IResultsFilterContainer,
        ICheckStateListener, ISelectionChangedListener {

    protected IResultsManager manager;
    protected ResultsTreeCheckstateStrategy checkstateStrategy;

    protected ChangeCheckedTreeViewer treeViewer;
    protected AbstractResultNode<?> selectedNode;

    public CommonResultsTreeController(IResultsManager manager) {
        super();
        this.manager = manager;
        this.checkstateStrategy = new ResultsTreeCheckstateStrategy();
    }

    /**
     * The tree viewer that will trigger any events on the controller.
     * 
     * @param treeViewer an instance of the tree viewer
     */
    @Override
    public void setTreeViewer(ChangeCheckedTreeViewer treeViewer) {
        this.treeViewer = treeViewer;
    }

    /**
     * Triggered when the checkstate for a tree node has been changed.
     * Ensures that the hierarchy is updated (from bottom consequent to top consequent) and then updates the table part. 
     * 
     * @param event the event that triggered this call
     */
    @Override
    public void checkStateChanged(final CheckStateChangedEvent event) {
        // Assumes every checked element is a TreeNode wrapping an AbstractResultNode. Any other
        // element fails the cast before any state changes.
        final TreeNode treeNode = (TreeNode) event.getElement();

        final AbstractResultNode<?> node = (AbstractResultNode<?>) treeNode.getValue();
        // The hierarchy scopes are updated first, so the manager notification below reports the
        // node with its new check state already applied.
        checkstateStrategy.checkstateChanged(node, event.getChecked());

        this.manager.notifyTreeCheckstateChanged(node);
    }

    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        // Assumes the viewer always supplies a StructuredSelection. Other ISelection types fail
        // the cast.
        final StructuredSelection selection = (StructuredSelection) event.getSelection();

        // An empty selection keeps the previous selectedNode and sends no notification.
        if (selection.size() == 0) {
            return;
        }

        final Object objSelection = selection.getFirstElement();
        // Only the first element of a multi-selection is used. A non-ResultTreeNode leaves
        // selectedNode unchanged and notifies nobody.
        if (objSelection instanceof ResultTreeNode) {
            selectedNode = ((ResultTreeNode) objSelection).getValue();
            this.manager.notifyTreeSelectionChanged(selectedNode);
        }
    }
}
