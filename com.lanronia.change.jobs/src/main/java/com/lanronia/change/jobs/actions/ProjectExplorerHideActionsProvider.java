package com.lanronia.change.jobs.actions;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * Contributes nothing to the context menu, so the actions it stands in for do not appear.
 */
public class ProjectExplorerHideActionsProvider extends CommonActionProvider {

    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    @Override
    public void fillContextMenu(IMenuManager menu) {
        // We want to hide these actions from the CM project.
    }

}
