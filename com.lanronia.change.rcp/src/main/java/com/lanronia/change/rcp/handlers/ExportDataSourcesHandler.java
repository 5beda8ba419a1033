/*
 * Command handler that opens the data-source export wizard in a dialog parented on the shell
 * supplied by ETWorkbenchUtil.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.common.datasource.exporter.ui.wizards.ETDatasourceExportWizard;
import com.lanronia.talon.ui.ETWorkbenchUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.wizard.WizardDialog;

public class ExportDataSourcesHandler extends AbstractHandler
{
	public ExportDataSourcesHandler() {

	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		ETDatasourceExportWizard dataSourceExporter = new ETDatasourceExportWizard();       
		WizardDialog dialog = new WizardDialog(ETWorkbenchUtil.getActiveWorkbenchShell().getShell(), dataSourceExporter);
		// The dialog result is ignored; a new wizard instance is created on every execution, so no
		// state carries over between runs.
		dialog.open();
		return null;

	}

}
