/*
 * Reports a job's invalid archive versions. If the content provider yields any elements for the
 * job, it opens a wizard listing them and, when Finish is pressed, hands the checked results to
 * the subclass. Otherwise it shows only an information dialog with the error message. The fields
 * hold the texts and providers that are passed unchanged to the wizard.
 */
package com.lanronia.change.common.editor.page.history.wizard;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public abstract class InvalidArchiveVersionErrorDisplayer {
	protected Shell shell;

	protected ChangeJob job;
	protected String pageTitle;
	protected String description;
	protected String descriptionNoArchives;
	protected String errorMessage;

	protected IStructuredContentProvider contentProvider;
	protected IInvalidArchiveVersionColumnDescriptor columnDescriptor;
	protected ITableLabelProvider labelProvider;

	/**
	 * Receives the results checked at the moment Finish is pressed, read while the page's table
	 * still exists.
	 */
	protected abstract void wizardFinishPressed(List<ChangeJobResult> selectedVersions);

	public InvalidArchiveVersionErrorDisplayer(Shell shell, ChangeJob job, String pageTitle, String description,
			String descriptionNoArchives, String errorMessage, IStructuredContentProvider contentProvider,
			IInvalidArchiveVersionColumnDescriptor columnDescriptor, ITableLabelProvider labelProvider) {
		this.shell = shell;
		this.job = job;
		this.pageTitle = pageTitle;
		this.description = description;
		this.descriptionNoArchives = descriptionNoArchives;
		this.errorMessage = errorMessage;
		this.contentProvider = contentProvider;
		this.columnDescriptor = columnDescriptor;
		this.labelProvider = labelProvider;
	}

	public void showErrorMessages() {

		// This only decides whether there is anything to list; the table viewer queries the same
		// provider again when it fills the table.
		Object[] contents = this.contentProvider.getElements(this.job);

		if (contents != null && contents.length != 0) {
			final InvalidArchiveVersionWizard wizard = new InvalidArchiveVersionWizard(this.job, this.pageTitle,
					this.description, this.descriptionNoArchives, this.errorMessage, this.contentProvider,
					this.columnDescriptor, this.labelProvider);

			WizardDialog wizardDialog = new WizardDialog(this.shell, wizard) {

				// Runs before super.finishPressed, which calls performFinish and then closes the
				// dialog and disposes the page, so the checked rows can still be read here.
				protected void finishPressed() {
					wizardFinishPressed(wizard.getSelectedVersions());

					super.finishPressed();
				}
			};

			// Returning right after open keeps the information dialog below from also showing.
			wizardDialog.open();
			return;
		}

		// Reached when the provider returns null or an empty array, so no wizard is opened for a
		// job with nothing to list.
		MessageDialog.openInformation(this.shell, this.pageTitle, this.errorMessage);
	}
}
