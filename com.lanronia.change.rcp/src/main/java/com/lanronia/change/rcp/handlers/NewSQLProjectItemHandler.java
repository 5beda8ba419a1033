/*
 * Command handler that creates a new SQL project action on each execution, binds it to the active
 * workbench window and runs it.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.talon.ui.ETWorkbenchUtil;
import com.lanronia.ui.actions.NewSQLProjectAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewSQLProjectItemHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		NewSQLProjectAction newSQLProjectAction = new NewSQLProjectAction();
		newSQLProjectAction.init(ETWorkbenchUtil.getActiveWorkbenchWindow());
		// run is called only after init has supplied the window; the handler always returns null.
		newSQLProjectAction.run();
		return null;
	}

}
