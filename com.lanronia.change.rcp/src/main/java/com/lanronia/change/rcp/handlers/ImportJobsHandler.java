/*
 * Runs three stages in a fixed order: a project picker, a workspace chooser, and then the jobs
 * import wizard, which is built from the chooser's model and the chosen project name. Each stage
 * can end the command early: when no project name comes back, when the chooser returns anything
 * other than OK, or when the wizard has no current page after create.
 */
package com.lanronia.change.rcp.handlers;

import com.lanronia.change.common.jobs.exporter.actions.OpenSelectProjectDialog;
import com.lanronia.change.common.jobs.importer.ui.wizard.ChooseImportJobsWorkspaceDialog;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.ui.wizard.JobsImportWizard;
import com.lanronia.talon.ui.ETWorkbenchUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;

public class ImportJobsHandler extends AbstractHandler
{
	public ImportJobsHandler()
	{

	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		OpenSelectProjectDialog openDialog = new OpenSelectProjectDialog(true);
		String projectName = openDialog.getSelectedProjectName();
		
		// A null project name means the picker was cancelled or nothing was chosen.
		if (projectName == null)
		{
			return null;
		}
		
		ChooseImportJobsWorkspaceDialog selectWorkspaceDlg = new ChooseImportJobsWorkspaceDialog(
				ETWorkbenchUtil.getActiveWorkbenchShell().getShell());
		
		selectWorkspaceDlg.open();

		// Any return code other than Window.OK, such as Cancel, ends the command before a model is
		// read.
		if (selectWorkspaceDlg.getReturnCode() != Window.OK) 
			return null;
	
		// The model is read only after OK, so it reflects the workspace the user confirmed.
		IWorkspaceImportModel model = selectWorkspaceDlg.getModel();
		JobsImportWizard jobsImporter = new JobsImportWizard(model, projectName);
		// Previous and Next are forced on so that navigation is offered whatever the number of
		// pages.
		jobsImporter.setForcePreviousAndNextButtons(true);
		WizardDialog dialog = new WizardDialog(ETWorkbenchUtil.getActiveWorkbenchShell().getShell(), jobsImporter);
	
		// create builds the pages without showing them; with no current page, the dialog is closed
		// and never opened.
		dialog.create();
		if (dialog.getCurrentPage() != null) 
			dialog.open();
		else
			dialog.close();

		return null;
	}
}
