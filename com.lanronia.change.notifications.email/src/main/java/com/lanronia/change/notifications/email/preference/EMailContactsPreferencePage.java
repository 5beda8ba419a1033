/*
 * Builds a preference page that lists email contacts in a two-column table (address, alias), with
 * buttons beside it to add, remove, import and export contacts. The add and remove handlers change
 * the EmailContactManager singleton at once and then refresh the viewer. Alias edits are written
 * into the contact objects in place. performOk asks the manager to save. The table and buttons are
 * only enabled when the EMAIL_NOTIFICATION feature is allowed. createContents must build the table
 * before the buttons, and run updateButtonEnablement only after both exist.
 */
package com.lanronia.change.notifications.email.preference;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.notifications.email.Messages;
import com.lanronia.change.notifications.email.api.IEmailContact;
import com.lanronia.change.notifications.email.impl.EmailContact;
import com.lanronia.change.notifications.email.importers.ui.ContactExportWizard;
import com.lanronia.change.notifications.email.importers.ui.ContactImportWizard;
import com.lanronia.change.notifications.email.manager.EmailContactManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

/**
 * Email contacts preference page. Lists the known contacts and allows adding, removing, importing and
 * exporting them, as well as editing their aliases.
 */
public class EMailContactsPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

   /**
    * Column property keys. setColumnProperties gives index 0 to address and index 1 to alias,
    * matching the order of the table columns and of the cell editors.
    */
   private static final String ADDRESS_PROPERTY = "address"; //$NON-NLS-1$

   private static final String ALIAS_PROPERTY = "alias"; //$NON-NLS-1$

   /**
    * Set in createTableColumn. The selection listener and updateButtonEnablement read it, so it
    * must exist before the remove button's state is computed.
    */
   private TableViewer viewer;

   private Button add;

   private Button remove;

   private Button importButton;

   private Button exportButton;

   /**
    * Creates the contents for the preference page.
    */
   @Override
   protected Control createContents(Composite parent) {
      // Two grid columns: the table on the left, the button column on the right. The description
      // label spans both.
      GridLayout layout = new GridLayout(2, false);
      layout.marginWidth = 0;
      layout.marginHeight = 0;

      Composite body = new Composite(parent, SWT.NONE);
      body.setLayout(layout);

      // ---- Description Label ----
      {
         GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
         data.horizontalSpan = 2;

         Label descriptionLabel = new Label(body, SWT.WRAP);
         descriptionLabel.setLayoutData(data);
         descriptionLabel.setText(Messages.EMailContactsPreferencePage_ContactPageDescription);
      }

      createTableColumn(body);
      createButtonColumn(body);
      // Must run after both create calls, since it reads the viewer's table and the remove button.
      // It overrides the edition-based enablement set on remove, so remove starts disabled until a
      // row is selected.
      updateButtonEnablement();

      return body;
   }

   /**
    * Create the contacts table column.
    * 
    * @param parent the parent control.
    */
   private void createTableColumn(Composite parent) {
      // The small size hints keep the table's preferred size modest. The grab flags still let it
      // fill the space the page gives it.
      GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
      data.heightHint = 100;
      data.widthHint = 100;

      Table table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
      table.setHeaderVisible(true);
      table.setLinesVisible(true);
      table.setLayoutData(data);
      // When the feature is not allowed, the table is disabled, so no row can be selected or
      // edited. remove then never becomes enabled through a selection change.
      table.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));

      TableColumn addressColumn = new TableColumn(table, SWT.NONE);
      addressColumn.setText(Messages.EMailContactsPreferencePage_AddressColumn);

      TableColumn aliasColumn = new TableColumn(table, SWT.NONE);
      aliasColumn.setText(Messages.EMailContactsPreferencePage_AliasColumn);

      TableLayout layout = new TableLayout();
      // Equal weights split the table width evenly between address and alias.
      layout.addColumnData(new ColumnWeightData(50));
      layout.addColumnData(new ColumnWeightData(50));
      table.setLayout(layout);

      this.viewer = new TableViewer(table);
      this.viewer.setContentProvider(new ContactsContentProvider());
      this.viewer.setLabelProvider(new ContactsLabelProvider());
      this.viewer.addSelectionChangedListener(new ISelectionChangedListener() {

         @Override
         public void selectionChanged(SelectionChangedEvent event) {
            updateButtonEnablement();
         }
      });
      // The input is a plain Object with no data of its own. The rows come from the content
      // provider.
      this.viewer.setInput(new Object());

      refreshViewer();
      // Attached after the viewer is created and filled, because it installs cell editors on the
      // viewer's table.
      attachCellModifier();
   }

   private void updateButtonEnablement() {
      // Enabled only while at least one row is selected. Called on every selection change and once
      // after the page is built.
      this.remove.setEnabled(this.viewer.getTable().getSelectionCount() > 0);
   }

   /**
    * Create the buttons that lie to the right of the contacts table.
    * 
    * @param parent the parent control.
    */
   private void createButtonColumn(Composite parent) {
      Composite column = new Composite(parent, SWT.NONE);
      column.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
      column.setLayout(new GridLayout());

      this.add = new Button(column, SWT.PUSH);
      this.add.setText(Messages.EmailAdvancedPreferencePage_AddButton);
      this.add.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
      this.add.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));

      this.add.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            // The validator snapshots the current addresses when the dialog opens. It keeps OK
            // disabled until every entry is a valid, new address.
            IInputValidator validator = new ContactValidator();
            InputDialog dlg =
                  new InputDialog(Display.getDefault().getActiveShell(), Messages.EMailContactsPreferencePage_AddContactTitle,
                        Messages.EMailContactsPreferencePage_AddContactMessage, "", validator);
            if (dlg.open() == Window.OK) {
               String typed = dlg.getValue();
               String[] addresses = typed.split(";"); //$NON-NLS-1$
               List<IEmailContact> contacts = new ArrayList<IEmailContact>();
               for (String address : addresses) {
                  if (!"".equals(address.trim())) { //$NON-NLS-1$
                     contacts.add(new EmailContact(null, address));
                  }
               }

               // Ok pressed, add contacts to manager
               EmailContactManager.getInstance().addContacts(contacts.toArray(new IEmailContact[0]));
               // Re-reads the rows so the newly added contacts appear.
               refreshViewer();
            }
         }
      });

      this.remove = new Button(column, SWT.PUSH);
      this.remove.setText(Messages.EmailAdvancedPreferencePage_RemoveButton);
      this.remove.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
      this.remove.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));

      this.remove.addSelectionListener(new SelectionAdapter() {

         @Override
         public void widgetSelected(SelectionEvent e) {
            // Guard for a click with nothing selected. The button is normally disabled in that
            // case.
            if (EMailContactsPreferencePage.this.viewer.getTable().getSelectionCount() < 1) {
               return;
            }
            TableItem[] items = EMailContactsPreferencePage.this.viewer.getTable().getSelection();

            List<IEmailContact> contacts = new ArrayList<IEmailContact>();
            for (TableItem item : items) {
               Object data = item.getData();
               // Rows whose data is not an IEmailContact are skipped. If none remain, no
               // confirmation is shown and nothing is removed.
               if (data != null && data instanceof IEmailContact) {
                  contacts.add((IEmailContact) data);
               }
            }
            if (!contacts.isEmpty()) {
               boolean confirmed =
                     MessageDialog.openConfirm(Display.getDefault().getActiveShell(),
                           Messages.EMailContactsPreferencePage_RemoveContactTitle,
                           Messages.EMailContactsPreferencePage_RemoveContactMessage);
               // Cancelling the confirmation leaves the manager untouched.
               if (confirmed) {
                  EmailContactManager.getInstance().removeContacts(contacts.toArray(new IEmailContact[0]));
                  refreshViewer();
               }
            }
         }
      });

      // Spacer
      new Label(column, SWT.NONE);

      // Import and Export Buttons.
      this.importButton = new Button(column, SWT.PUSH);
      this.importButton.setText(Messages.EMailContactsPreferencePage_Import);
      // Import and export stay enabled whatever the selection; only the edition check controls
      // them.
      this.importButton.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));
      this.importButton.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            openImportWizard();
         }
      });

      this.exportButton = new Button(column, SWT.PUSH);
      this.exportButton.setText(Messages.EMailContactsPreferencePage_Export);
      this.exportButton.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION));
      this.exportButton.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            openExportWizard();
         }
      });

   }

   private void openImportWizard() {
      ContactImportWizard wizard = new ContactImportWizard();
      WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
      // create() builds the shell before open. With blocking on, open returns only after the
      // wizard closes, so the refresh that follows shows any imported contacts.
      dialog.create();
      dialog.setBlockOnOpen(true);
      dialog.open();
      refreshViewer();
   }

   private void openExportWizard() {
      ContactExportWizard wizard = new ContactExportWizard();
      WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
      dialog.create();
      dialog.setBlockOnOpen(true);
      dialog.open();
      // Refreshed after export as well, the same way as after import.
      refreshViewer();
   }

   private void refreshViewer() {
      // Full refresh of every row. It is used after each change made through the manager.
      this.viewer.refresh();
   }

   /**
    * Makes table cells modifiable.
    */
   private void attachCellModifier() {
      // JFace calls canModify and getValue with the row element, but calls modify with the
      // TableItem. That is why modify unwraps the data first.
      this.viewer.setCellModifier(new ICellModifier() {

         /**
          * Alias editing only. Address editing is disabled.
          */
         @Override
         public boolean canModify(Object element, String property) {
            // Only the alias column is editable. The address column also has no cell editor.
            return ALIAS_PROPERTY.equals(property);
         }

         @Override
         public Object getValue(Object element, String property) {
            // Any property other than address is treated as alias. With canModify limited to
            // alias, only the alias branch is reached during editing.
            if (ADDRESS_PROPERTY.equals(property)) {
               return ((IEmailContact) element).getAddress();
            }
            // Assume property to be ALIAS_PROPERTY.
            return ((IEmailContact) element).getAlias();
         }

         @Override
         public void modify(Object element, String property, Object value) {
            TableItem tableItem = (TableItem) element;
            // getData on the TableItem returns the contact shown in that row.
            IEmailContact contact = (IEmailContact) tableItem.getData();
            if (ALIAS_PROPERTY.equals(property)) {
               // The alias is changed on the contact object in place. Nothing here writes it out
               // before performOk calls the manager's save.
               contact.setAlias(value.toString());
            }

            // Redraws only the edited contact's row.
            EMailContactsPreferencePage.this.viewer.refresh(contact);
         }
      });
      // Array positions follow the column properties: null for address at index 0, so it cannot be
      // edited, and a text editor for alias at index 1.
      this.viewer.setCellEditors(new CellEditor[] {null, new TextCellEditor(this.viewer.getTable()), });
      this.viewer.setColumnProperties(new String[] { ADDRESS_PROPERTY, ALIAS_PROPERTY });
   }

   /**
    * Initializes the workbench preference page.
    * 
    * @param workbench - the workbench.
    */
   @Override
   public void init(IWorkbench workbench) {
      // When the feature is not allowed, the Restore Defaults and Apply buttons are hidden. JFace
      // requires this call before the page contents are created, which init precedes.
      if (!EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION)) {
         noDefaultAndApplyButton();
      }
   }

   /**
    * Processes OK button pressed.
    */
   @Override
   public boolean performOk() {
      // Adds and removals already reached the manager when they were made. Here the manager is
      // told to save, and true lets the preference dialog close.
      EmailContactManager.getInstance().save();
      return true;
   }

   /**
    * Validates the add dialog's text against a lower-cased snapshot of the addresses known when
    * the dialog opened. Comparisons ignore case.
    */
   private class ContactValidator implements IInputValidator {
      private List<String> contacts;

      public ContactValidator() {
         this.contacts = new ArrayList<String>();
         for (IEmailContact c : EmailContactManager.getInstance().getContacts()) {
            this.contacts.add(c.getAddress().toLowerCase());
         }
      }

      @Override
      public String isValid(String newText) {
         if (this.contacts.contains(newText.toLowerCase())) {
            return Messages.EMailContactsPreferencePage_ContactExistsError;
         }

         if (newText.trim().length() == 0) {
            // Return an empty string to prevent dialog from closing but not display a message.
            //
            return "";
         }

         String condition = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[_A-Za-z0-9-]+)"; //$NON-NLS-1$

         String[] addresses = newText.split(";"); //$NON-NLS-1$
         for (String address : addresses) {
            if (!"".equals(address.trim())) { //$NON-NLS-1$
               if (!address.matches(condition)) {
                  return Messages.EMailContactsPreferencePage_ContactValidError;
               } else if (this.contacts.contains(address.trim().toLowerCase())) {
                  return Messages.EMailContactsPreferencePage_ContactExistsError;
               }
            }
         }
         // null marks the text valid and enables OK.
         return null;
      }
   }
}
