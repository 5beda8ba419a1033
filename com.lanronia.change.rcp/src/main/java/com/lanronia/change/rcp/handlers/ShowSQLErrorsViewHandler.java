/*
 * Opens the SQL errors view in the active page and returns the opened part, cast to SQLErrorView,
 * as the command result; a failure to open it is logged and yields null.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.ui.internal.sqlerrorsview.SQLErrorView;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ShowSQLErrorsViewHandler extends AbstractHandler {
    private Logger log = Logger.getLogger(ShowSQLErrorsViewHandler.class);

    /* (non-Javadoc)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    public Object execute(ExecutionEvent event) throws ExecutionException {
        IWorkbenchPage page =
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        SQLErrorView view = null;
        try {
            // The cast assumes the part registered under this ID is a SQLErrorView; any other
            // class there would raise a ClassCastException, which the catch below does not cover.
            view = (SQLErrorView) page.showView("com.lanronia.talon.ui.views.sqlerror.SQLErrorView");
        } catch (PartInitException e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return view;
    }
}
