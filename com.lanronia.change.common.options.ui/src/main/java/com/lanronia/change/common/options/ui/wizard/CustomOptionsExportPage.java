/*
 * Builds the export page, which lets the user pick custom options in a filtered tree, give a
 * destination folder by typing or browsing, and choose whether existing options there are
 * overridden. Whether typed or browsed, the destination flows through the text field's modify
 * listener into the inherited location field, and each change recomputes page completion. The page
 * is complete only when at least one option is selected and the location is an existing directory.
 * On finish, the selected options, location and override flag are handed to the manager.
 */
package com.lanronia.change.common.options.ui.wizard;

import com.lanronia.change.common.options.ui.importer.manager.IImportableCustomOptionInfoManager;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfoContainer;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.ui.dialogs.WorkspaceResourceDialog;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This page appears in the export wizard and allows a user to
 * 1) Select custom options which he/she wants to export
 * 2) Select a folder where the options will be physically saved
 * 3) Choose whether existing custom options at the specified location
 * 	  should be overridden by the export.
 *
 */
@SuppressWarnings("restriction")
class CustomOptionsExportPage extends AbstractCustomOptionsPage{

	private Text locationText;

	/**
	 * Starts false and changes only when the checkbox is toggled; finish passes it to the manager
	 * as the override choice.
	 */
	private boolean isOverride;

	protected CustomOptionsExportPage(IImportableCustomOptionInfoManager manager) {
		super(Messages.CustomOptionsExportPage_PageName, manager);
		this.setTitle(manager.getCustomOptionTypeTitle(false));
		setDescription(Messages.CustomOptionsExportPage_PageDescription);
	}

	@Override
	public void createControl(Composite parent) {
		Composite topComposite = new Composite(parent, SWT.NONE);
		// Two columns: the destination label and text share one row, and the nested composite
		// spans both columns below them.
		topComposite.setLayout(new GridLayout(2, false));
		topComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		createFilteredCustomOptionsTree(topComposite);
		createDestinationText(topComposite);
		Composite secondComposite = new Composite(topComposite, SWT.NONE);
		// Three columns hold the override checkbox and the two browse buttons in one row.
		GridLayout secondLevelGridLayout = new GridLayout(3, false);
		secondLevelGridLayout.marginWidth = 0;
		secondComposite.setLayout(secondLevelGridLayout);
		GridData secondLevelGridData = new GridData(SWT.FILL, SWT.FILL, false, false);
		secondLevelGridData.horizontalSpan = 2;
		secondComposite.setLayoutData(secondLevelGridData);
		createOverrideCheckbox(secondComposite);
		createBrowseButtons(secondComposite);
		setControl(topComposite);
		Dialog.applyDialogFont(getControl());

		// Runs once when the controls are built; since location is still null here, the page
		// starts incomplete.
		updatePageCompletion();
	}

	private void createDestinationText(Composite parent) {
		Label destination = new Label(parent, SWT.SINGLE);
		destination.setText(Messages.CustomOptionsExportPage_Destination);
		locationText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		locationText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		locationText.setFont(parent.getFont());
		locationText.setEnabled(true);
		locationText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// This listener is the only place location is set, so the browse buttons reach it
				// indirectly through setText.
				location = locationText.getText();
				updatePageCompletion();
			}
		});

	}

	private void createOverrideCheckbox(Composite parent) {
		final Button override = new Button(parent, SWT.CHECK);
		override.setText(Messages.CustomOptionsExportPage_Override);
		// Grabbing horizontal space lets the checkbox take the free width, which pushes the two
		// browse buttons to the right.
		override.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 0));
		override.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				isOverride = override.getSelection();
			}
		});
	}

	private void createBrowseButtons(Composite parent) {
		Button browseFileSystem = new Button(parent, SWT.PUSH);
		browseFileSystem.setText(Messages.CustomOptionsPage_BrowseFileSystem);
		browseFileSystem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String oldText = locationText.getText();
				DirectoryDialog dialog = new DirectoryDialog(getShell());
				dialog.setMessage(Messages.CustomOptionsExportPage_SelectExportTo);
				dialog.setFilterPath(oldText);
				String newText = dialog.open();
				// DirectoryDialog.open returns null on cancel, so a cancelled dialog leaves the
				// text untouched; an unchanged path is skipped too, which avoids a redundant
				// modify event.
				if (newText != null && !newText.equals(oldText)) {
					locationText.setText(newText);
				}
			}
		});
		Button browseWorkspace = new Button(parent, SWT.PUSH);
		browseWorkspace.setText(Messages.CustomOptionsPage_BrowseWorkspace);
		browseWorkspace.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				IContainer[] containers;
				String oldText = locationText.getText();
				String newText = oldText;
				containers = WorkspaceResourceDialog.openFolderSelection(getShell(), null, null, false, null, null);
				// Only a single selected folder is used, and its file system location replaces the
				// text.
				if (containers.length == 1 && containers[0] != null) {
					newText = containers[0].getLocation().toString();
				}
				if (newText != null && !newText.equals(oldText)) {
					locationText.setText(newText);
				}
			}
		});
		setButtonLayoutData(browseFileSystem);
		setButtonLayoutData(browseWorkspace);
	}

	/**
	 * Performs custom option export
	 *
	 * @param monitor progress monitor object
	 */
	protected void finish(IProgressMonitor monitor) {
		// Uses the location most recently recorded by the modify listener and the selection kept
		// by the base class.
		manager.exportCustomOptions(getSelectedCustomOptions(), location, monitor, isOverride);
	}

	@Override
	protected IImportableCustomOptionInfoContainer getRoot() {
		// Export lists all options the manager knows, so no location is passed here.
		return manager.getRoot();
	}
}
