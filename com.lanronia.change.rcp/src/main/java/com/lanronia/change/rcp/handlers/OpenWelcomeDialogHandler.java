/*
 * Command handler that creates the startup welcome action, binds it to the active workbench window
 * and runs it on demand.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.change.common.startdialog.OpenStartupDialogOnStartup;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;

public class OpenWelcomeDialogHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		OpenStartupDialogOnStartup openWelcomeDialog = new OpenStartupDialogOnStartup();
		openWelcomeDialog.init(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		// The action is created anew on each execution, so run always follows a fresh init.
		openWelcomeDialog.run();
		return null;
	}

}
