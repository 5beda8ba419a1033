package com.lanronia.change.common.options.ui.wizard;

import com.lanronia.change.common.editor.action.ProjectHelper;
import com.lanronia.change.common.options.ui.OptionsImageRegistry;
import com.lanronia.change.common.options.ui.importer.manager.IImportableCustomOptionInfoManager;
import com.lanronia.change.common.options.ui.importer.manager.ManagerProvider;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Displays an import wizard which is a container
 * of custom options import pages.
 *
 * Wizard pages are supplied by ManagerProvider, one page per manager.
 * The target project is obtained from ProjectHelper when the wizard finishes.
 *
 */
public class CustomOptionsImportWizard extends Wizard implements IImportWizard {

	public CustomOptionsImportWizard() {
		setWindowTitle(Messages.CustomOptionsImportWizard_ImportCustomOption);
		setDefaultPageImageDescriptor(OptionsImageRegistry.getImageDescriptor(OptionsImageRegistry.ICON_IMPORT));
	}

	@Override
	public boolean performFinish() {
		// The project is looked up only at finish time. If it is null nothing is imported and
		// returning false keeps the wizard open.
		String project = ProjectHelper.getProject(true);
		if (project != null) {
			for (IWizardPage page : getPages()) {
				// Safe cast because addPages adds only import pages.
				CustomOptionsImportPage importPage = (CustomOptionsImportPage) page;
				importPage.finish(project);
			}
			// True once the jobs are scheduled, not when the imports have finished.
			return true;
		}
		return false;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		//we don't save any state
	}

	@Override
	public void addPages() {
		for (IImportableCustomOptionInfoManager manager : ManagerProvider.getManagers()) {
			addPage(new CustomOptionsImportPage(manager));
		}
	}
}
