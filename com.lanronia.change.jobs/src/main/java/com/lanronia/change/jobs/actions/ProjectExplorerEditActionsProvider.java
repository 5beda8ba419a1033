/*
 * Adds the standard workbench edit actions to the menu of a selected folder, but adds nothing for
 * folders that are required CM project nodes. It wraps an EditActionProvider and forwards this
 * provider's site and current context to it.
 */
package com.lanronia.change.jobs.actions;

import org.eclipse.core.resources.IFolder;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.internal.navigator.resources.actions.EditActionProvider;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ProjectExplorerEditActionsProvider extends ProjectExplorerConditionalActionsProvider {
    private CommonActionProvider actionProvider = new EditActionProvider();

    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
     */
    @Override
    public void init(ICommonActionExtensionSite site) {
        super.init(site);
        // The wrapped provider gets the same site so it can reach the viewer before it fills any
        // menu.
        actionProvider.init(site);
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.jobs.actions.ProjectExplorerConditionalActionsProvider#addActions(org.eclipse.core.resources.IFolder, org.eclipse.jface.action.IMenuManager, boolean)
     */
    @Override
    protected void addActions(IFolder folder, IMenuManager menu, boolean requiredCMFolder) {
        if (!requiredCMFolder) {
            // The current context is handed over on each fill so the wrapped provider acts on the
            // selection this menu was opened for.
            actionProvider.setContext(getContext());
            actionProvider.fillContextMenu(menu);
        }
    }
}
