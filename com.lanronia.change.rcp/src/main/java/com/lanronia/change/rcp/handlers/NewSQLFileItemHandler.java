/*
 * Command handler that creates a new untitled-SQL action on each execution, binds it to the active
 * workbench window and runs it.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.talon.ui.ETWorkbenchUtil;
import com.lanronia.ui.actions.NewUntitledSQLAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewSQLFileItemHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		NewUntitledSQLAction newSQLFileAction = new NewUntitledSQLAction();
		newSQLFileAction.init(ETWorkbenchUtil.getActiveWorkbenchWindow());
		// run takes no argument here, unlike the delegate actions, and must follow init.
		newSQLFileAction.run();

		return null;
	}

}
