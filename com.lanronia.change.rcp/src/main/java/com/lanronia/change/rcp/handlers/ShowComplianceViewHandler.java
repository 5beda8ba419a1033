/*
 * Opens the compliance view in the active page and returns it as the command result. When the view
 * cannot be created, the handler returns null.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.change.compliance.ui.view.ComplianceView;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class ShowComplianceViewHandler extends AbstractHandler {
	private Logger log = Logger.getLogger(ShowComplianceViewHandler.class);

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		 IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		 // The view starts as null, so a PartInitException leaves null as the returned result.
		 ComplianceView view = null;
		try {
			// showView opens the view or brings an existing one to the front; the result is cast
			// to ComplianceView.
			view = (ComplianceView)activePage.showView("com.lanronia.change.ui.views.compliance");
		} catch (PartInitException e) {
			// The failure is logged rather than rethrown, so the command finishes without an
			// ExecutionException.
			log.error(e.getLocalizedMessage(), e);
		}
		
		return view;
	}

}
