/*
 * Collects one export page per manager supplied by ManagerProvider. Finishing schedules a single
 * user job that runs in the UI thread and calls finish on each page in turn. Total progress work
 * is the number of options selected across all pages. Because scheduling is asynchronous,
 * performFinish returns true before any export has run.
 */
package com.lanronia.change.common.options.ui.wizard;

import com.lanronia.change.common.options.ui.OptionsImageRegistry;
import com.lanronia.change.common.options.ui.importer.manager.IImportableCustomOptionInfoManager;
import com.lanronia.change.common.options.ui.importer.manager.ManagerProvider;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.progress.UIJob;

/**
 * Displays an export wizard which is a container
 * of custom options export pages.
 *
 * Wizard pages are supplied by ManagerProvider, one page per manager.
 *
 */
public class CustomOptionsExportWizard extends Wizard implements IExportWizard {

	public CustomOptionsExportWizard() {
		setWindowTitle(Messages.CustomOptionsExportWizard_ExportCustomOption);
		setDefaultPageImageDescriptor(OptionsImageRegistry.getImageDescriptor(OptionsImageRegistry.ICON_EXPORT));
	}

	@Override
	public boolean performFinish() {
		// setUser(true) marks the job as user-initiated, so its progress is shown to the user.
		UIJob exportJob = new ExportJob(Messages.CustomOptionsExportWizard_Progress);
		exportJob.setUser(true);
		exportJob.schedule();
		return true;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		//we don't save any state
	}

	@Override
	public void addPages() {
		for (IImportableCustomOptionInfoManager manager : ManagerProvider.getManagers()) {
			addPage(new CustomOptionsExportPage(manager));
		}
	}

	@SuppressWarnings("restriction")
	private class ExportJob extends UIJob {

		public ExportJob(String name) {
			super(name);
		}

		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {
			// Total work is the sum of selected options over all pages; for example, pages with 3
			// and 2 selections give 5 units.
			monitor.beginTask(Messages.CustomOptionsExportWizard_ExportCustomOption, size());
			for (IWizardPage page : getPages()) {
				// Cancellation is checked only between pages, so it cannot stop a page whose
				// export has already started.
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				// The cast holds because addPages adds only CustomOptionsExportPage instances.
				CustomOptionsExportPage exportPage = (CustomOptionsExportPage) page;
				exportPage.finish(monitor);
			}
			return Status.OK_STATUS;
		}

		private int size() {
			int size = 0;
			for (IWizardPage page : getPages()) {
				size = size + ((CustomOptionsExportPage) page).getSelectedCustomOptions().size();
			}
			return size;
		}
	}
}
