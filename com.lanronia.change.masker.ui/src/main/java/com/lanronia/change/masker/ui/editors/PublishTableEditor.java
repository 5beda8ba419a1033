/*
 * Edits a published data source model as a form editor whose dirty state is the model's own dirty
 * flag. init resolves the model from a DataSourceEditorInput or a file input, and a file input is
 * rewrapped as a DataSourceEditorInput. Page switches through pageChange and setActivePage first
 * ask the page being left to validate the model against the target page, and stay put with a
 * message when it reports errors. Save and save-as check every masked column's rule parameters
 * with validate, commit the model to an EMF resource (creating a new .dso file when needed),
 * refresh the project, notify the pages and run the data source refresh action. dispose also runs
 * that action, after dropping the model's name from the default-name cache when it is there.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.common.editor.util.IDirtyStateListener;
import com.lanronia.change.common.editor.workflow.WorkflowFormEditor;
import com.lanronia.change.common.editor.workflow.command.IWorkflowCommand;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.common.ui.dialogs.SaveAsDialog;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;
import com.lanronia.change.masker.ui.action.RefreshDataSourcesAction;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.projects.ProjectsManager;

import java.text.MessageFormat;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.progress.UIJob;

public class PublishTableEditor extends WorkflowFormEditor implements
		ISaveablePart2 {

	public static final String EDITOR_ID = "com.lanronia.change.masker.ui.editors.publishTableEditor";

	/** Logger. */
	protected static final Logger LOG = Logger
			.getLogger(PublishTableEditor.class);

	public static final String SERVER_IDENTIFIER = "SERVER_IDENTIFIER";

	public static final String VERSION = "VERSION";

	public static final String MACHINE = "MACHINE";
	
	/**
	 * Serves both as the suffix of saved file names and as the first argument passed to
	 * ProjectsManager.getFile.
	 */
	private static final String EXTENSION = "dso";

	/**
	 * DataSource EMF Model.
	 */
	private PublishedDataSource model = null;

	@Override
	public void dispose() {
		super.dispose();

		// The model is null when init received an input of neither handled kind.
		if (model != null) {

			if (ChangeJobNameUtil.isInDefaultNamesCache(model.getName()))
				ChangeJobNameUtil.removeNameFromCache(model.getName());

		}
		
		// Runs on every close, whether or not the model was saved.
		RefreshDataSourcesAction refreshAction = new RefreshDataSourcesAction();
		refreshAction.run();		
	}

	/**
	 * Opens the dialog from a system UIJob of short priority, so callers on any thread can use it;
	 * the call returns once the job is scheduled and the dialog appears later on the UI thread.
	 */
	public static void showMessageDialog(final String title, final String msg) {
		final UIJob uiJob = new UIJob(title) {
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				// Display.getCurrent() is non-null here because runInUIThread executes on the UI
				// thread.
				MessageDialog.openInformation(Display.getCurrent()
						.getActiveShell(), title, msg);
				return Status.OK_STATUS;
			}
		};
		uiJob.setPriority(Job.SHORT);
		uiJob.setSystem(true);
		uiJob.schedule();
	}

	/**
	 * called on page change - allow validation
	 */
	@Override
	protected void pageChange(int newPageIndex) {

		// Without a model there is nothing to validate, so the switch goes straight through.
		if (getDataSourceModel() != null) {
			int oldPage = getCurrentPage();
			IFormPage oldFormPage = null;

			IFormPage newPage = (IFormPage) pages.get(newPageIndex);
			// getCurrentPage is -1 before any page has been shown, and the size check keeps the
			// index inside the page list.
			if (oldPage != -1 && pages.size() > oldPage && pages.get(oldPage) instanceof IFormPage) {

				// it's a form page, so we can validate
				if (oldPage != newPageIndex)
					oldFormPage = (IFormPage) pages.get(oldPage);
			}
			// oldFormPage stays null when the index is unchanged or the old page is not a form
			// page, and null fails instanceof, so no validation runs.
			if (oldFormPage instanceof IPublishedValidator) {

				List<String> errors = ((IPublishedValidator) oldFormPage)
						.validate(getDataSourceModel(), newPage);

				if (errors.size() > 0) {
					// This re-enters the override below with matching old and target indexes, so
					// it does not validate again; super.pageChange is skipped and only the first
					// error is shown.
					this.setActivePage(oldPage);
					showMessageDialog(
							MessageFormat.format(Messages.INFO_TITLE,
									this.getTitle()), errors
									.iterator().next());
				} else
					super.pageChange(newPageIndex);
			} else
				super.pageChange(newPageIndex);
		} else
			super.pageChange(newPageIndex);
	}

	/**
	 * allow source page to validate before the page is actually changed (must
	 * call super.setActivePage() to do the actual change on success)
	 */
	@Override
	public void setActivePage(int pageIndex) {

		// Same checks as pageChange, but a failure blocks the switch by returning before
		// super.setActivePage.
		if (getDataSourceModel() != null) {
			int oldPage = getCurrentPage();
			IFormPage oldFormPage = null;

			IFormPage newPage = (IFormPage) pages.get(pageIndex);
			if (oldPage != -1 && pages.size() > oldPage && pages.get(oldPage) instanceof IFormPage) {

				// it's a form page, so we can validate

				if (oldPage != pageIndex)
					oldFormPage = (IFormPage) pages.get(oldPage);
			}

			if (oldFormPage instanceof IPublishedValidator) {

				List<String> errors = ((IPublishedValidator) oldFormPage)
						.validate(getDataSourceModel(), newPage);

				if (errors.size() > 0) {
					showMessageDialog(
							MessageFormat.format(Messages.INFO_TITLE,
									this.getTitle()), errors
									.iterator().next());
					// Returning here leaves the current page in place; only the success path
					// reaches super.setActivePage.
					return;
				}
			}
		}

		super.setActivePage(pageIndex);
	}

	/*
	 * @see ISaveablePart#doSave(IProgressMonitor)
	 */
	public void doSave(IProgressMonitor monitor) {
		
		if (model != null) {
			// Any message from the column checks aborts the save, so the model stays dirty and
			// nothing is written.
			String errMsg = validate(model.getMTables()
					.toArray(new PublishedTableInfo[0]));
			if (errMsg != null && errMsg.length() > 0) {
				MessageDialog.openError(Display.getCurrent().getActiveShell(),
						Messages.INFO_TITLE, errMsg);
				return;
			}

			Resource res = model.eResource();
			// A model without a resource gets a new file named from its trimmed name, e.g. name "
			// orders " gives "orders.dso".
			if (res == null) {
				String fileName = model.getName().trim() + "." + EXTENSION;

				IFile file = null;
				ProjectsManager manager = new ProjectsManager(model.getProject());
				file = manager.getFile(EXTENSION, fileName);
				// An existing file with that name stops the save rather than being overwritten.
				if (file.exists()) {
					MessageDialog.openError(Display.getDefault()
							.getActiveShell(), "Error",
							"Duplicate file name found. Please change the job name.");
					return;
				}
				model.setDirty(false);
				String filename = file.getLocation().toString();
				res = ChangeEMFUtil.createResource(filename);
				MaskerUtils.commitResource(model, res);
				// Swaps the input for one wrapping the model and its new file, the same kind init
				// builds for file inputs.
				this.setInput(new DataSourceEditorInput(model, file));
			} else {
				model.setDirty(false);
				MaskerUtils.commitResource(model, res);
			}
			try {
				ProjectsManager manager = new ProjectsManager(model.getProject());
				// A refresh failure is only logged; the model is already committed and marked
				// clean.
				manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}

			// Runs after the dirty flag is cleared, so pages receive the clean-state notice.
			dirtyStateChanged();

			RefreshDataSourcesAction refreshAction = new RefreshDataSourcesAction();
			refreshAction.run();			
		}
	}

	/**
	 * Updates the editor's dirty marker, then tells each page that implements IDirtyStateListener,
	 * but only while the model is clean; callers must have a non-null model.
	 */
	private void dirtyStateChanged() {
		editorDirtyStateChanged();
		if (pages != null && !model.isDirty()) {
		for (int i = 0; i < pages.size(); i++){
			Object pageObj = pages.get(i);
			if (pageObj instanceof IDirtyStateListener) {
				((IDirtyStateListener) pageObj).dirtyStateChanged();
			}
		}
		}
	}

	/*
	 * @see ISaveablePart#doSaveAs()
	 */
	public void doSaveAs() {
		// Uses the same validation as doSave before any dialog is shown.
		if (model != null) {
			String errMsg = validate(model.getMTables()
					.toArray(new PublishedTableInfo[0]));
			if (errMsg != null && errMsg.length() > 0) {
				MessageDialog.openError(Display.getCurrent().getActiveShell(),
						Messages.INFO_TITLE, errMsg);
				return;
			}

			SaveAsDialog dlg = new SaveAsDialog(Display.getDefault()
					.getActiveShell(), model.getName(), "", model.getProject(), EXTENSION);

			// Cancelling leaves the model, its name and the editor input untouched.
			if (dlg.open() != Window.OK) {
				return;
			}

			// get the new name of the datasource from the user
			String newJobName = dlg.getValue();

			// create the resource file associated to the model
			String fileName = newJobName.trim() + "." + EXTENSION;

			IFile file = null;
            ProjectsManager manager = new ProjectsManager(model.getProject());
			file = manager.getFile(EXTENSION, fileName);
			// The duplicate check runs before the rename, so a clash keeps the old model and part
			// name.
			if (file.exists()) {
				MessageDialog.openError(Display.getDefault().getActiveShell(),
						"Error",
						"Duplicate file name found. Please change the job name.");
				return;
			}
			// update the model name
			model.setName(newJobName);

			// update the editor part name
			this.setPartName(newJobName);

			model.setDirty(false);
			String filename = file.getLocation().toString();
			// Save As always commits into a newly created resource and never into
			// model.eResource().
			Resource res = ChangeEMFUtil.createResource(filename);
			MaskerUtils.commitResource(model, res);

			this.setInput(new DataSourceEditorInput(model, file));
			try {
				// A null monitor is passed, so the refresh reports no progress.
				manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, null);
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}

			dirtyStateChanged();

			RefreshDataSourcesAction refreshAction = new RefreshDataSourcesAction();
			refreshAction.run();
		}
	}

	/**
	 * Activates page 0 through the validating setActivePage, then hands the marker to the nested
	 * editor at index 0.
	 */
	public void gotoMarker(IMarker marker) {
		// Switch to the first page
		this.setActivePage(0);
		IDE.gotoMarker(this.getEditor(0), marker);
	}

	public void init(IEditorSite site, IEditorInput editorInput)
			throws PartInitException {
		super.init(site, editorInput);
		// Any other input kind leaves model null, which the other methods treat as nothing to
		// show, validate or save.
		if (editorInput instanceof DataSourceEditorInput) {
			model = (PublishedDataSource) ((DataSourceEditorInput) editorInput)
					.getAdapter(PublishedDataSource.class);
			this.setPartName(model.getName());
		} else if (editorInput instanceof FileEditorInput) {
			IFile file = ((FileEditorInput) editorInput).getFile();
			model = MaskerUtils.getPublishedDataSource(file);
			this.setPartName(model.getName());
			DataSourceEditorInput input = new DataSourceEditorInput(model, file);
			this.setInput(input);
		}
	}

	/**
	 * @see org.eclipse.ui.ISaveablePart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		return true;
	}

	/*
	 * @see FormEditor#addPages()
	 */
	protected void addPages() {
		// Insertion order fixes the indexes, with the overview at 0, which gotoMarker relies on;
		// if one page fails, the error is logged and later pages are not added.
		try {
			addPage(new PublishOverviewPage(this));

			addPage(new PublishTablePage(this));
		} catch (PartInitException e) {
			LOG.error(e);
		}
	}

	public PublishedDataSource getDataSourceModel() {
		return model;
	}

	public int promptToSaveOnClose() {
		// DEFAULT leaves the save prompt on close to the workbench's standard handling.
		return ISaveablePart2.DEFAULT;
	}

	public boolean isDirty() {
		// Dirty state lives in the model, so with no model the editor is never dirty.
		if (model != null)
			return model.isDirty();
		return false;
	}

	public void markDirty() {
		if (model != null) {
			model.setDirty(true);
			dirtyStateChanged();
		}
	}

	public void setPartName(String newName) {
		super.setPartName(newName);
	}

	/* Validation functions */
	public String validate(PublishedTableInfo[] tInfos) {
		// Checks tables in order and returns the first non-empty message; an empty string means
		// all passed, including for null or empty input.
		String retVal = "";
		if (tInfos == null || tInfos.length <= 0)
			return retVal;
		for (int k = 0; k < tInfos.length; k++) {
			PublishedTableInfo tInfo = tInfos[k];

			EList<MaskedColumnInfo> columns = tInfo.getMColumns();

			retVal = validate(columns);
			if (retVal != null && retVal.length() > 0)
				return retVal;
		}
		return retVal;
	}

	public String validate(EList<MaskedColumnInfo> columns) {
		// Appends one message per masked column whose rule leaves a required parameter blank, with
		// no separator between messages; unmasked columns, columns without a rule and names
		// MaskerUtils cannot resolve are skipped.
		String retVal = "";
		if(columns == null)
			return retVal;
		
		for (int i = 0; i < columns.size(); i++) {
			if (!(columns.get(i)).isMasked()) continue;
			ColumnMaskingRule colRule = (columns.get(i)).getMMaskingRules();
			if (colRule == null) continue;
			String ruleName = colRule.getMaskingRuleName();
			MaskingRule rule = MaskerUtils.getMaskingRule(ruleName);
			if (rule == null) continue;

			EList<RuleParameter> ruleParms = rule.getParameters();
			EList<String> parmVals = colRule.getMParameterValues();
			// Values pair with rule parameters by index; a required one fails when its value is
			// missing or only whitespace, e.g. parameters [optional, required] with values ["x"]
			// fail at j=1.
			for (int j = 0; j < ruleParms.size(); j++) {
				if (ruleParms.get(j).isRequired()
						&& (parmVals.size() == 0
								|| parmVals.size() <= j
								|| (parmVals.size() > j && parmVals.get(j)
										.trim().length() == 0))) {
					retVal += Messages
							.bind(Messages.ErrorMsg_RuleNotConfiguredProperly,
									columns.get(i).getMColumn().getName());
					// The break limits each column to one message.
					break;
				}
			}
		}
		return retVal;
	}

	public List<IWorkflowCommand> getWorkflowCommands() {
		// Callers get null here, not an empty list.
		return null;
	}
}
