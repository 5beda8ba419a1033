package com.lanronia.change.explorer.actions;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.util.JobLocker;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.explorer.ktable.ChangeExplorerTableModel;

import java.text.MessageFormat;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

/**
 * Deletes the selected ChangeJob in the Change Explorer and its corresponding .changejob file,
 * together with its results, after asking the user for confirmation.
 */
public class DeleteComparisonAction extends Action implements ISelectionChangedListener {
	private static final Logger LOG = Logger.getLogger(DeleteComparisonAction.class);

	private final ChangeExplorerTableModel model;
	private IChangeJob jobToDelete = null;

	/**
	 * Creates an instance of the DeleteComparisonAction
	 *
	 * @param model
	 *            the model of the changeExplorer
	 */
	public DeleteComparisonAction(final ChangeExplorerTableModel model) {
		super(Messages.DeleteComparisonAction_ActionName);
		Assert.isNotNull(model);
		this.model = model;
		model.addSelectionChangedListener(this);
	}

	/**
	 * Returns true when the action should be enabled. That is, when there is a change selected
	 * who's job file is unlocked.
	 *
	 * @return true when the action should be enabled
	 */
	@Override
	public boolean isEnabled() {
		refreshEnablement();
		return super.isEnabled();
	}

	/**
	 * Runs the action to delete the ChangeJob Deletes the selected ChangeJob in the Change
	 * Explorer and its corresponding .changejob file <br>
	 * This action should delete correspondent change results too
	 */
	@Override
	public void run() {
		// isEnabled() re-reads the current row and the lock state, so a job locked since the last
		// selection change is not deleted.
		if (isEnabled() == false) {
			return;
		}

		if (jobToDelete != null && preDeleteWarning(jobToDelete) == true) {
			final ChangeJob changeJob = jobToDelete.getJobObject();
			// A job without a loaded EMF resource is left as is and nothing is deleted.
			if (changeJob.eResource() == null) {
				return;
			}

			final IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			final IPath location = Path.fromOSString(jobToDelete.getJobFilePath());
			final IFile file = root.getFileForLocation(location);
			try {

				String loc;
				IPath path;
				IFile tmpfile;
				// Result files are collected first and deleted before the job's own resources and
				// the job file.
				final Vector<IResource> vec = new Vector<IResource>();
				// Only the first result with a file URI adds its own resource file, while every
				// result adds its detail file.
				boolean rootNeeded = true;
				for (final ChangeJobResult<?> obj : changeJob.getResults()) {
					try {
						if ((obj.eResource() != null) && obj.eResource().getURI().isFile()) {
							if (rootNeeded) {
								loc = obj.eResource().getURI().toFileString();
								path = Path.fromOSString(loc);
								tmpfile = root.getFileForLocation(path);
								vec.add(tmpfile);
								rootNeeded = false;
							}
							if (((ChangeJobResultDetail) obj.getChangeJobResultDetail()) != null) {
								if ((((ChangeJobResultDetail) obj.getChangeJobResultDetail()).eResource() != null) &&
										(((ChangeJobResultDetail) obj.getChangeJobResultDetail()).eResource().getURI()
												.toFileString() != null)) {
									loc = ((ChangeJobResultDetail) obj.getChangeJobResultDetail()).eResource().getURI().toFileString();
									path = Path.fromOSString(loc);
									tmpfile = root.getFileForLocation(path);
									vec.add(tmpfile);
								}
							}
						}
					} catch (final Exception e) {
						LOG.error(e.getLocalizedMessage(), e);
					}
				}
				// A CoreException here stops the remaining deletes, including the job file, and is
				// only logged.
				for (final IResource tmpFile : vec) {
					tmpFile.delete(true, new NullProgressMonitor());
				}
				//delete resources related to change job
				changeJob.deleteResource();

				//delete change job file
				file.delete(true, new NullProgressMonitor());
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
	}

	/**
	 * Fires after the selection is changed on the viewer and verifies that the action should be
	 * enabled or disabled
	 *
	 * @param event
	 *            the selection event
	 */
	@Override
	public void selectionChanged(final SelectionChangedEvent event) {
		// Only selections whose first element is an Integer trigger a refresh; other selections
		// leave the state unchanged.
		if (event.getSelection() != null && event.getSelection() instanceof IStructuredSelection && ((IStructuredSelection) event
				.getSelection()).getFirstElement() instanceof Integer) {
			refreshEnablement();
		}
	}

	/**
	 * Verifies that the enable stat of this action Reenables the action for the change jobs that
	 * are unlocked
	 */
	private void refreshEnablement() {
		String jobFileName = null;
		if (model.getCurrentRow() >= 0 && model.isGroupRow(model.getCurrentRow()) == false) {
			IChangeJob item = model.getItem(model.getCurrentRow());
			if (item != null) {
				jobToDelete = item;
				jobFileName = item.getJobFilePath();
			}
		} else {
			jobToDelete = null;
		}
		// The action stays disabled while JobLocker reports the selected job file as locked.
		super.setEnabled(jobToDelete != null && JobLocker.getInstance().isLocked(jobFileName) == false);
	}

	private boolean preDeleteWarning(final IChangeJob job) {
		// This returns the user's answer; false cancels the whole delete.
		boolean ret = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				Messages.DeleteConfirmation,
				MessageFormat.format(Messages.DeleteConfirmationMessage, job.getName()));
		if (ret == false) {
			return ret;
		}
		return true;
	}
}
