/*
 * Provides a generic wizard page that lists importable jobs in a checkable JobsTreeViewer and
 * leads to a dependencies page. Subclasses choose the selection type T, supply the selected items
 * and a dependency manager for them, and do the import in finish. The tree is filled by a
 * populator from ImportJobsPopulatorFactory, built from the import model, the project name and a
 * DuplicateResourceVerifier created once per page. The page counts as complete only while the
 * viewer reports a selection.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.common.jobs.importer.model.IDependencyManager;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.ui.wizard.populator.ImportJobsPopulatorFactory;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.ui.jobs.tree.IJobsPopulator;
import com.lanronia.change.common.ui.jobs.tree.JobsTreeViewer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public abstract class ImportJobsTreeWizardPage<T> extends WizardPage {
	protected IWorkspaceImportModel importModel;
	protected String projectName;
	protected JobsTreeViewer jobsTreeViewer;
	protected T selectedJobs;
	protected DuplicateResourceVerifier verifier;

	public ImportJobsTreeWizardPage(IWorkspaceImportModel importModel, String projectName) {
		super(com.lanronia.change.common.jobs.importer.ui.wizard.Messages.JobsImportWizard_TreePageName,
				com.lanronia.change.common.jobs.importer.ui.wizard.Messages.JobsImportWizard_TreePageTitle, null);
		this.importModel = importModel;
		this.projectName = projectName;
		// Built from the same project name and handed to the populator in createControl, so the
		// page and the tree share one verifier.
		verifier = new DuplicateResourceVerifier(projectName);
	}

	public void createControl(Composite parent) {
		Composite container = createTreeComposite(parent);

		IJobsPopulator populator = ImportJobsPopulatorFactory.getPopulator(importModel, projectName, verifier);

		jobsTreeViewer = new JobsTreeViewer(container, populator);

		jobsTreeViewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Re-evaluated on every check change so the wizard buttons follow the current
				// selection; the call below sets the state before any check has changed.
				ImportJobsTreeWizardPage.this.setPageComplete(jobsTreeViewer.isSelected());
			}
		});

		setPageComplete(jobsTreeViewer.isSelected());

		setMessage(com.lanronia.change.common.jobs.importer.ui.wizard.Messages.JobsImportWizard_TreePageDescription);
	}

	private Composite createTreeComposite(Composite parent) {

		Composite container = new Composite(parent, SWT.NULL);
		container.setLayout(new GridLayout(1, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		container.setFont(parent.getFont());
		setControl(container);

		return container;
	}

	@Override
	public IWizardPage getNextPage() {
		// A new dependencies page is built on each call, and setting this page as its previous
		// page is required because that page casts getPreviousPage back to
		// ImportJobsTreeWizardPage to read the selection.
		JobsDependenciesWizardPage<T> page = new JobsDependenciesWizardPage<T>(getDependencyManager());
		page.setWizard(this.getWizard());
		page.setPreviousPage(this);
		return page;
	}

	public abstract void finish(IProgressMonitor monitor);

	/**
	 * Does nothing here; subclasses may override it.
	 */
	public void cancel() {
	}
	
	protected abstract T getSelectedImportable();
	
	protected abstract IDependencyManager<T> getDependencyManager();
}
