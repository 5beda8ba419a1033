/*
 * Shows the SQL log view and returns the opened part, typed as ETSQLLogView, as the command
 * result, or null when opening fails and the error has been logged.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.talon.sqllog.ui.ETSQLLogView;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ShowLogsViewHandler extends AbstractHandler {
    private Logger log = Logger.getLogger(ShowLogsViewHandler.class);

    /* (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {
        IWorkbenchPage page =
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        ETSQLLogView view = null;
        try {
            // The cast relies on the part registered under this ID being an ETSQLLogView; a
            // PartInitException leaves view null and is only logged.
            view = (ETSQLLogView) page.showView("com.lanronia.talon.sqllog.ui.ETSQLLogView");
        } catch (PartInitException e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return view;
    }
}
