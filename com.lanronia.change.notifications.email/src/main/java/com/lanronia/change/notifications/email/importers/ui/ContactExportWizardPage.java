/*
 * Wizard page that lets the user pick an XML target file and check which stored contacts to
 * export. The table lists the contact manager's contacts, all checked at first. The text field and
 * browse dialog route through setFile, and check changes and the select buttons recompute
 * completion, so the message and Finish state follow each edit. ContactExportWizard reads the
 * result through getSelectedContactList and getOutputFile.
 */
package com.lanronia.change.notifications.email.importers.ui;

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

public class ContactExportWizardPage extends WizardPage implements SelectionListener {

	private Text fileField;

	private Button browseButton;

	private CheckboxTableViewer viewer;

	private Button selectAll;

	private Button selectNone;

	/**
	 * Last file taken from the text field or the browse dialog; stays null until one is given,
	 * which keeps the page incomplete.
	 */
	private File outputFile;

	protected ContactExportWizardPage(String pageName) {
		super(pageName, pageName, null);
	}

	@Override
	public void createControl(Composite parent) {
		initializeDialogUnits(parent);

		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		container.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_BOTH));

		setControl(container);

		createFileField(container);

		Label sep = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		sep.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		createTable(container);
		createSelectionButtons(container);

		// Both updates run last because updateMessage reads the field text and the table item
		// count, so the field and the viewer must already exist.
		updateMessage();
		updatePageCompletion();
	}

	private void createFileField(Composite parent) {
		Composite comp = new Composite(parent, SWT.NULL);
		comp.setLayout(new GridLayout(3, false));
		comp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		new Label(comp, SWT.NONE).setText(Messages.ContactImportWizardPage_FileField);

		fileField = new Text(comp, SWT.SINGLE | SWT.BORDER);
		fileField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		fileField.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				// Every edit, including text set by the browse dialog, arrives here, so outputFile
				// follows the field; false avoids writing the text back and firing this listener
				// again.
				setFile(new File(fileField.getText()), false);
			}
		});

		browseButton = new Button(comp, SWT.PUSH);
		browseButton.setText(Messages.ContactImportWizardPage_Browse);
		browseButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean validField = fileField != null && !fileField.isDisposed();
				String[] filterExtensions = new String[] { "*.xml" }; //$NON-NLS-1$
				FileDialog fileDialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.SAVE);
				fileDialog.setText(Messages.ContactImportWizardPage_FileSelectTitle);
				fileDialog.setFilterExtensions(filterExtensions);
				String selected = fileDialog.open();

				// A cancelled dialog returns null and changes nothing. A chosen name without the
				// extension gets it appended, ignoring case: report becomes report.xml while
				// Report.XML is kept as is.
				if (selected != null && validField) {
					if (!selected.toLowerCase().endsWith(".xml")) { //$NON-NLS-1$
						selected += ".xml"; //$NON-NLS-1$
					}
					// true puts the absolute path into the field, whose modify listener then calls
					// setFile again with the same path.
					setFile(new File(selected), true);
				}

			}
		});
	}

	private void createTable(Composite parent) {
		Table table = new Table(parent, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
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

		viewer = new CheckboxTableViewer(table);
		viewer.setContentProvider(new ContactsContentProvider());
		viewer.setLabelProvider(new ContactsLabelProvider());
		// The content provider ignores its input and asks the contact manager instead, so any
		// non-null object works here; contacts start checked.
		viewer.setInput(new Object());
		viewer.refresh();
		viewer.setAllChecked(true);
		// Each manual check or uncheck recomputes completion so Finish follows the selection.
		viewer.addCheckStateListener(new ICheckStateListener() {
			
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				updatePageCompletion();				
			}
		});
	}
	
	/**
	 * Returns a fresh list of checked contacts, empty when none are checked or the table is
	 * disposed; the cast relies on the content provider supplying only IEmailContact elements.
	 */
	public List<IEmailContact> getSelectedContactList() {
		List<IEmailContact> contacts = new ArrayList<IEmailContact>();
		if (viewer != null && !viewer.getTable().isDisposed()) {
			Object[] checked = viewer.getCheckedElements();
			if (checked != null) {
				for (Object c : checked) {
					contacts.add((IEmailContact) c);
				}
				return contacts;
			}
		}
		return contacts;
	}
	
	public File getOutputFile() {
		return outputFile;
	}

	/**
	 * Does nothing once the field is disposed; otherwise stores the file and refreshes the message
	 * and completion.
	 */
	private void setFile(File file, boolean updateFileField) {
		if (fileField != null && !fileField.isDisposed()) {
			if (updateFileField) {
				fileField.setText(file.getAbsolutePath());
			}
			this.outputFile = file;
			updateMessage();
			updatePageCompletion();
		}
	}

	private void updatePageCompletion() {
		boolean hasSelection = !getSelectedContactList().isEmpty();
		// Completion needs at least one checked contact and a file that is not an existing
		// directory. A non-empty path that does not exist yet counts as valid.
		boolean validOutputFile = (outputFile != null) && !StringUtils.isEmpty(outputFile.getPath())
				&& (!outputFile.exists() || !outputFile.isDirectory());
		setPageComplete(hasSelection && validOutputFile);
	}

	/**
	 * Reads the manager's contacts on each refresh rather than the viewer input.
	 */
	private class ContactsContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			List<IEmailContact> contacts = EmailContactManager.getInstance().getContacts();
			return contacts.toArray(new IEmailContact[contacts.size()]);
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	private class ContactsLabelProvider implements ITableLabelProvider {

		private static final int ADDRESS_COLUMN = 0;

		private static final int ALIAS_COLUMN = 1;

		
		@Override
		public void addListener(ILabelProviderListener listener) {
			// Unused
		}

		@Override
		public void dispose() {
			// Unused			
		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			return true;
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {
			// Unused
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Column 0 shows the address and column 1 the alias; other columns and non-contact
			// elements get null.
			if (element != null && element instanceof IEmailContact) {
				switch (columnIndex) {
				case ADDRESS_COLUMN:
					return ((IEmailContact) element).getAddress();
				case ALIAS_COLUMN:
					return ((IEmailContact) element).getAlias();
				default:
					break;
				}
			}
			return null;
		}

	}

	/**
	 * Both buttons share this page as listener; widgetSelected tells them apart by the event
	 * source.
	 */
	private void createSelectionButtons(Composite parent) {
		Composite comp = new Composite(parent, SWT.NULL);
		comp.setLayout(new GridLayout(2, false));
		comp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		selectAll = new Button(comp, SWT.PUSH);
		selectAll.setText(Messages.ContactImportWizardPage_SelectAll);
		selectAll.addSelectionListener(this);

		selectNone = new Button(comp, SWT.PUSH);
		selectNone.setText(Messages.ContactImportWizardPage_SelectNone);
		selectNone.addSelectionListener(this);

	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (viewer != null && !viewer.getTable().isDisposed()) {
			Object source = e.getSource();
			if (source == this.selectAll) {
				viewer.setAllChecked(true);
			}
			else if (source == this.selectNone) {
				viewer.setAllChecked(false);
			}
			updatePageCompletion();
		}
	}

	/**
	 * Checks in order: an empty field asks for a file, a directory path or an empty contact table
	 * sets an error, otherwise the refine hint shows. The directory and empty-table branches leave
	 * the previous normal message in place.
	 */
	private void updateMessage() {
		if (fileField != null && !fileField.isDisposed()) {
			if (StringUtils.isEmpty(fileField.getText())) {
				setMessage(Messages.ContactExportWizardPage_SelectFileToExport);
				setErrorMessage(null);
			}
			else if (new File(fileField.getText()).isDirectory()) {
				setErrorMessage(Messages.ContactExportWizardPage_FileNotDirectoryError);
			}			
			else if (viewer.getTable().getItemCount() == 0) {
				setErrorMessage(Messages.ContactExportWizardPage_AtLeastOneError);
			}
			else {
				setMessage(Messages.ContactExportWizardPage_RefineExportMessage);
				setErrorMessage(null);
			}
		}
	}

}
