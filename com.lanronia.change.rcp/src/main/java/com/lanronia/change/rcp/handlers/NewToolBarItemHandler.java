/*
 * Handles a command by creating the workbench New action for the active window, running it once,
 * and then disposing it.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.talon.ui.ETWorkbenchUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Opens the workbench "New" wizard selection for the active window.
 */
public class NewToolBarItemHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ActionFactory.IWorkbenchAction action = ActionFactory.NEW.create(ETWorkbenchUtil.getActiveWorkbenchWindow());
		try {
			action.run();
		} finally {
			// Sits in finally so the action made for this call is released even when run throws.
			action.dispose();
		}
		
		return null;
	}

}
