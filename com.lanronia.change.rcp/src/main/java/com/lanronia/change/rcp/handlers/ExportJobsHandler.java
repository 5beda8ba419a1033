/*
 * Asks the user for a project and, when one is chosen, opens the jobs export wizard for that
 * project. If the wizard ends up with no current page, the dialog is closed instead of shown.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.change.common.jobs.exporter.actions.OpenSelectProjectDialog;
import com.lanronia.change.common.jobs.exporter.wizard.ExportJobsWizard;
import com.lanronia.talon.ui.ETWorkbenchUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.wizard.WizardDialog;

public class ExportJobsHandler extends AbstractHandler
{
	public ExportJobsHandler()
	{

	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		OpenSelectProjectDialog openDialog = new OpenSelectProjectDialog(false);
		// A null name means no project was chosen, and the handler then does nothing.
		String projectName = openDialog.getSelectedProjectName();
		
		if (projectName != null) 
		{
			ExportJobsWizard jobsExporter = new ExportJobsWizard(projectName);
			WizardDialog dialog = new WizardDialog(ETWorkbenchUtil.getActiveWorkbenchShell().getShell(), jobsExporter);
			// create builds the dialog and its pages without showing them, which lets the current
			// page be checked before anything appears.
			dialog.create();
	
			// When the wizard yields no starting page, the dialog is closed without opening, so
			// the user sees no empty wizard.
			if (dialog.getCurrentPage() != null) 
				dialog.open();
			else
				dialog.close();
		}
	
		return null;
	}
	
}
