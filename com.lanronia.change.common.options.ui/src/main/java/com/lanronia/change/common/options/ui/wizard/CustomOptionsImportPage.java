/*
 * Builds the import page: a location field, two browse buttons and a filtered tree of the options
 * found at that location. Editing the location updates the inherited location field and page
 * completion on every keystroke. The tree is reloaded from the manager for the current location
 * only when the field loses focus or a browse button changes the path. Finish schedules a user job
 * in the UI thread that imports the selected options into the given project and then refreshes
 * that project's resources.
 */
package com.lanronia.change.common.options.ui.wizard;

import com.lanronia.change.common.options.ui.importer.manager.IImportableCustomOptionInfoManager;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfoContainer;
import com.lanronia.change.projects.ProjectsManager;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.ui.dialogs.WorkspaceResourceDialog;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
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
import org.eclipse.ui.progress.UIJob;

/**
 * This page appears in the import wizard and allows a user to
 * 1) Select a folder containing the custom options to be imported
 * 2) Select custom options to be imported
 *
 */
@SuppressWarnings("restriction")
class CustomOptionsImportPage extends AbstractCustomOptionsPage {

	/**
	 * Records failures from the workspace refresh that follows an import.
	 */
	private static final Logger LOG = Logger.getLogger(CustomOptionsImportPage.class);

	private Text locationText;

	protected CustomOptionsImportPage(IImportableCustomOptionInfoManager manager) {
		super(Messages.CustomOptionsImportPage_PageName, manager);
		this.setTitle(manager.getCustomOptionTypeTitle(true));
		setDescription(Messages.CustomOptionsImportPage_PageDescription);
	}

	@Override
	public void createControl(Composite parent) {
		Composite topComposite = new Composite(parent, SWT.NONE);
		// A single-column layout stacks the location row, the button row and the tree vertically.
		topComposite.setLayout(new GridLayout());
		topComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		createLocationText(topComposite);
		createBrowseButtons(topComposite);
		createFilteredCustomOptionsTree(topComposite);
		setControl(topComposite);
		Dialog.applyDialogFont(getControl());
		updatePageCompletion();
	}

	private void createLocationText(Composite parent) {
		Composite locationComposite = new Composite(parent, SWT.NONE);
		locationComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		GridLayout locationLayout = new GridLayout(2, false);
		locationLayout.marginWidth = 0;
		locationLayout.marginHeight = 0;
		locationComposite.setLayout(locationLayout);
		Label locationLabel = new Label(locationComposite, SWT.NONE);
		locationLabel.setText(Messages.CustomOptionsImportPage_Location);
		locationText = new Text(locationComposite, SWT.SINGLE | SWT.BORDER);
		locationText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		locationText.setFont(parent.getFont());
		locationText.setEnabled(true);
		locationText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				location = locationText.getText();
				updatePageCompletion();
			}
		});
		// Typing alone never reloads the tree; leaving the field is what shows the options found
		// at a typed path.
		locationText.addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				refresh();
			}
		});
	}

	private void createBrowseButtons(Composite parent) {
		Composite buttonsComposite = new Composite(parent, SWT.NONE);
		GridData buttonsGridData = new GridData(SWT.END, SWT.FILL, true, false);
		buttonsComposite.setLayoutData(buttonsGridData);
		GridLayout buttonsLayout = new GridLayout(2, false);
		buttonsLayout.marginWidth = 0;
		buttonsComposite.setLayout(buttonsLayout);
		Button browseFileSystem = new Button(buttonsComposite, SWT.PUSH);
		browseFileSystem.setLayoutData(new GridData(SWT.END, SWT.NONE, false, false));
		browseFileSystem.setText(Messages.CustomOptionsPage_BrowseFileSystem);
		browseFileSystem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String oldText = locationText.getText();
				DirectoryDialog dialog = new DirectoryDialog(getShell());
				dialog.setMessage(Messages.CustomOptionsPage_SelectFileSystem);
				dialog.setFilterPath(oldText);
				String newText = dialog.open();
				if (newText != null && !newText.equals(oldText)) {
					locationText.setText(newText);
					// setText fires the modify listener first, which stores the new location, so
					// refresh reads the updated path; focus never leaves the field here, so an
					// explicit refresh is needed.
					refresh();
				}
			}
		});
		Button browseWorkspace = new Button(buttonsComposite, SWT.PUSH);
		browseWorkspace.setLayoutData(new GridData());
		browseWorkspace.setText(Messages.CustomOptionsPage_BrowseWorkspace);
		browseWorkspace.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				IContainer[] containers;
				String oldText = locationText.getText();
				String newText = oldText;
				containers = WorkspaceResourceDialog.openFolderSelection(getShell(), null, null, false, null, null);
				// Only a single selected folder is used; its file system location becomes the new
				// path.
				if (containers.length == 1 && containers[0] != null) {
					newText = containers[0].getLocation().toString();
				}
				if (newText != null && !newText.equals(oldText)) {
					locationText.setText(newText);
					// Same order as the file system button: the modify listener updates location
					// before the tree is reloaded.
					refresh();
				}
			}
		});
		setButtonLayoutData(browseFileSystem);
		setButtonLayoutData(browseWorkspace);
	}

	/**
	 * Called by the import wizard once per page with the same project, so each page schedules a
	 * job of its own.
	 */
	protected void finish(final String project) {
		UIJob importJob = new UIJob(Messages.CustomOptionsImportWizard_ImportCustomOption) {

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				CustomOptionsImportPage.this.manager.importCustomOptions(getSelectedCustomOptions(), project, monitor);
				// Runs after importCustomOptions returns, within the same job, so the refresh
				// covers the imported files.
				refreshProject(project);
				return Status.OK_STATUS;
			}
		};
		importJob.setUser(true);
		importJob.schedule();
	}

	@Override
	protected IImportableCustomOptionInfoContainer getRoot() {
		// Only null is filtered out here; a null root leaves the tree with no input, and any other
		// string is handed to the manager unchecked.
		if (location != null) {
			return manager.getRoot(location);
		}
		return null;
	}

	private void refresh() {
		// Needs customOptionsTree, which createControl builds before any listener that calls this
		// method can fire.
		customOptionsTree.getViewer().setInput(getRoot());
	}

	private void refreshProject(String project) {
		// This local variable shadows the manager field and wraps the project name passed to
		// finish.
		ProjectsManager manager = new ProjectsManager(project);
		try {
			// DEPTH_INFINITE refreshes every resource under the project.
			manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());;
		} catch (CoreException e) {
			// A refresh failure is logged and not rethrown, so the import job still returns OK.
			LOG.error(e.getLocalizedMessage(), e);
		}
	}
}
