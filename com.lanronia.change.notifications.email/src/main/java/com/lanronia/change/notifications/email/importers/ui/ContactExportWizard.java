/*
 * Export wizard with a single page; when the user finishes, the page's checked contacts and chosen
 * output file are passed to the contact manager's export.
 */
package com.lanronia.change.notifications.email.importers.ui;

import com.lanronia.change.notifications.email.api.IEmailContact;
import com.lanronia.change.notifications.email.manager.EmailContactManager;

import java.io.File;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

public class ContactExportWizard extends Wizard implements IExportWizard {

	private ContactExportWizardPage page;

	public ContactExportWizard() {
		setWindowTitle(Messages.ContactExportWizard_ExportContactsWizardTitle);
	}

	@Override
	public boolean performFinish() {
		// page is set only once addPages has run; without it, finishing exports nothing but still
		// returns true, which closes the wizard.
		if (page != null) {
			List<IEmailContact> contacts = page.getSelectedContactList();
			File outputFile = page.getOutputFile();
			EmailContactManager.getInstance().export(outputFile, contacts);
		}
		return true;
	}

	@Override
	public void addPages() {
		page = new ContactExportWizardPage(Messages.ContactExportWizard_ExportContactsPageTitle);
		addPage(page);
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

}
