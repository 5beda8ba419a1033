/*
 * Wraps a single page that lists invalid archive versions and forwards that page's checked results
 * and row count. The page is created in addPages, which JFace calls when the dialog builds its
 * pages; until then the selection getter returns an empty list. performFinish does no work itself:
 * the displayer reads getSelectedVersions in its finishPressed override before the dialog closes.
 */
package com.lanronia.change.common.editor.page.history.wizard;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;

public class InvalidArchiveVersionWizard extends Wizard implements IInvalidArchiveVersionWizard {
	protected WizardPage archivePage;
	protected IStructuredContentProvider contentProvider;
	protected IInvalidArchiveVersionColumnDescriptor columnDescriptor;
	protected ITableLabelProvider labelProvider;
	protected String description;
	protected String descriptionNoArchives;
	protected String errorMessage;
	protected String pageName;
	protected String pageTitle;
	protected ChangeJob job;
	/**
	 * Last row count read from the page; getInvalidArchiveVersionsCount refreshes it on every
	 * call.
	 */
	protected int invalidArchiveVersionsCount = 0;

	public InvalidArchiveVersionWizard(ChangeJob job, String wizardTitle, String description,
			String descriptionNoArchives, String errorMessage, IStructuredContentProvider contentProvider,
			IInvalidArchiveVersionColumnDescriptor columnDescriptor, ITableLabelProvider labelProvider) {
		super();

		this.job = job;
		this.contentProvider = contentProvider;
		this.columnDescriptor = columnDescriptor;
		this.labelProvider = labelProvider;
		this.description = description;
		this.descriptionNoArchives = descriptionNoArchives;
		this.errorMessage = errorMessage;

		// The wizard title also serves as the page title.
		this.pageTitle = wizardTitle;

		this.setWindowTitle(wizardTitle);
	}

	public void addPages() {
		super.addPages();

		// A page already assigned to archivePage, for instance by a subclass, is kept rather than
		// replaced.
		if (this.archivePage == null) {
			this.archivePage = new InvalidArchiveVersionWizardPage(this.job, this.pageTitle, this.description,
					this.descriptionNoArchives, this.errorMessage, this.contentProvider, this.columnDescriptor,
					this.labelProvider);
		}

		addPage(this.archivePage);

		// If the page was just created here, its table is still null, so this stores 0. The getter
		// reads the count from the page once it exists.
		this.invalidArchiveVersionsCount = ((IInvalidArchiveVersionWizardPage) this.archivePage)
				.getInvalidArchiveVersionsCount();
	}

	/**
	 * Returning true lets the dialog close; the chosen versions have already been passed on before
	 * this runs.
	 */
	public boolean performFinish() {
		return true;
	}

	public List<ChangeJobResult> getSelectedVersions() {
		if (this.archivePage == null) {
			return new ArrayList<ChangeJobResult>();
		}

		return ((IInvalidArchiveVersionWizardPage) this.archivePage).getSelectedVersions();
	}

	public int getInvalidArchiveVersionsCount() {
		if (this.archivePage != null) {
			// Re-read on each call because addPages may have stored 0 before the page's table
			// existed; once createControl has run, the page's live row count replaces it.
			this.invalidArchiveVersionsCount = ((IInvalidArchiveVersionWizardPage) this.archivePage)
					.getInvalidArchiveVersionsCount();
		}
		return this.invalidArchiveVersionsCount;
	}
}
