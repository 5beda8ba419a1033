/*
 * Command handler that opens the custom-options import wizard in a dialog parented on the active
 * workbench window's shell.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.change.common.options.ui.wizard.CustomOptionsImportWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

public class ImportCustomOptionsHandler extends AbstractHandler
{
	public ImportCustomOptionsHandler()
	{

	}

	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		CustomOptionsImportWizard customOptionsImporter = new CustomOptionsImportWizard();       
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), customOptionsImporter);
		// The wizard's outcome is not inspected; the handler returns null in every case.
		dialog.open();
		return null;
	}
}
