/*
 * Fills Project Explorer context menus only when exactly one folder is selected, and leaves the
 * choice of actions to subclasses. Subclasses receive a flag telling whether the folder is one of
 * the CM project's named nodes. An empty selection, several items or a non-folder element adds
 * nothing.
 */
package com.lanronia.change.jobs.actions;

import com.lanronia.change.jobs.explorer.provider.CMProjectNodes;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

public abstract class ProjectExplorerConditionalActionsProvider extends CommonActionProvider {
    @Override
    public void fillContextMenu(IMenuManager menu) {
        ISelection selection = getActionSite().getStructuredViewer().getSelection();

        if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
            IStructuredSelection ss = (IStructuredSelection) selection;

            if (ss.size() == 1) {
                Object element = ss.getFirstElement();

                if (element instanceof IFolder) {
                    IFolder folder = (IFolder) element;
                    boolean isRequiredCMFolder = false;

                    // A folder is flagged only if it sits directly under its project and its name
                    // maps to a CMProjectNodes entry. A folder one level deeper with a matching
                    // name is still flagged false.
                    if (folder.getParent() == folder.getProject()) {
                        CMProjectNodes node = CMProjectNodes.getNode(folder.getName());

                        isRequiredCMFolder = (node != null);
                    }

                    addActions(folder, menu, isRequiredCMFolder);
                }
            }
        }
    }

    /**
     * Called once per menu fill with the single selected folder and the flag computed in
     * fillContextMenu.
     */
    protected abstract void addActions(IFolder folder, IMenuManager menu, boolean requiredCMFolder);
}
