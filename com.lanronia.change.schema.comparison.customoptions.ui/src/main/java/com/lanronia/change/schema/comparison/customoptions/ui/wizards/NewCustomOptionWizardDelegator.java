/*
 * Opens NewCustomOptionWizard in its own dialog when this wizard finishes. It uses the preset
 * project name or, if there is none, asks ProjectHelper, passing the "no project selected"
 * message. If no name results, nothing opens. It always returns true.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import com.lanronia.change.common.editor.action.ProjectHelper;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class NewCustomOptionWizardDelegator extends Wizard implements INewWizard {

	private IWorkbench workbench;
	private IStructuredSelection selection;
	private String projectName;

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	@Override
	public boolean performFinish() {
		if (projectName == null) {
			projectName = ProjectHelper.getProject(true,
					Messages.NewCustomOptionWizard_NoProjectSelected);
		}

		if (projectName != null) {
			NewCustomOptionWizard wizard = new NewCustomOptionWizard(projectName);
			wizard.init(workbench, selection);
			WizardDialog dialog = new WizardDialog(getShell(), wizard);
			dialog.create();
			dialog.open();
		}

		return true;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Kept so they can be passed on to the inner wizard.
		this.workbench = workbench;
		this.selection = selection;
	}
}
