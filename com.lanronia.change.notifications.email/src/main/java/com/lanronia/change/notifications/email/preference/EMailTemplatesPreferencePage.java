/*
 * Shows the email templates held by EmailTemplateManager in a single-select list and lets the user
 * edit, add or remove a template or mark one as default. Each action goes straight to the manager
 * and then rebuilds the list. Row i of the list is the display string of the manager's template i,
 * so every action maps the selected index back into a fresh getTemplates() call. The license check
 * is made once, when the page is built. When it fails, the list and the edit, add and remove
 * buttons are disabled, and init drops the Default and Apply buttons. One shared listener
 * dispatches all four buttons by event source.
 */
package com.lanronia.change.notifications.email.preference;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.notifications.email.Messages;
import com.lanronia.change.notifications.email.api.IEmailTemplate;
import com.lanronia.change.notifications.email.dialog.EMailTemplateDialog;
import com.lanronia.change.notifications.email.manager.EmailTemplateManager;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class EMailTemplatesPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
	/**
	 * Evaluated once, when the page object is constructed, and then reused by every widget and by
	 * init.
	 */
	private boolean isLicensed = EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION);
	private List templateList;
	private Button edit;
	private Button add;
	private Button remove;
	private Button defaultButton;

	/**
	 * Create and get the "contents" of this preference page.
	 * 
	 * @param parent
	 *            the parent composite which will contain this page, can't be null
	 */
	@Override
	protected Control createContents(final Composite parent) {
		// Set full-page composite layout
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);

		// Page description
		Label descriptionLabel = new Label(body, SWT.WRAP);
		descriptionLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		descriptionLabel.setText(Messages.EMailTemplatesPreferencePage_PageDescription);

		// Table group
		createTemplateGroup(body);

		// Runs after createTemplateGroup so that edit and defaultButton already exist; with
		// nothing selected yet, both end up disabled when licensed.
		updateButtonEnablement();

		return body;
	}

	private void updateButtonEnablement() {
		// Before createContents the buttons are null, and disposed widgets cannot be touched. When
		// unlicensed, the buttons keep the states set in createButtonColumn. Only edit and default
		// follow the selection; add and remove keep their initial state.
		if(edit == null || edit.isDisposed() || !isLicensed) {
			return;
		}
		// The list has no SWT.MULTI, so the count is 0 or 1 and the test reads as "a row is
		// selected".
		edit.setEnabled(templateList.getSelectionCount() == 1);
		defaultButton.setEnabled(templateList.getSelectionCount() == 1);
	}

	private void createTemplateGroup(final Composite parent) {
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The small size hints keep the group from forcing a large preferred page size, while the
		// grab flags let it grow to fill the page.
		data.heightHint = 100;
		data.widthHint = 100;

		Group group = new Group(parent, SWT.NONE);
		group.setText(Messages.EMailTemplatesPreferencePage_TemplatesGroupTitle);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));

		templateList = new List(group, SWT.BORDER | SWT.V_SCROLL);
		// Items are built in the manager's order, which the index lookups in the edit, remove and
		// default actions rely on.
		templateList.setItems(getTemplateIDs());
		templateList.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		templateList.setEnabled(isLicensed);
		templateList.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateButtonEnablement();
			}
		});

		createButtonColumn(group);
	}

	private String[] getTemplateIDs() {
		// Each template's display string from getTemplateDisplayString is stored at the template's
		// own index: for three templates, the array holds three strings at 0..2 matching
		// templates.get(0..2).
		java.util.List<IEmailTemplate> templates = EmailTemplateManager.getInstance().getTemplates();
		String[] templateIds = new String[templates.size()];
		int index = 0;
		for(IEmailTemplate t : templates) {
			templateIds[index++] = EmailTemplateManager.getInstance().getTemplateDisplayString(t);
		}
		return templateIds;
	}

	private void createButtonColumn(final Composite parent) {
		Composite column = new Composite(parent, SWT.NONE);
		column.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		column.setLayout(new GridLayout());

		SelectionListener listener = new ButtonSelectionListener();
		edit = createButton(column, Messages.EMailTemplatesPreferencePage_Edit, listener);
		edit.setEnabled(isLicensed);

		// An empty label acts as a spacer between edit and the add and remove buttons.
		new Label(column, SWT.NONE);

		add = createButton(column, Messages.EMailContactsPreferencePage_Add, listener);
		add.setEnabled(isLicensed);

		remove = createButton(column, Messages.EMailContactsPreferencePage_Remove, listener);
		remove.setEnabled(isLicensed);

		defaultButton = createButton(column, Messages.EMailTemplatesPreferencePage_DefaultButton, listener);
		defaultButton.setToolTipText(Messages.EMailTemplatesPreferencePage_DefaultTooltip);
		// Starts disabled even when licensed, since nothing is selected yet;
		// updateButtonEnablement turns it on once a row is selected.
		defaultButton.setEnabled(false);
	}

	private Button createButton(final Composite parent, final String text, final SelectionListener listener) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		button.addSelectionListener(listener);

		return button;
	}

	private class ButtonSelectionListener extends SelectionAdapter {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			Object source = e.getSource();

			// Buttons are compared by identity, because one listener instance serves all four.
			if(source == edit) {
				editSelectedTemplate();
			} else if(source == add) {
				addTemplate();
			} else if(source == remove) {
				removeSelectedTemplate();
			} else if(source == defaultButton) {
				setDefaultTemplate();
			}
		}
	}

	/**
	 * Initialize this preference page for the given workbench.
	 * 
	 * @param workbench
	 *            the workbench for this preference page
	 */
	@Override
	public void init(final IWorkbench workbench) {        
		// The workbench calls init before createContents, which is where PreferencePage decides
		// whether to build the Default and Apply buttons.
		if(!isLicensed) {
			noDefaultAndApplyButton();
		}
	}

	private void removeSelectedTemplate() {
		int selectedIndex = templateList.getSelectionIndex();
		// The list reports -1 when nothing is selected.
		if(selectedIndex <= -1) {
			return;
		}

		boolean remove = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), Messages.EMailTemplatesPreferencePage_RemoveTemplateTitle,
				Messages.EMailTemplatesPreferencePage_RemoveTemplateMessage
		);
		if(remove) {
			java.util.List<IEmailTemplate> templates = EmailTemplateManager.getInstance().getTemplates();
			// The manager's list is fetched again; if it no longer reaches the selected index,
			// nothing is removed.
			if(templates.size() <= selectedIndex) {
				return;
			}
			EmailTemplateManager.getInstance().removeTemplate(templates.get(selectedIndex));
			updateList();
		}

	}

	private void setDefaultTemplate() {
		if(templateList == null || templateList.isDisposed()) {
			return;
		}

		int selectedIndex = templateList.getSelectionIndex();
		if(selectedIndex <= -1) {
			return;
		}

		java.util.List<IEmailTemplate> templates = EmailTemplateManager.getInstance().getTemplates();
		if(templates.size() <= selectedIndex) {
			return;
		}

		// The list is rebuilt afterwards so that every display string is read from the manager
		// again.
		EmailTemplateManager.getInstance().setDefaultTemplate(templates.get(selectedIndex));
		updateList();
	}

	private void editSelectedTemplate() {
		int selectedIndex = templateList.getSelectionIndex();
		if(selectedIndex <= -1) {
			return;
		}

		java.util.List<IEmailTemplate> templates = EmailTemplateManager.getInstance().getTemplates();
		if(templates.size() <= selectedIndex) {
			return;
		}

		// The template handed to the dialog is looked up again by its ID rather than taken from
		// the indexed list.
		String templateId = templates.get(selectedIndex).getID();
		EMailTemplateDialog dialog = new EMailTemplateDialog(Display.getDefault().getActiveShell(),
				Messages.EMailTemplatesPreferencePage_EditTemplateDialogTitle, EmailTemplateManager.getInstance().getTemplate(templateId));
		dialog.open();
		// The list is rebuilt however the dialog was closed.
		updateList();
	}

	private void addTemplate() {
		EMailTemplateDialog dialog = new EMailTemplateDialog(Display.getDefault().getActiveShell(),
				Messages.EMailTemplatesPreferencePage_AddTemplateDialogTitle, null);
		dialog.open();
		updateList();
	}

	private void updateList() {
		templateList.setItems(getTemplateIDs());
		updateButtonEnablement();
	}

	@Override
	public boolean performOk() {
		// Nothing is written here; every action has already been passed to the manager.
		return true;
	}

	@Override
	protected void performDefaults() {		
		// Nothing changes unless the user answers yes; then the manager restores its templates and
		// the list is rebuilt.
		boolean doIt = MessageDialog.openQuestion(Display.getDefault().getActiveShell(), Messages.EMailTemplatesPreferencePage_RestoreDefaultTitle,
				Messages.EMailTemplatesPreferencePage_RestoreDefaultMessage);
		if(doIt) {
			EmailTemplateManager.getInstance().restoreDefaultTemplates();
			updateList();
		}
	}
}
