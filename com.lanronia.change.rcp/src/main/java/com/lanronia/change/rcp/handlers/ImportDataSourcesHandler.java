/*
 * Command handler that opens the data-source import wizard with a fixed window title and forced
 * navigation buttons.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.common.datasource.importer.ui.wizards.ETDatasourceImportWizard;
import com.lanronia.talon.ui.ETWorkbenchUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.wizard.WizardDialog;

public class ImportDataSourcesHandler extends AbstractHandler
{

	public ImportDataSourcesHandler()
	{
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		ETDatasourceImportWizard dataSourceImporter = new ETDatasourceImportWizard();
		// Forcing Previous and Next makes these buttons appear even when the wizard would
		// otherwise show only Finish, such as with a single page.
		dataSourceImporter.setForcePreviousAndNextButtons(true);
		// The title is read from the bundle-backed Messages class of this package.
		dataSourceImporter.setWindowTitle(Messages.ImportDataSourcesHandler_0);
		
		WizardDialog dialog = new WizardDialog(ETWorkbenchUtil.getActiveWorkbenchShell().getShell(), dataSourceImporter);
		dialog.open();
		return null;
	}
}
