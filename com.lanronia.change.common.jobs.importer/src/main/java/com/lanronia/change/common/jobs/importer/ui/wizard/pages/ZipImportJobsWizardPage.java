/*
 * Wizard page that imports the job groups picked in the inherited tree from a zip source, handing
 * the work to a manager built from the same model and project name. On finish, the current tree
 * selection is turned into importers, which are imported with the wizard's monitor, and then the
 * unzipped folder is removed. Cancel removes that folder too, so both ways out of the wizard clean
 * it up.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.model.IDependencyManager;
import com.lanronia.change.common.jobs.importer.model.ZipImportJobsDependencyManager;
import com.lanronia.change.common.jobs.importer.model.ZipImportJobsManager;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.zip.Importer;

import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;

public class ZipImportJobsWizardPage extends ImportJobsTreeWizardPage<Collection<Importer<ImportableIdentifier>>>{

    private ZipImportJobsManager manager;

    public ZipImportJobsWizardPage(IWorkspaceImportModel model, String projectName) {
        super(model, projectName);
        manager = new ZipImportJobsManager(model, projectName);
    }
    
    public void finish(IProgressMonitor monitor) {
        // The total work is UNKNOWN, so the single worked(1) at the end advances an indeterminate
        // bar.
        monitor.beginTask(com.lanronia.change.common.jobs.importer.ui.wizard.Messages.JobsImportWizard_ImportJobTitle, IProgressMonitor.UNKNOWN);
        Collection<Importer<ImportableIdentifier>> importers = getSelectedImportable();
        manager.doImport(importers, monitor);
        manager.deleteUnzip();
        monitor.worked(1);
    }

    public void cancel() {
        manager.deleteUnzip();
    }

    /**
     * @see com.lanronia.change.common.jobs.importer.ui.wizard.pages.ImportJobsTreeWizardPage#getDependencyManager()
     */
    @Override
    protected IDependencyManager<Collection<Importer<ImportableIdentifier>>> getDependencyManager() {
        return new ZipImportJobsDependencyManager();
    }

    /**
     * @see com.lanronia.change.common.jobs.importer.ui.wizard.pages.ImportJobsTreeWizardPage#getSelectedImportable()
     */
    @Override
    protected Collection<Importer<ImportableIdentifier>> getSelectedImportable() {
        // The importers are built fresh on each call from the current tree selection and the
        // inherited verifier.
        return manager.getImporters(jobsTreeViewer.getSelectedJobGroups(), this.verifier);
    }
}
