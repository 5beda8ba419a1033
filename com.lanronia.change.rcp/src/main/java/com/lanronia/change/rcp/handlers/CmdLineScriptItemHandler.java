/*
 * Command handler that creates a new command-line script action on each execution, binds it to the
 * active workbench window and runs it.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.change.rcp.actions.CommandlineScriptDelegateAction;
import com.lanronia.talon.ui.ETWorkbenchUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CmdLineScriptItemHandler extends AbstractHandler 
{
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		CommandlineScriptDelegateAction cmdLineScriptAction = new CommandlineScriptDelegateAction();		
		cmdLineScriptAction.init(ETWorkbenchUtil.getActiveWorkbenchWindow());
		// init must come before run so the action knows its window; the action argument passed to
		// run is null.
		cmdLineScriptAction.run(null);	

		return null;
	}
}
