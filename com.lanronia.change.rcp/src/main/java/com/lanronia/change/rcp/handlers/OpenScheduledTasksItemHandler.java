/*
 * Command handler that opens the scheduled-tasks action in the active window. The handler is
 * enabled only when the edition allows command-line execution.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.rcp.actions.OpenScheduledTasksDelegateAction;
import com.lanronia.talon.ui.ETWorkbenchUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class OpenScheduledTasksItemHandler extends AbstractHandler 
{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{		
		OpenScheduledTasksDelegateAction openScheduledTasksAction = new OpenScheduledTasksDelegateAction();	
		openScheduledTasksAction.init(ETWorkbenchUtil.getActiveWorkbenchWindow());
		// init must precede run so the action has its window; the action argument passed to run is
		// null.
		openScheduledTasksAction.run(null);
		
		return null;
	}
	
	/**
	 * The command framework queries this override, so the command stays disabled unless
	 * EditionManager allows the COMMAND_LINE_EXECUTION feature.
	 */
	public boolean isEnabled()
	{
		return EditionManager.isAllowed(EFeature.COMMAND_LINE_EXECUTION);
	}

}
