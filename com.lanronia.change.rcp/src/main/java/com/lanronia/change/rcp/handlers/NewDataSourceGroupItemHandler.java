/*
 * Command handler that creates a new data-source group action on each execution, binds it to the
 * active workbench window and runs it.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.common.datasource.explorer.actions.ETCreateGroupDelegate;
import com.lanronia.talon.ui.ETWorkbenchUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewDataSourceGroupItemHandler extends AbstractHandler
{
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		ETCreateGroupDelegate newDSGroupAction = new ETCreateGroupDelegate();				
		newDSGroupAction.init(ETWorkbenchUtil.getActiveWorkbenchWindow());
		// The action needs its window from init before run; the action argument passed to run is
		// null.
		newDSGroupAction.run(null);
		
		return null;
	}

}
