package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.page.item.EnumChangeJobItemCount;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.common.jobs.validator.CrossPlatformItemValidatorFactory;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.comparison.options.manager.SchemaComparisonOptionsManager;
import com.lanronia.change.schema.comparison.util.SchemaComparisonSaveService;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * SchemaCloneJobAction is responsible to clone comparison job(s) with selected targets.
 */
public class SchemaCloneJobAction extends Action {
	private static final Logger LOG = Logger.getLogger(SchemaCloneJobAction.class);

	@Override
	public void runWithEvent(Event event) {
		// Only editor events carry the editor to clone from, so any other event does nothing.
		if (!(event instanceof ChangeEditorEvent)) {
			return;
		}

		ChangeEditorEvent compareEvent = (ChangeEditorEvent) event;
		final ChangeEditor editor = compareEvent.getEditor();

		// Confirm if save is required
		if (!confirmSave(editor)) {
			return;
		}
		// Get selected target, by default all targets.
		final Object[] objects = getSelectedTargets(editor);
		// A null selection ends the action with nothing cloned.
		if (objects == null) {
			return;
		}

		// Get consistency util to validate the consistency of the objects.
		final IChangeJobConsistencyUtil consistencyUtil = editor.getContentDesciptor().getEditorManager().getConsistencyUtility();
		// The worker fills this list, and it is read only after the modal dialog returns.
		final List<Status> errors = new ArrayList<Status>();

		IRunnableWithProgress cloneJob = new IRunnableWithProgress() {

			@Override
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				// There is one unit per selected target plus one for the workspace refresh, so 3
				// targets give 4 units.
				monitor.beginTask(Messages.SchemaCloneJobAction_Progress, objects.length + 1);
				for (Object object : objects) {
					if (monitor.isCanceled()) {
						// Cancelling stops before the next target. Clones already saved are kept,
						// and the refresh below still runs.
						break;
					}
					// Create cloned job.
					errors.addAll(cloneJob(editor, object, consistencyUtil));
					monitor.worked(1);
				}

				// Refresh the workspace as new jobs have been created.
				refreshWorkspace(editor.getChangeJob().getProject());
				monitor.worked(1);
				monitor.done();
			}
		};

		// Run job in modal window.
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
		try {
			// The first true runs the cloning off the UI thread and the second enables the Cancel
			// button that sets isCanceled. Exceptions from the run are only logged.
			dialog.run(true, true, cloneJob);
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
		}

		// Validation errors, rejected targets and failures while copying or saving reach the
		// user.
		if (!errors.isEmpty()) {
			MessageDialog.openError(Display.getDefault().getActiveShell(),
									Messages.SchemaCloneJobAction_InvalidObjectTitle,
									Messages.SchemaCloneJobAction_InvalidObjectInformation + "\n\n"
											+ consistencyUtil.conctenateErrors(errors) + "\n");
		}

	}

	/*
	 * Check if save job is required and perform same.
	 */
	private boolean confirmSave(ChangeEditor editor) {
		// copyJob copies the job file on disk, so unsaved edits must be saved before cloning. A
		// clean editor skips the prompt.
		if (editor.isDirty()) {
			boolean confirmSave = MessageDialog.openConfirm(Display.getDefault().getActiveShell(),
															Messages.SchemaCloneJobAction_ConfirmSaveTitle,
															MessageFormat.format(Messages.SchemaCloneJobAction_ConfirmSaveJob,
																					editor.getChangeJob().getName()));
			if (!confirmSave) {
				return false;
			}

			// Save the current job and cancel the clone job if save canceled.
			IProgressMonitor monitor = new NullProgressMonitor();
			editor.doSave(monitor);
			if (monitor.isCanceled()) {
				return false;
			}
		}

		return true;
	}

	/*
	 * Get Selected task(s) from target selector.
	 */
	private Object[] getSelectedTargets(ChangeEditor editor) {
		ChangeJob job = editor.getChangeJob();
		// Init Item selector with item type: Target and count: Many
		IEditorItemSelector selector =
				editor.getContentDesciptor().getEditorItemSelector(	job,
																	EnumItemType.TARGET,
																	EnumChangeJobItemCount.MANY,
																	ServerIdentifier.class);
		// Set the item source
		selector.setProject(job.getProject());

		// Set Server validator
		ServerIdentifier source = ChangeEMFUtil.getServerId(job.getSourceItem());
		List<ServerIdentifier> targets = ChangeEMFUtil.getServerIds(job.getTargetItems());
		// The validator is built from the job type, the source and the current targets, so the
		// selector can reject unsuitable targets.
		selector.setItemValidator(CrossPlatformItemValidatorFactory.createValidator(job.getJobType(), source, targets));
		selector.setIsSource(false);
		// Show selection dialog to get the selected job items.
		return selector.getItems();
	}

	/*
	 * Perform Validation on selected target and if succeed clone new job
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List<Status> cloneJob(ChangeEditor editor, Object object, IChangeJobConsistencyUtil consistencyUtil) {
		// A null result from the consistency check counts as no errors.
		List<Status> errors = consistencyUtil.validateConsistency(object);
		if (errors == null) {
			errors = new ArrayList<Status>();
		}

		if (errors.isEmpty()) {
			// The item type is chosen from the selected object's runtime class, and the item is
			// then initialised from that object.
			ChangeJobItem<?> jobItem = editor.getContentDesciptor().createDefaultChangeJobItem(object.getClass());
			((ChangeJobItem) jobItem).init(object);
			SchemaComparisonJob job = (SchemaComparisonJob) editor.getChangeJob();
			if (job.isValidTargetItem(jobItem)) {
				try {
					// Get the cloned job name in default format, e.g. job_target_index
					final String clonedJobName = getClonedJobName(editor, job.getName(), jobItem.getName(), 0);
					// Create an exact clone job, but you need to remove target items, results and update the name.
					final SchemaComparisonJob clonedJob = copyJob(editor, job, clonedJobName);
					// A null clone, when the copied file's first root is not a
					// SchemaComparisonJob, is skipped without reporting an error.
					if (clonedJob != null) {
						// Update cloned job with newly selected target, remove the run details and update name.
						updateClonedJob(clonedJob, clonedJobName, jobItem);
						// Save the newly created job.
						saveClonedJob(clonedJob);

					}
				} catch (Exception e) {
					LOG.error(e.getLocalizedMessage(), e);
					errors.add(new Status(	IStatus.ERROR,
											"com.lanronia.change.common.editor",
											jobItem.getName() + ": " + e.getLocalizedMessage(),
											e));
				}
			} else {
				errors.add(new Status(	IStatus.ERROR,
										"com.lanronia.change.common.editor",
										MessageFormat.format(	Messages.SchemaCloneJobAction_InvalidObjectForCloneJob,
																jobItem.getName())));

			}

		}
		return errors;
	}

	/*
	 * Get and validate new job name
	 */
	private String getClonedJobName(ChangeEditor editor, String oldJobName, String targetName, int index) {
		// The name is old_target, with _index added only when index > 0. For example "Job", "T"
		// and 2 give "Job_T_2".
		StringBuffer buffer = new StringBuffer();
		buffer.append(oldJobName).append("_").append(targetName);
		if (index > 0) {
			buffer.append("_").append(index);
		}

		// First format the name in valid file format and then validate for length.
		final String clonedJobName = CommonUtils.getValidFileName(buffer.toString());
		// The excess is measured after sanitising, because that step can change the length.
		int size = clonedJobName.length() - 128;
		// Keep the name within 128 characters by shortening the old job name.
		if (size > 0) {
			// This drops the first size characters of the old job name and restarts at index 0. A
			// 130-character name gives size 2, so two leading characters go.
			return getClonedJobName(editor, oldJobName.substring(size), targetName, 0);
		}

		// Check if file already exists, if so increment the index and recheck the file presence.
		if (getFile(editor, clonedJobName).exists()) {
			// This retries with _1, _2 and so on until no file of that name exists. Each existing
			// clone adds one recursion level.
			++index;
			return getClonedJobName(editor, oldJobName, targetName, index);

		}

		return clonedJobName;
	}

	/*
	 * Copy/Clone exists job
	 */
	private SchemaComparisonJob copyJob(ChangeEditor editor, SchemaComparisonJob job, String clonedJobName) throws CoreException,
			MalformedXMLException, IOException {

		// The saved file is copied rather than the in-memory model, so the open job is left
		// unchanged.
		final File oldFile = new File(job.eResource().getURI().toFileString());
		// Just copy contents of old file to new file, so that you do not change anything under old job
		final File clonedFile = getFile(editor, clonedJobName).getLocation().toFile();
		if (!clonedFile.exists()) {
			clonedFile.createNewFile();
		}
		CommonUtils.copyFile(oldFile, clonedFile);

		// Now build an resource against clone job.
		final Resource resource = ChangeEMFUtil.getResource(clonedFile.getAbsolutePath(), true);
		// An empty resource throws here. cloneJob catches and logs it, so that target is skipped.
		final EObject eObject = resource.getContents().get(0);

		if (eObject != null && eObject instanceof SchemaComparisonJob) {
			return (SchemaComparisonJob) eObject;
		}
		return null;
	}

	/*
	 * Update cloned job name, clean target list, run date and task/results.
	 */
	private void updateClonedJob(SchemaComparisonJob clonedJob, String clonedJobName, ChangeJobItem<?> jobItem) {
		clonedJob.setName(clonedJobName);
		// Resetting the run date to time 0 and clearing the results removes the original's run
		// details from the clone.
		clonedJob.setRunDate(new Date(0));
		// Remove old results from job model
		clonedJob.getResults().clear();
		// Remove get old target list.
		clonedJob.getTargetItems().clear();
		// Update clone job with target selected from the list.
		clonedJob.getTargetItems().add(jobItem);
	}

	/*
	 * Save cloned job.
	 */
	private void saveClonedJob(SchemaComparisonJob clonedJob) throws ChangeJobSaveException {
		// The refinement manager and the options are built from the clone, not from the open job.
		final IRefinementManager refinementManager = createRefinementManager(clonedJob);
		// Call options manager to populate the options model.
		new SchemaComparisonOptionsManager(clonedJob).populateOptionsModel(clonedJob.getOptionsModel());
		// Use schema job save service to save job.
		@SuppressWarnings({ "unchecked", "rawtypes" })
		IChangeJobSaveService<SchemaComparisonJob> saveService =
				(IChangeJobSaveService) new SchemaComparisonSaveService(refinementManager, clonedJob.getMappingContainer());
		// Save the cloned job.
		saveService.save(clonedJob, new NullProgressMonitor(), true, true);
	}

	/*
	 * Refresh workspace wait till all the resources are refreshed.
	 */
	private void refreshWorkspace(String project) {
		// Create Projects Manager to get the proper folder and file
		ProjectsManager manager = new ProjectsManager(project);
		try {
			// DEPTH_ONE refreshes only the direct children of the schema folder, which is where
			// getFile places the new job files. Failures are only logged.
			manager.getFolder(SchemaResourceType.INSTANCE).refreshLocal(IResource.DEPTH_ONE, new NullProgressMonitor());
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

	/*
	 * Create file from clone name
	 */
	private IFile getFile(ChangeEditor editor, String name) {
		// Create Projects Manager to get the proper folder and file
		ProjectsManager manager = new ProjectsManager(editor.getChangeJob().getProject());
		// getClonedJobName checks for existing files through this method, and copyJob writes the
		// copy through it too, so both use the same path.
		return manager.getFile(SchemaResourceType.INSTANCE, editor.getNewFileName(name));
	}

	private IRefinementManager createRefinementManager(SchemaComparisonJob job) {
		final IRefinementManager refinementManager = new RefinementManager(job);
		return refinementManager;
	}

}
