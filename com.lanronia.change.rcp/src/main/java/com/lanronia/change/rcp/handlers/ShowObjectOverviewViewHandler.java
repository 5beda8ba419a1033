/*
 * Brings up the object overview view in the active workbench page; errors from opening the view
 * are written to the log and never reach the command framework, and the result is always null.
 */
package com.lanronia.change.rcp.handlers;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ShowObjectOverviewViewHandler extends AbstractHandler {
    private Logger log = Logger.getLogger(ShowObjectOverviewViewHandler.class);
    /**
     * ID of the view this handler opens; public, so other classes can refer to the same view by
     * it.
     */
    public static final String VIEW_ID =
        "com.lanronia.talon.ui.views.objectoverview.ETObjectOverviewView";
    /**
     * The constructor.
     */
    public ShowObjectOverviewViewHandler() {
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {
        IWorkbenchPage page =
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        try {
            // The returned part is not kept; only showing and focusing the view matters, and the
            // method returns null on both success and failure.
            page.showView(VIEW_ID);
        } catch (PartInitException e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return null;
    }
}
