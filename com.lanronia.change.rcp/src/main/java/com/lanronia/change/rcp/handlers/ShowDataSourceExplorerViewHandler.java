/*
 * Opens the data-source explorer view in the active workbench page and logs any failure to create
 * it.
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
public class ShowDataSourceExplorerViewHandler extends AbstractHandler {
	private Logger log = Logger.getLogger(ShowDataSourceExplorerViewHandler.class);
	/**
	 * Identifier passed to showView; it has to match the id under which the view is registered, or
	 * opening it fails.
	 */
	private static final String DATA_SOURCE_EXPLORER_VIEW_ID = "com.lanronia.common.datasource.explorer.dataSourceExplorer";
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		 IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();		 
		try {
			// showView creates the view if needed and activates it; repeated executions simply
			// bring the existing view forward.
			activePage.showView(DATA_SOURCE_EXPLORER_VIEW_ID);
		} catch (PartInitException e) {
			// The error is logged instead of thrown, so the command ends normally and returns
			// null.
			log.error(e.getLocalizedMessage(), e);
		}
		
		return null;
	}
}
