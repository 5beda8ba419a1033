/*
 * Opens or brings forward the PDE runtime log view in the active page when the command runs, and
 * hands the resulting view part back as the command result.
 */
package com.lanronia.change.rcp.handlers;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ShowErrorLogViewHandler extends AbstractHandler {
    private Logger log = Logger.getLogger(ShowErrorLogViewHandler.class);


    /* (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {
        IWorkbenchPage page =
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        Object view = null;
        try {
            // showView creates the view if it is not open yet and gives it focus; on
            // PartInitException the failure is logged and null is returned instead of an
            // exception.
            view = page.showView("org.eclipse.pde.runtime.LogView");
        } catch (PartInitException e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return view;
    }
}
