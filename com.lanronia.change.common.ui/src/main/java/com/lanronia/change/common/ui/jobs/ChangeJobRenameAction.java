package com.lanronia.change.common.ui.jobs;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.common.ui.dialogs.RenameDialog;
import com.lanronia.change.projects.ProjectsManager;

import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * ChangeJobRenameAction provides the basic class structure for renaming a ChangeJob.
 * 
 */
public class ChangeJobRenameAction extends ChangeJobAction {
	
	/**
	 * The static instance of Logger
	 */
	private static final Logger LOG = Logger.getLogger(ChangeJobRenameAction.class);
	
	@Override
	public void run() {		
		
		// A job must have been set before run; it is dereferenced without a check. A missing job
		// object is reported and nothing is renamed.
		IChangeJob job = this.getChangeJob();
		ChangeJob changeJob = job.getJobObject();
		if (changeJob == null) {
			LOG.error(Messages.ChangeJobRenameAction_LoadFailed);
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					Messages.ChangeJobRenameAction_Title, Messages.ChangeJobRenameAction_LoadFailed);
			return;
		}
		// The URI is null when the job has no resource, and it is passed to the dialog as is.
		String uri = changeJob.eResource() == null ? null : changeJob.eResource().getURI().toString();
		
		RenameDialog dialog = new RenameDialog(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), changeJob.getName(),
				changeJob.getJobType().getName(), changeJob.getProject(), uri);

		// Any result other than OK leaves the job unchanged.
		if (dialog.open() == IDialogConstants.OK_ID) {

			String oldName = job.getName();
			boolean saved = false;
			try {
				changeJob.setName(dialog.getValue());
				Resource resource = changeJob.eResource();
				assert resource != null;
				// The renamed job is saved first, then the project is refreshed so the workspace
				// sees the changed file. Any exception is logged and reported, and the new name
				// stays in memory only if the save succeeded.
				resource.save(Collections.EMPTY_MAP);
				saved = true;
				// Remove the old name from the cache
				if(ChangeJobNameUtil.isInDefaultNamesCache(oldName)) {
					ChangeJobNameUtil.removeNameFromCache(oldName);
				}
				
				ProjectsManager manager = new ProjectsManager(changeJob.getProject());
				manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, null);
				// update the domain object for any changes to the job
				ChangeEMFUtil.updateDomainResource(resource);
			} catch (Exception e) {
				LOG.error(e.getLocalizedMessage(), e);			
				if (!saved) {
					changeJob.setName(oldName);
				}
				MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						Messages.ChangeJobRenameAction_Title, Messages.ChangeJobRenameAction_RenameFailed);
			}

		}
	}
	
}
