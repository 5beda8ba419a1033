/*
 * Lists email settings from EmailSettingManager in a two-column checkbox table. A row's check
 * mirrors the setting's enabled flag, and the value cell can be edited in place. The viewer pulls
 * its rows from the manager on every refresh, and refreshViewer then reapplies the checks. init
 * stores copies of all settings in savedSettings. OK saves the manager and takes a new snapshot,
 * Cancel puts the snapshot back into the manager's list and saves it, and Defaults asks for
 * confirmation before resetting the manager. Add and remove change the manager directly, through
 * an input dialog and a confirmation respectively.
 */
package com.lanronia.change.notifications.email.preference;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.notifications.email.Messages;
import com.lanronia.change.notifications.email.api.IEmailSetting;
import com.lanronia.change.notifications.email.impl.EmailSetting;
import com.lanronia.change.notifications.email.manager.EmailSettingManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class EmailAdvancedPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
	/**
	 * Column property keys; setColumnProperties maps them to columns 0 and 1 in this order, and
	 * the cell modifier tests properties against them.
	 */
	private static final String NAME_PROPERTY = "name";
	private static final String VALUE_PROPERTY = "value";

	private CheckboxTableViewer viewer;
	private Button add;
	private Button remove;

	/** Copies of the settings as they were when the page opened or was last saved, for cancel. */
	private List<IEmailSetting> savedSettings = new ArrayList<IEmailSetting>();

	/**
	 * Create and return the "contents" of this preference page.
	 * 
	 * @param parent
	 *            the parent composite which will contain this page, can't be null
	 */
	@Override
	protected Control createContents(final Composite parent) {
		// Set full-page composite layout
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);

		// Page description
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.horizontalSpan = 2;
		Label descriptionLabel = new Label(body, SWT.WRAP);
		descriptionLabel.setLayoutData(data);
		descriptionLabel.setText(Messages.EmailAdvancedPreferencePage_AdvancedDescription);

		// Table
		createTableColumn(body);

		// Button
		createButtonColumn(body);

		// Called after createButtonColumn because it reads remove, which does not yet exist while
		// the table is being built.
		updateButtonEnablement();

		return body;
	}

	private void createTableColumn(final Composite parent) {
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = 100;
		// The small size hints keep the table from forcing a large preferred page size, while the
		// grab flags let it fill the page.
		data.widthHint = 100;

		Table table = new Table(parent, SWT.CHECK | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(data);
		// Only the table follows the license here; add and remove make their own checks in
		// createButtonColumn.
		table.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));

		TableColumn col1 = new TableColumn(table, SWT.NONE);
		col1.setText(Messages.EmailAdvancedPreferencePage_NameColumn);

		TableColumn col2 = new TableColumn(table, SWT.NONE);
		col2.setText(Messages.EmailAdvancedPreferencePage_ValueColumn);

		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(50));
		layout.addColumnData(new ColumnWeightData(50));
		table.setLayout(layout);

		viewer = new CheckboxTableViewer(table);
		viewer.setContentProvider(new SettingsContentProvider());
		viewer.setLabelProvider(new SettingsLabelProvider());
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// On any selection change, every setting's enabled flag is set from its row's
				// check state, so the manager matches what the table shows.
				updateButtonEnablement();

                // Enable/disable email settings
                for (IEmailSetting s : EmailSettingManager.getInstance().getSettings()) {
                    s.setEnabled(viewer.getChecked(s));
                }
			}
		});
		// A single check toggle updates only the setting on that row.
		viewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(final CheckStateChangedEvent event) {
				((IEmailSetting)event.getElement()).setEnabled(event.getChecked());
			}
		});
		// The content provider ignores its input, so any non-null object serves to give the viewer
		// an input and start its first fetch of rows.
		viewer.setInput(new Object());
		// refreshViewer sets the initial checks, which the viewer does not derive from the
		// settings by itself.
		refreshViewer();
		attachCellModifier();
	}

	private void updateButtonEnablement() {
		// Enabled only when exactly one row is selected, matching the guard in the remove handler.
		this.remove.setEnabled(viewer.getTable().getSelectionCount() == 1);
	}

	private void createButtonColumn(final Composite parent) {
		Composite column = new Composite(parent, SWT.NONE);
		column.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		column.setLayout(new GridLayout());

		add = new Button(column, SWT.PUSH);
		add.setText(Messages.EmailAdvancedPreferencePage_AddButton);
		add.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		add.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The validator collects the existing names when it is constructed, so each dialog
				// checks against the names present when Add was pressed.
				IInputValidator validator = new SettingValidator();
				InputDialog dlg = new InputDialog(Display.getDefault().getActiveShell(),
						Messages.EmailAdvancedPreferencePage_AddSettingTitle,
						Messages.EmailAdvancedPreferencePage_AddSettingMessage, "", validator
				);
				if (dlg.open() == Window.OK) {
					String newSettingName = dlg.getValue();
					// A new setting starts with no value and unchecked; its value is then filled
					// in through the table's value cell.
					IEmailSetting setting = new EmailSetting(newSettingName, null, false);
					EmailSettingManager.getInstance().addSetting(setting);
					// refreshViewer adds the new row and reapplies every check state.
					refreshViewer();
                }
			}
		});
        
		remove = new Button(column, SWT.PUSH);
		remove.setText(Messages.EmailAdvancedPreferencePage_RemoveButton);
		remove.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		remove.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));
		remove.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Verify that selection can be removed
				if (viewer.getTable().getSelectionCount() != 1) {
					return;
				}
                
				TableItem[] items = viewer.getTable().getSelection();
				Object data = items[0].getData();
				if (data == null || !(data instanceof IEmailSetting)) {
					return;
				}
                
				boolean confirmed = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), 
						Messages.EmailAdvancedPreferencePage_RemoveTitle, 
						Messages.EmailAdvancedPreferencePage_RemoveMessage);
				// Only on confirmation is the setting removed from the manager and the table
				// refreshed.
				if (confirmed) {
	                EmailSettingManager.getInstance().removeSetting((IEmailSetting)data);
	                refreshViewer();
				}
            }
        });
	}
    
	private void refreshViewer() {
		// The refresh comes first, so that rows for newly added settings exist before their checks
		// are set.
		viewer.refresh();
		
		// Check all enabled/disabled settings
        for (IEmailSetting s : EmailSettingManager.getInstance().getSettings()) {
        	viewer.setChecked(s, s.isEnabled());
        }
	}

	/**
	 * Implement the cell editing mechanism of this preference page.
	 */
	private void attachCellModifier() {
		viewer.setCellModifier(new ICellModifier() {
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
			 */
			@Override
			public boolean canModify(final Object element, final String property) {
				// Only the value column is editable; the name column also has no cell editor.
				return VALUE_PROPERTY.equals(property);
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
			 */
			@Override
			public Object getValue(final Object element, final String property) {
				if(NAME_PROPERTY.equals(property)) {
					return ((IEmailSetting)element).getName();
				} else {
					String value = ((IEmailSetting)element).getValue();
					// A null value is returned as "" because a TextCellEditor takes a non-null
					// String.
					return value == null ? "" : value;
				}
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
			 */
			@Override
			public void modify(final Object element, final String property, final Object value) {
				// JFace passes the table item here rather than the element, so the setting is
				// taken from the item's data.
				TableItem tableItem = (TableItem)element;
				IEmailSetting setting = (IEmailSetting)tableItem.getData();
				if (VALUE_PROPERTY.equals(property)) {
					// Only value edits are applied; any other property is ignored apart from the
					// redraw.
					setting.setValue(value.toString());
				}
				// Redraws only this setting's row.
				viewer.refresh(setting);
			}
		});

		// The editor array is indexed by column: null for the name column and a text editor for
		// the value column.
		viewer.setCellEditors(new CellEditor[] {
				null, new TextCellEditor(viewer.getTable())
		});
		viewer.setColumnProperties(new String[] {NAME_PROPERTY, VALUE_PROPERTY});
	}
    
	private class SettingsContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(final Object inputElement) {
			// Returns the manager's current list on each call, so every refresh shows additions
			// and removals without a new input.
			return EmailSettingManager.getInstance().getSettings().toArray();
		}

		@Override
		public void dispose() {
			// We don't have anything to dispose
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Emailing engine doesn't check for input change
		}
	}
    
	private class SettingsLabelProvider implements ITableLabelProvider {
		/**
		 * Column indexes follow the order in which the table's columns were created: name first,
		 * value second.
		 */
		private static final int NAME_COLUMN = 0;
		private static final int VALUE_COLUMN = 1;

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			if (element == null || !(element instanceof IEmailSetting)) {
				return null;
			}

			switch (columnIndex) {
			case NAME_COLUMN:
				return ((IEmailSetting)element).getName();

			case VALUE_COLUMN:
				return ((IEmailSetting)element).getValue();

			default:
				return null;
			}
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
		 */
		@Override
		public boolean isLabelProperty(final Object element, final String property) {
			// Returning true for every property means an update naming any property relabels the
			// row.
			return true;
		}

		@Override
		public void addListener(final ILabelProviderListener listener) {
			// Emailing engine doesn't check for label/icon updates
		}

		@Override
		public void removeListener(final ILabelProviderListener listener) {
			// Emailing engine doesn't check for label/icon updates
		}

		@Override
		public void dispose() {
			// We don't have anything to dispose
		}
	}

	private class SettingValidator implements IInputValidator{
		private List<String> settings = new ArrayList<String>();

		/*
		 * Builds a list containing all the current setting names.
		 */
		public SettingValidator() {
            for (IEmailSetting s : EmailSettingManager.getInstance().getSettings()) {
            	// Names are lower-cased so that the duplicate check ignores case: with "Host"
            	// stored, typing "HOST" or "host" gives the exists message.
            	settings.add(s.getName().toLowerCase());
            }
		}

		/**
		 * Returns an error string if <code>newText</code> is already in settings list. Otherwise, return
		 * <code>null</code> if <code>newText</code> is a valid name.
		 */
		@Override
		public String isValid(final String newText) {
			// Check if setting name already exists
			if (settings.contains(newText.toLowerCase())) {
				// The check compares the text as typed, lower-cased but not trimmed.
				return Messages.EmailAdvancedPreferencePage_SettingExists;
			}
			// Don't allow blank entry
			if (newText.trim().length() == 0) {
				// A non-null result marks the input as invalid and keeps the OK button disabled,
				// so a name that is empty or contains only spaces is refused.
				return "";
			}
			return null;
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
		if(!EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION)) {
			// The workbench calls init before createContents, which is where PreferencePage
			// decides whether to build the Default and Apply buttons.
			noDefaultAndApplyButton();
		}		
		// The snapshot is taken here so that Cancel can return to the settings as they were when
		// the page opened.
		keepSettings();
	}

	private void keepSettings() {
		// Cleared first so that each call replaces the snapshot instead of adding to it.
		savedSettings.clear();
		for (IEmailSetting s : EmailSettingManager.getInstance().getSettings()) {
			// The snapshot holds new EmailSetting copies, so later edits to the manager's live
			// objects leave it unchanged.
			savedSettings.add(new EmailSetting(s.getName(), s.getValue(), s.isEnabled()));
		}
	}

	/**
	 * Perform the OK action for this page.
	 * 
	 * @return true if successful save.
	 */
	@Override
	public boolean performOk() {
		// Edited values and enabled flags are held in EmailSettingManager until this save; added
		// and removed settings are written at once.
		EmailSettingManager.getInstance().save();
		// A new snapshot is taken, so a later Cancel returns to what was just saved.
		keepSettings();
		return true;
	}

	/**
	 * Puts back the settings the page opened with, or last saved, in the manager and its file, as
	 * add and remove have already written the file.
	 */
	@Override
	public boolean performCancel() {
		// The manager's list is emptied and refilled in place; afterwards it holds the snapshot
		// objects themselves rather than fresh copies.
		EmailSettingManager.getInstance().getSettings().clear();
		EmailSettingManager.getInstance().getSettings().addAll(savedSettings);
		// Saving also returns the stored file to the snapshot.
		EmailSettingManager.getInstance().save();
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
		boolean doRestore = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), 
				Messages.EmailAdvancedPreferencePage_RestoreTitle,
				Messages.EmailAdvancedPreferencePage_RestoreMessage);
		if (doRestore) {
			// The reset only happens on confirmation; the table is then refreshed so its rows and
			// checks follow the reset list.
			EmailSettingManager.getInstance().setDefaultSettings();
			refreshViewer();
		}
	}
}
