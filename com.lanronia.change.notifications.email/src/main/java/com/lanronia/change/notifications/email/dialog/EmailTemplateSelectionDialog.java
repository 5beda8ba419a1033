/*
 * Shows a filtered list of the templates from EmailTemplateManager, labelled by ID, so the user
 * can pick one. Below the list it adds buttons to create a template or edit the selected one, plus
 * a link to the templates preference page. Confirming the editor dialog or closing the preference
 * dialog reloads the list from the manager.
 */
package com.lanronia.change.notifications.email.dialog;

import com.lanronia.change.notifications.email.Messages;
import com.lanronia.change.notifications.email.NotificationsImageRegistry;
import com.lanronia.change.notifications.email.api.IEmailTemplate;
import com.lanronia.change.notifications.email.manager.EmailTemplateManager;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.dialogs.FilteredList;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * A dialog for the user to select an Email template 
 * 
 */
public class EmailTemplateSelectionDialog extends ElementListSelectionDialog {
		
	/**
	 * constructor
	 * @param shell the parent shell from which this dialog should be created
	 */
	public EmailTemplateSelectionDialog(Shell shell) {
		super(shell, new EmailTemplateLabelProvider());
		this.setTitle(Messages.EmailTemplateSelectionDialog_SelectTemplateDialogTitle);
		this.setMessage(Messages.EmailTemplateSelectionDialog_typeFilterMessage);
		// The element array is a copy of the manager's templates taken now. Changes made later
		// appear only after updateTemplateList.
		super.setElements(EmailTemplateManager.getInstance().getTemplates().toArray());
	}

	@Override
	protected FilteredList createFilteredList(Composite parent) {
		// The superclass creates the list first, so the extra row added to the same parent appears
		// below it.
		FilteredList list = super.createFilteredList(parent);

		GridLayout layout = new GridLayout(3, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		comp.setLayout(layout);
		
		//CREATE NEW TEMPLATE BUTTON
		Button createNew = new Button(comp, SWT.PUSH);
		createNew.setImage(NotificationsImageRegistry.getImage(NotificationsImageRegistry.ICON_ADD));
		createNew.setToolTipText(Messages.EmailTemplateSelectionDialog_CreateNewTemplate);
		createNew.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openTemplateDialog(null);
			}
		});
		
		//EDIT CURRENT TEMPLATE BUTTON
		Button editCurrent = new Button(comp, SWT.PUSH);
		editCurrent.setImage(NotificationsImageRegistry.getImage(NotificationsImageRegistry.ICON_EDIT_TEMPLATE));
		editCurrent.setToolTipText(Messages.EmailTemplateSelectionDialog_EditSelectedTemplate);
		editCurrent.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// fFilteredList is the list widget from the superclass. Only the first selected
				// element is edited, and nothing happens when the selection is empty.
				if ((fFilteredList != null) && (!fFilteredList.isDisposed())) {
					Object[] selection = fFilteredList.getSelection();
					if (selection != null && selection.length >= 1) {
						// The cast holds because the dialog's elements come only from the
						// manager's template list.
						openTemplateDialog((IEmailTemplate) selection[0]);
					}
				}
			}
		});
		
		//OPEN PREFERENCE PAGE LINK
		Hyperlink preferences = new Hyperlink(comp, SWT.NONE);
		preferences.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
		preferences.setUnderlined(true);
		preferences.setText(Messages.EmailTemplateSelectionDialog_Preferences);
		preferences.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(HyperlinkEvent e) {
				Hyperlink source = (Hyperlink) e.getSource();
				// Opens the templates preference page. The list is reloaded after it closes,
				// whether or not anything changed there.
				PreferenceDialog pref = PreferencesUtil.createPreferenceDialogOn(source.getShell(), "com.lanronia.change.notifications.email.templates", null, null); //$NON-NLS-1$
				pref.open();
				updateTemplateList();
			}
		});
		return list;
	}

	/**
	 * Open the dialog used for creating/editing {@link IEmailTemplate}s.
	 * If the dialog is confirmed, refresh the template list.
	 * 
	 * @param template the {@link IEmailTemplate} that will be modified by this dialog
	 */
	private void openTemplateDialog(IEmailTemplate template) {
		// A null template means create mode, both for this title and in EMailTemplateDialog.
		String title = template == null
				? Messages.EMailTemplatesPreferencePage_AddTemplateDialogTitle
				: Messages.EMailTemplatesPreferencePage_EditTemplateDialogTitle;

		EMailTemplateDialog dialog = new EMailTemplateDialog(Display.getDefault()
				.getActiveShell(), title, template);
		int status = dialog.open();
		// The list is reloaded only when the editor closes with OK. Cancel leaves the current
		// elements untouched.
		if (fFilteredList != null && status == Window.OK) {
			String resultName = dialog.getResultName();
			if (resultName != null) {
				updateTemplateList();
			}
		}
	}
	
	/**
	 * Update template list to reflect the changes
	 */
	private void updateTemplateList(){
		// setElements updates the stored elements, and setListElements pushes a fresh copy into
		// the list widget that already exists. The manager is asked for the templates once per
		// call.
		super.setElements(EmailTemplateManager.getInstance().getTemplates().toArray());
		super.setListElements(EmailTemplateManager.getInstance().getTemplates().toArray());
	}
}
