package com.lanronia.change.masker.emf.job.export;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The import data source wizard
 */
public class PublishedDataSourceImporter extends Wizard implements IImportWizard  {
    private ImportDataSourceWizardPage page = null;

    /**
     * Constructor
     */
    public PublishedDataSourceImporter() {
        setWindowTitle(Messages.Import_Title);
    }

    /**
     * The user has hit finish, let the import page do the work
     */
    @Override
    public boolean performFinish() {
        // page is assigned only in addPages; until then there is nothing to finish, and returning
        // false keeps the wizard open.
        if( page != null) {
            return page.performFinish();
        }
        return false;
    }

    /**
     * @param workbench
     * @param selection
     * @see org.eclipse.ui.IWorkbenchWizard#init
     */
    @Override
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        // nothing to do here
    }

    /**
     * @see org.eclipse.jface.wizard.Wizard#addPages
     */
    @Override
    public void addPages() {
    	String importMaskedDS = "Import Masked DataSource";
        // The page is kept in a field so performFinish can hand the whole import to it.
        page = new ImportDataSourceWizardPage(importMaskedDS);
        addPage(page);
    }

}
