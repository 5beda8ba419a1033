/*
 * Wizard that shows the job tree page and runs the export from it under the wizard's progress
 * monitor. The dependencies page is not registered here; the tree page creates it in getNextPage.
 */
package com.lanronia.change.common.jobs.exporter.wizard;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;

public class ExportJobsWizard extends Wizard {
	
	private static final Logger LOG = Logger.getLogger(ExportJobsWizard.class);
	
	/**
	 * Set in addPages. performFinish relies on it being created before finish.
	 */
	private JobsTreeWizardPage treePage;
	private String projectName;

	public ExportJobsWizard(String projectName) {
		this.projectName = projectName;
		setWindowTitle(Messages.ExportJobs_WizardName);
		// Forces Back/Next buttons even though only one page is added, so the dependencies page
		// returned by the tree page can be reached.
		setForcePreviousAndNextButtons(true);
		setNeedsProgressMonitor(true);
	}
	
	@Override
	public void addPages() {
		treePage = new JobsTreeWizardPage(projectName);
		addPage(treePage);
	}

	@Override
	public boolean performFinish() {
		IRunnableWithProgress job = new IRunnableWithProgress() {
			@Override
			public void run(IProgressMonitor monitor) throws InvocationTargetException,		InterruptedException {
				treePage.finish(monitor);
			}
		};
		try {
			// Runs in the UI thread and can be cancelled. Failures are logged and reported, and
			// false is returned, so the wizard stays open when the export fails.
			getContainer().run(false, true, job);
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(),e);
			// An InvocationTargetException carries the real failure from finish as its cause, so
			// the cause is shown. If its message is null, toString is used instead so the dialog
			// is never blank.
			Throwable cause = e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
			String message = cause.getLocalizedMessage() != null ? cause.getLocalizedMessage() : cause.toString();
			MessageDialog.openError(getShell(), getWindowTitle(), message);
			return false;
		}
		
		return true;
	}
}
