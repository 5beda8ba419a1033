/*
 * Command handler that opens the custom-options export wizard in a dialog parented on the active
 * workbench window's shell.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.change.common.options.ui.wizard.CustomOptionsExportWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

public class ExportCustomOptionsHandler extends AbstractHandler
{

	public ExportCustomOptionsHandler()
	{
	}

	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		CustomOptionsExportWizard customOptionsExporter = new CustomOptionsExportWizard();
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), customOptionsExporter);
		// The wizard's outcome is not inspected, and the handler always returns null whether the
		// user finishes or cancels.
		dialog.open();
		return null;
	}
}
