/*
 * Connects a workbench object contribution to one ReportSelectObjectsAction created with the
 * delegate. Each tree selection change extracts a change job result and stores it in that action,
 * which run then executes. Whether the contributed action is enabled depends only on whether the
 * selection is a tree selection, not on whether a result was found.
 */
package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.ui.jobs.DefaultChangeJobResult;
import com.lanronia.change.jobs.explorer.model.ChangeJobsResultExplorerNode;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class ReportSelectedObjectsActionDelegate implements IObjectActionDelegate {

    private ReportSelectObjectsAction action;
    private ITreeSelection treeSelection;

    public ReportSelectedObjectsActionDelegate() {
        super();
        this.action = new ReportSelectObjectsAction();
    }

    @Override
    public void setActivePart(IAction action, IWorkbenchPart targetPart) {}

    @Override
    public void run(IAction action) {
        this.action.run();
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        if (selection instanceof ITreeSelection) {
            treeSelection = (ITreeSelection) selection;
            // The stored result may be null, for an empty selection or a path without a result
            // node, yet the action is still enabled.
            this.action.setChangeJobResult(getChangeJobResult(treeSelection));
            action.setEnabled(true);
        } else {
            // The previously stored result is kept, not cleared.
            action.setEnabled(false);
        }
    }

    protected ChangeJobResult<?> getChangeJobResult(ITreeSelection selection) {
        ITreeSelection treeSelection = selection;
        if (treeSelection.isEmpty()) {
            return null;
        }
        // Only the first selected path is examined when several are selected.
        TreePath treePath = treeSelection.getPaths()[0];
        int segmentCount = treePath.getSegmentCount();

        // Walks from leaf to root so the nearest enclosing result node wins; for a path [root,
        // resultNode, folder, object], i=3 and i=2 are skipped and i=1 matches.
        for (int i = segmentCount - 1; i >= 0; i--) {
            Object segment = treePath.getSegment(i);
            if (segment instanceof ChangeJobsResultExplorerNode) {
                ChangeJobsResultExplorerNode node = (ChangeJobsResultExplorerNode) segment;
                // Assumes every result node wraps a DefaultChangeJobResult; any other model object
                // throws ClassCastException.
                DefaultChangeJobResult result = (DefaultChangeJobResult) node.getModelObject();
                return result.getChangeJobResultObject();

            }
        }
        return null;
    }
}
