/*
 * Switches workspace by delegating entirely to CustomOpenWorkspaceAction, created for and run
 * against the active workbench window.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.change.rcp.actions.CustomOpenWorkspaceAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;

public class SwitchWorkspaceHandler extends AbstractHandler {

    /* (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {
            // This action will relaunch the workbench on a different workspace.
            new CustomOpenWorkspaceAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow()).run();            
        // The command result is always null; an unchecked exception thrown by the action's run
        // leaves execute unchanged.
        return null;
    }
}
