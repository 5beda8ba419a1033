package com.lanronia.change.notifications.email.importers.ui;

import com.lanronia.change.notifications.email.NotificationsImageRegistry;
import com.lanronia.change.notifications.email.api.IEmailContact;
import com.lanronia.change.notifications.email.manager.EmailContactManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * A wizard page to be used with the contact import wizard framework used
 * to import contacts that have been exported to a file.
 */
public class ContactImportWizardPage extends WizardPage implements
		SelectionListener {

	private Text fileField;
	private Button browseButton;

	//Viewer, selection buttons, and a list of current addresses
	private CheckboxTableViewer viewer;
	private Button selectAll;
	private Button selectNonConflicts;
	private Button selectNone;
	private List<String> currentAddresses;
	
	/**
	 * Construct a new contact import wizard page, and give it a page name/title
	 * @param pageName
	 */
    public ContactImportWizardPage(String pageName) {
        // The page name doubles as the title; no title image is set.
        super(pageName, pageName, null);
    }

    /**
     * Creates and initializes all controls for the page.
     *
     * @param parent
     *            The parent to add all controls to.
     */
    public void createControl(Composite parent) {
        initializeDialogUnits(parent);
        final Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new GridLayout(1, false));
        container.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Sets the container as the root control of this wizard page.
        setControl(container);

        // The file field must exist before the table. The content provider reads it on every
        // refresh, and its modify listener refreshes the viewer, so its text must not change
        // before createTable has run.
        createFileField(container);

        Label sep = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL );
        sep.setLayoutData(new GridData( SWT.FILL, SWT.CENTER, true, false ) );
        
        createTable(container);
        
        createSelectionButtons(container);

        // Runs after createTable because updateMessage reads the viewer's table whenever the field
        // has text.
        updateMessage();
    }
    

	/**
	 * Create the file field and the browse button
	 * @param parent
	 */
	private void createFileField(Composite parent) {
		final Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(3, false));
		comp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		//Label
		Label label = new Label(comp, SWT.NONE);
		label.setText(Messages.ContactImportWizardPage_FileField);
		
        //Text
        fileField = new Text(comp, SWT.SINGLE | SWT.BORDER);
        fileField.setLayoutData(new GridData( SWT.FILL, SWT.CENTER, true, false ) );
        fileField.addModifyListener( new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				// Every edit, including each keystroke, reparses the named file and rebuilds the
				// table. Passing false keeps setFile from writing the field back, which would fire
				// this listener again.
				setFile(new File(fileField.getText()), false); }});
        
        //Button
        browseButton = new Button(comp, SWT.PUSH);
        browseButton.setText(Messages.ContactImportWizardPage_Browse);
        browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// Checked before the modal dialog opens; the result decides whether the chosen
				// path is applied.
				boolean validField = fileField != null && !fileField.isDisposed();
				
				//Display the file dialog
				String[] filterExtensions = new String[] { "*.xml" };
				FileDialog fileDialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.OPEN);
				fileDialog.setText(Messages.ContactImportWizardPage_FileSelectTitle);
				fileDialog.setFilterExtensions(filterExtensions);
				String selected = fileDialog.open();
				// A cancelled dialog returns null and leaves the field unchanged.
				if (selected != null && validField) {
					setFile(new File(selected), true);
				}
			}
		});
	}
	
	/**
	 * Create the contact table
	 * @param parent
	 */
	private void createTable(Composite parent) {
		
		//Create the control
		final Table table = new Table(parent, SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		TableColumn col1 = new TableColumn(table, SWT.NONE);
		col1.setText(Messages.ContactImportWizardPage_AddressColumn);
		TableColumn col2 = new TableColumn(table, SWT.NONE);
		col2.setText(Messages.ContactImportWizardPage_AliasColumn);

		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(50));
		layout.addColumnData(new ColumnWeightData(50));
		table.setLayout(layout);
		
		//Setup the viewer
		viewer = new CheckboxTableViewer(table);
		viewer.setContentProvider(new ContactsContentProvider());
		viewer.setLabelProvider(new ContactsLabelProvider());
		// The input object is only a placeholder; the content provider ignores it and reads the
		// file field instead.
		viewer.setInput(new Object());
		viewer.refresh();
		
		viewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Toggling a single checkbox re-evaluates whether the page can finish.
				updatePageCompletion();}});
	}
	
	/**
	 * Create the selection buttons
	 * @param parent
	 */
	private void createSelectionButtons(Composite parent) {
		final Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(3, false));
		comp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		//Button
		selectAll = new Button(comp, SWT.PUSH);
		selectAll.setText(Messages.ContactImportWizardPage_SelectAll);
		selectAll.addSelectionListener(this);
        
        //Button
		selectNonConflicts = new Button(comp, SWT.PUSH);
		selectNonConflicts.setText(Messages.ContactImportWizardPage_SelectNonConflicts);
		selectNonConflicts.addSelectionListener(this);
        
        //Button
		selectNone = new Button(comp, SWT.PUSH);
		selectNone.setText(Messages.ContactImportWizardPage_SelectNone);
		selectNone.addSelectionListener(this);
	}
	
	/** {@inheritDoc} */
	public void widgetDefaultSelected(SelectionEvent e) {
		//no-op
	}

	/** {@inheritDoc} */
	public void widgetSelected(SelectionEvent e) {
		// Only act while the viewer exists and is not disposed
        if ( viewer != null && !viewer.getTable().isDisposed() ) {
        	Object source = e.getSource();
        	if (source == selectAll) {
        		viewer.setAllChecked(true);
        	} else if (source == selectNone ) {
        		viewer.setAllChecked(false);
        	} else if (source == selectNonConflicts) {
        		//Get the non-conflicting contacts
        		List<String> currentAddresses = getCurrentAddresses();
        		List<IEmailContact> nonConflictList = new ArrayList<IEmailContact>();
        		int count = viewer.getTable().getItemCount();
        		if (count > 0) {
        			for (int i = 0; i < count; i++) {
        				// Walks rows in table order; the cast relies on the content provider
        				// yielding only IEmailContact elements.
        				IEmailContact contact = (IEmailContact)viewer.getElementAt(i);
        				if (!currentAddresses.contains(contact.getAddress())) {
        					nonConflictList.add(contact);
        				}
        			}
        		}
        		//Set the checks on the non-conflicting ones
        		viewer.setCheckedElements(nonConflictList.toArray());
        	}
        	//update page completions
        	updatePageCompletion();
        }
    }
	
	/**
	 * Returns a cached list of contact email addresses in the current workspace.
	 * 
	 * @return List of strings
	 */
	private List<String> getCurrentAddresses() {
		// Built once on first use and kept for the page's lifetime; the label provider also
		// consults it for the conflict icon.
		if (currentAddresses == null) {
			currentAddresses = new ArrayList<String>();
			for (IEmailContact c : EmailContactManager.getInstance().getContacts()) {
				currentAddresses.add(c.getAddress());
			}
		}
		return currentAddresses;
	}

	/**
     * Updates the message and error message for this page, based on the file field and
     * the contacts loaded from it.
     */
    private void updateMessage() {
        if ( fileField != null && !fileField.isDisposed() ) {
            
        	if (StringUtils.isEmpty(fileField.getText()) ) {
            	setMessage(Messages.ContactImportWizardPage_MessageSelectFile);
            	setErrorMessage(null);
            } else if (viewer.getTable().getItemCount() == 0) {
            	setErrorMessage(Messages.ContactImportWizardPage_MessageFileEmptyError);
            } else {
            	setMessage(Messages.ContactImportWizardPage_MessageRefineContacts);
            	setErrorMessage(null);
            }
        }
    }
    
    /**
     * Sets the file that the user has selected to import.
     * @param file
     * @param updateFileField
     */
    private void setFile(File file, boolean updateFileField) {
    	if ( fileField != null && !fileField.isDisposed()){
    		//Update the field?
    		if (updateFileField) {
    			// setText fires the modify listener, which already refreshes with this path, so
    			// the contents are loaded once there and again below.
    			fileField.setText(file.getAbsolutePath());
    		}
    		//Refresh the viewer to show the new contents
    		viewer.refresh();
    		//Update these states
    		updateMessage();
    		updatePageCompletion();
    	}
    }

	/**
	 * A content provider for the contact importer list of contacts
	 */
	private class ContactsContentProvider implements IStructuredContentProvider {

		/** {@inheritDoc} */
		public Object[] getElements(Object inputElement) {
			if (fileField != null && !fileField.isDisposed()){
				
				String input = fileField.getText();
				File file = new File(input);
				// The file is reparsed on each refresh; a missing or unreadable file gives an
				// empty array rather than an exception.
				List<IEmailContact> contacts = EmailContactManager.getInstance().loadContacts(file);
				return contacts.toArray(new IEmailContact[contacts.size()]);
			}
			
			return new Object[0];
		}

		/** {@inheritDoc} */
		public void dispose() {
			//Empty
		}

		/** {@inheritDoc} */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			//Empty
		}
	}
	
	/**
	 * A label provider for the contact importer list of contacts
	 */
	private class ContactsLabelProvider implements ITableLabelProvider {

		/**
		 * Column indexes must follow the order in which createTable adds the columns: address
		 * first, alias second.
		 */
		private static final int ADDRESS_COLUMN = 0;
		private static final int ALIAS_COLUMN = 1;
		
		/** {@inheritDoc} */
		public Image getColumnImage(Object element, int columnIndex) {
			if (columnIndex == ADDRESS_COLUMN && element != null && element instanceof IEmailContact) {
				// Addresses already present in the workspace get the conflict icon, and only in
				// the address column.
				if (getCurrentAddresses().contains(((IEmailContact)element).getAddress())) {
					return NotificationsImageRegistry.getImage(NotificationsImageRegistry.ICON_CONFLICT);
				}
			}
			return null;
		}

		/** {@inheritDoc} */
		public String getColumnText(Object element, int columnIndex) {
			if (element != null && element instanceof IEmailContact) {
				switch (columnIndex) {
				case ADDRESS_COLUMN:
					return ((IEmailContact)element).getAddress();
				case ALIAS_COLUMN:
					return ((IEmailContact)element).getAlias();
				}
			}
			return null;
		}

		/** {@inheritDoc} */
		public void addListener(ILabelProviderListener listener) {
			//Empty
		}

		/** {@inheritDoc} */
		public void dispose() {
			//Empty
		}

		/** {@inheritDoc} */
		public boolean isLabelProperty(Object element, String property) {
			// Any property change causes the row to be relabeled.
			return true;
		}

		/** {@inheritDoc} */
		public void removeListener(ILabelProviderListener listener) {
			//Empty
		}
		
	}
	
	/**
	 * Get the list of contacts to be imported.
	 * @return List of checked contacts, possibly empty
	 */
	public List<IEmailContact> getSelectedContactList() {
		List<IEmailContact> contacts = new ArrayList<IEmailContact>();
		if (viewer != null && !viewer.getTable().isDisposed()) {
			Object[] checked = viewer.getCheckedElements();
			if ( checked != null ) {

				for ( Object c : checked ) {
					// The cast assumes every checked element came from the content provider.
					contacts.add((IEmailContact)c);
				}
			} else {
				return contacts;
			}
		}
		return contacts;
	}
	
	/**
	 * Based on the current selected contact list, update the complete state of this wizard page
	 */
	private void updatePageCompletion() {
		// Finish is enabled only while at least one contact is checked.
		setPageComplete(!getSelectedContactList().isEmpty());
    }
}
