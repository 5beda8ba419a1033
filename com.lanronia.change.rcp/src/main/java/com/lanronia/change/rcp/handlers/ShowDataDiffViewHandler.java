/*
 * Opens the data-diff view in the active workbench page. Any failure to create the view is logged.
 */
package com.lanronia.change.rcp.handlers;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class ShowDataDiffViewHandler extends AbstractHandler {
	private Logger log = Logger.getLogger(ShowDataDiffViewHandler.class);
	/**
	 * Public identifier of the view shown by this handler; showView opens it, or brings it forward
	 * if it is already open.
	 */
	public static final String VIEW_ID = "com.lanronia.change.data.comparison.editor.results.DataDiffView";
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		 IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		 
		try {
			activePage.showView(VIEW_ID);
		} catch (PartInitException e) {
			// A PartInitException is logged and swallowed, so the handler returns null whether or
			// not the view appeared.
			log.error(e.getLocalizedMessage(), e);
		}		
		return null;
	}	

}
