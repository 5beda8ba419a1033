/*
 * Activates the change explorer view, looked up by its fixed view ID, in the active page when the
 * command runs; a view that fails to open is logged and the command still completes with a null
 * result.
 */
package com.lanronia.change.rcp.handlers;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Handler implementation to activate the Job Explorer View
 * 
 */
public class ShowJobExplorerViewHandler extends AbstractHandler {

    private Logger log = Logger.getLogger(ShowJobExplorerViewHandler.class);

    private static final String JOB_EXPLORER_ID = 
            "com.lanronia.change.ui.views.ChangeExplorerView";
    
    
    public Object execute(ExecutionEvent event) throws ExecutionException {
        IWorkbenchPage page = 
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        try {
            // With no secondary ID, an already open instance of this view is given focus instead
            // of a second one being created.
            page.showView(JOB_EXPLORER_ID);
        } catch (PartInitException e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return null;
    }
}
