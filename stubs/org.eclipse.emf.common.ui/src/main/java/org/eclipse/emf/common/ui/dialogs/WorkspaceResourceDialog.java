/* Stand-in for EMF's common UI library (org.eclipse.emf.common.ui), which Maven Central does not
 * serve: the dialog that lets the user pick folders of the workspace. */
package org.eclipse.emf.common.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Selection of workspace resources.
 */
public final class WorkspaceResourceDialog {

    private static final String PLUGIN_ID = "org.eclipse.emf.common.ui"; //$NON-NLS-1$

    private WorkspaceResourceDialog() {
    }

    /**
     * Shows the projects and folders of the workspace and lets the user pick folders.
     *
     * @param parent the parent shell
     * @param title the dialog title, or null for a default one
     * @param message the message above the tree, or null for a default one
     * @param allowMultipleSelection whether several folders may be picked
     * @param initialSelection the folders selected at first, or null
     * @param viewerFilters further filters of the tree, or null
     * @return the chosen folders; empty when the dialog was cancelled
     */
    public static IContainer[] openFolderSelection(Shell parent, String title, String message,
            boolean allowMultipleSelection, Object[] initialSelection, List<ViewerFilter> viewerFilters) {
        ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(parent, new WorkbenchLabelProvider(),
                new BaseWorkbenchContentProvider());
        dialog.setAllowMultiple(allowMultipleSelection);
        dialog.setTitle(title != null ? title : "Folder Selection"); //$NON-NLS-1$
        dialog.setMessage(message != null ? message : "Select a folder:"); //$NON-NLS-1$
        dialog.setInput(ResourcesPlugin.getWorkspace().getRoot());
        dialog.addFilter(new ViewerFilter() {
            @Override
            public boolean select(Viewer viewer, Object parentElement, Object element) {
                return element instanceof IContainer;
            }
        });
        if (viewerFilters != null) {
            for (ViewerFilter filter : viewerFilters) {
                dialog.addFilter(filter);
            }
        }
        if (initialSelection != null) {
            dialog.setInitialSelections(initialSelection);
        }
        dialog.setValidator(selection -> {
            for (Object selected : selection) {
                if (!(selected instanceof IContainer)) {
                    return new Status(IStatus.ERROR, PLUGIN_ID, "Select a folder."); //$NON-NLS-1$
                }
            }
            return new Status(IStatus.OK, PLUGIN_ID, ""); //$NON-NLS-1$
        });
        List<IContainer> containers = new ArrayList<IContainer>();
        if (dialog.open() == Window.OK && dialog.getResult() != null) {
            for (Object selected : dialog.getResult()) {
                containers.add((IContainer) selected);
            }
        }
        return containers.toArray(new IContainer[containers.size()]);
    }
}
