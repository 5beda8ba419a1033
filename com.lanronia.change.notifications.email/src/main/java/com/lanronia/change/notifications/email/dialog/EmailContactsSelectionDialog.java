package com.lanronia.change.notifications.email.dialog;

import com.lanronia.change.notifications.email.Messages;
import com.lanronia.change.notifications.email.api.IEmailContact;
import com.lanronia.change.notifications.email.manager.EmailContactManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * Dialog to select one or more Contacts from which to select Email addresses.
 * Uses a table with checkboxes for easy shift-click or click-click selection.
 * It also includes a hyperlink to open the Contacts Preference Page in order 
 * to edit the list of email contacts.
 *
 */
public class EmailContactsSelectionDialog extends Dialog {
	
	private static final int SIZING_SELECTION_WIDGET_HEIGHT = 250;
	
	private static final int SIZING_SELECTION_WIDGET_WIDTH = 300;

	private Table table;
	
	private List<String> addresses;
	
	public EmailContactsSelectionDialog() {
		// The dialog is parented to the default display's currently active shell.
		super(Display.getDefault().getActiveShell());
		this.addresses = new ArrayList<String>();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		// SWT.CHECK makes the checkbox state, not row selection, decide what okPressed collects.
		this.table = new Table(composite, SWT.CHECK | SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		this.table.setLinesVisible(true);
		this.table.setHeaderVisible(true);
		
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
		data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;
		this.table.setLayoutData(data);
		
		String[] titles = {Messages.EmailContactsSelectionDialog_AddressColumn, Messages.EmailContactsSelectionDialog_AliasColumn}; 
		for (String title : titles) {
			TableColumn column = new TableColumn(this.table, SWT.NONE);
			column.setText(title);
		}
		refreshTable();
		
		createButtonSection(composite);

		return composite;
	}

	/* Buttons for select all, select none, and a hyper link to the Contacts preference page */
	private void createButtonSection(Composite parent) {
		GridLayout layout = new GridLayout(3, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		comp.setLayout(layout);
		
		//select all
		Button selectAll = new Button(comp, SWT.PUSH);
		selectAll.setText(Messages.EmailContactsSelectionDialog_SelectAll);
		selectAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only checkbox states change. Row selection is untouched.
				if (table.getItemCount() > 0) {
					for (TableItem item : table.getItems()) {
						item.setChecked(true);
					}
				}
			}
		});
		
		//select none
		Button selectNone = new Button(comp, SWT.PUSH);
		selectNone.setText(Messages.EmailContactsSelectionDialog_SelectNone);
		selectNone.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (table.getItemCount() > 0) {
					for (TableItem item : table.getItems()) {
						item.setChecked(false);
					}
				}
			}
		});
		
		//hyperlink
		Hyperlink preferences = new Hyperlink(comp, SWT.NONE);
		preferences.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
		preferences.setUnderlined(true);
		preferences.setText(Messages.EmailTemplateSelectionDialog_Preferences);
		preferences.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(HyperlinkEvent e) {
				Hyperlink source = (Hyperlink) e.getSource();
				PreferenceDialog pref = PreferencesUtil.createPreferenceDialogOn(source.getShell(), "com.lanronia.change.notifications.email.contacts", null, null); //$NON-NLS-1$
				pref.open();
				// The preference dialog blocks until closed, so the table reloads afterwards. All
				// checkmarks are lost because the items are rebuilt.
				refreshTable();
			}
		});
	}
	
	private void refreshTable() {
		// All rows are disposed and rebuilt from the manager, so the table always mirrors the
		// current contact list.
		if (this.table.getItemCount() > 0) {
			for (TableItem item : this.table.getItems()) {
				item.dispose();
			}
		}
		List<IEmailContact> contacts = EmailContactManager.getInstance().getContacts();
		for (IEmailContact c : contacts) {
			TableItem item = new TableItem(this.table, SWT.NONE);
			// The contact is kept as item data, so okPressed reads its address from the contact
			// rather than from the column text.
			item.setData(c);
			item.setText(0, c.getAddress());
			item.setText(1, c.getAlias());
		}
		// Columns are resized to fit the reloaded content.
		for(int i = 0; i < this.table.getColumnCount(); i++)
			this.table.getColumn(i).pack();
	}
	
	/**
	 * Store the selected items in a list.
	 */
	@Override
	protected void okPressed() {
		// Remember the selected addresses before dispose is called.
		if (this.table != null && !this.table.isDisposed()) {
			// The list is cleared so a repeated OK reflects only the current checks. Rows whose
			// data is not an IEmailContact are skipped.
			this.addresses.clear();
			for (TableItem item : this.table.getItems()) {
				if (item.getChecked()) {
					Object data = item.getData();
					if (data != null && data instanceof IEmailContact) {
						this.addresses.add(((IEmailContact)data).getAddress());
					}
				}
			}
		}
		super.okPressed();
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.EmailContactsSelectionDialog_DialogTitle);
	}
	
	/**
	 * Return the selected Email addresses.
	 * @return List of Strings containing Emails.
	 */
	public List<String> getSelectedAddresses() {
		// This returns the live list. It is empty before OK or after a cancel.
		return this.addresses;
	}
	
	/**
	 * Return the selected Email addresses in a
	 * single String separated by semicolons.
	 * @return Single String containing all Emails
	 * separated by semicolons:  email1@mail.example;email2@mail.example...
	 */
	public String getSelectedAddressString() {
		// Separators go only between entries: ["a@x", "b@y"] gives "a@x;b@y", and an empty list
		// gives "".
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<this.addresses.size(); i++) {
			if (i > 0) {
				sb.append(";"); //$NON-NLS-1$
			}
			sb.append(this.addresses.get(i));
		}
		return sb.toString();
	}
}
