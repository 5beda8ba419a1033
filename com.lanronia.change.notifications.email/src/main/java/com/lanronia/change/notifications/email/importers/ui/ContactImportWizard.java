/*
 * Import wizard with one page; on finish, the page's checked contacts go to the contact manager's
 * import together with a resolver that settles clashes with existing contacts by asking the user
 * once.
 */
package com.lanronia.change.notifications.email.importers.ui;

import com.lanronia.change.notifications.email.api.IEmailContact;
import com.lanronia.change.notifications.email.manager.EmailContactManager;
import com.lanronia.change.notifications.email.manager.IContactConflictResolver;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

public class ContactImportWizard extends Wizard implements IImportWizard {

	private ContactImportWizardPage contactsPage;

	public ContactImportWizard() {
		setWindowTitle(Messages.ContactImportWizard_ContactImportWizardTitle);
	}

	@Override
	public void addPages() {
		contactsPage = new ContactImportWizardPage(Messages.ContactImportWizard_ContactImportWizardRootTitle);
		addPage(contactsPage);
	}

	@Override
	public boolean performFinish() {
		if (contactsPage != null) {
			List<IEmailContact> contacts = contactsPage.getSelectedContactList();
			// A new resolver per finish means the user is asked again on each import run.
			IContactConflictResolver resolver = new AskOnceResolver();
			EmailContactManager.getInstance().importContacts(contacts, resolver);
		}
		return true;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	private class AskOnceResolver implements IContactConflictResolver {

		private boolean asked = false;

		private boolean confirmed = false;

		@Override
		public boolean shouldImport(IEmailContact toImport, IEmailContact original) {		
			// The first call shows a confirm dialog and records the answer; every later call on
			// this resolver returns that same answer without asking, so one OK or Cancel covers
			// all conflicting contacts.
			if (!asked) {
				confirmed = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.ContactImportWizard_ConfirmReplaceTitle, Messages.ContactImportWizard_ConfirmReplaceMessage);
				asked = true;				
			}
			return confirmed;
		}

	}

}
