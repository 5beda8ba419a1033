/*
 * Hosts the export wizard with a single page and hands Finish to that page.
 */
package com.lanronia.change.masker.emf.job.export;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

public class PublishedDataSourceExporter extends Wizard implements IExportWizard 
{
	private ExportDataSourceWizardPage page = null;
	
	public PublishedDataSourceExporter()
	{
		setWindowTitle(Messages.Export_Title);
	}
	
	/**
	 * Returns false if addPages has not yet created the page; otherwise the page's own result
	 * decides whether the wizard closes.
	 */
	public boolean performFinish()
	{
		if(page != null)
			return page.performFinish();
		else
			return false;
	}
	
	/**
	 * The workbench and selection are not used, because the page loads its own data.
	 */
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) 
	{
	}

	public void addPages()
	{
		page = new ExportDataSourceWizardPage("Export Masked DataSource");
		addPage(page);
	}
}
