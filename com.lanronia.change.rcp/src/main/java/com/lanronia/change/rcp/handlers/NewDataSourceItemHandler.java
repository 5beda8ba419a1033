/*
 * Command handler that creates a new data-source registration action on each execution, binds it
 * to the active workbench window and runs it.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.common.datasource.explorer.actions.ETRegisterDatasourceDelegate;
import com.lanronia.talon.ui.ETWorkbenchUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewDataSourceItemHandler extends AbstractHandler
{
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		ETRegisterDatasourceDelegate newDSAction = new ETRegisterDatasourceDelegate();				
		newDSAction.init(ETWorkbenchUtil.getActiveWorkbenchWindow());
		// init has to precede run so the action can find its window; the action argument passed to
		// run is null.
		newDSAction.run(null);		
		
		return null;
	}
}
