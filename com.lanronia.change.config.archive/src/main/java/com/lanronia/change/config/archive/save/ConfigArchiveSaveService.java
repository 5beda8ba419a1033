/*
 * Saves configuration archive jobs through the generic job save service. It names files with the
 * job suffix and adds a result's detail to the job resource only for dynamic versions. After the
 * inherited child save, it purges versions when the option is enabled: directly on the command
 * line, or after a yes/no prompt on the UI thread.
 */
package com.lanronia.change.config.archive.save;

import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.purge.PurgeVersionsAction;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.project.ConfigResourceType;
import com.lanronia.change.projects.IResourceType;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class ConfigArchiveSaveService extends
		ChangeJobSaveService<ConfigurationArchiveJob> {
	public static final String RESULT_TIMESTAMP_PATTERN = "yyMMddHHmmss";
	public static final String JOB_SUFFIX = "caj";
	
	/**
	 * Trims before appending, so " backup " becomes "backup.caj".
	 */
	public String getNewFileName(String filename) {
		return filename.trim()+'.'+JOB_SUFFIX;
	}

	public IResourceType getResourceType() {
		return ConfigResourceType.INSTANCE;
	}

	protected void handleResultsObject(ChangeJobResult<?> result,
			Resource jobResource) {
		assert(result != null);
		assert(jobResource != null);
		
		// Assumes every result reaching here is an archive job version; any other type throws
		// ClassCastException.
		ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) result;
		
		if (ArchiveUtils.isDynamicVersion(version)) {
			jobResource.getContents().add(result.getChangeJobResultDetail());
		}
	}
	
	@Override
	protected String getResultName(ConfigurationArchiveJob job) {
		// Reads the inherited result field, not the job argument, and yields an empty name when no
		// result is set.
		ConfigurationArchiveJobVersion currentVersion = (ConfigurationArchiveJobVersion) this.result;
		if (currentVersion == null) {
			return "";
		}
		String name= ArchiveUtils.getVersionFileName(currentVersion);
		return name;
	}
	@Override
	public void saveChildren(Resource resource, ConfigurationArchiveJob job, IProgressMonitor monitor,
			final boolean doingSaveAsOperation) throws ChangeJobSaveException{
		super.saveChildren(resource, job, monitor, doingSaveAsOperation);
		// A ChangeJobSaveException from the inherited save skips the purge, so it only follows a
		// completed child save.
		purgeVersions(job);
	}
	private void purgeVersions(final ConfigurationArchiveJob job) {
		final PurgeVersionsAction purgeAction = new PurgeVersionsAction(job);
		if(!purgeAction.isOptionEnable()) return;
		if (ApplicationUtils.isCommandlineApplication()) {
			purgeAction.purge();
		} else {
			// syncExec blocks the saving thread until the user answers; with a null parent, the
			// dialog has no owning shell.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					boolean remove = MessageDialog.openQuestion(null,
							Messages.ConfigArchive_PurgeTitle, 
							Messages.ConfigArchive_PurgeMsg);
					if(remove)
					purgeAction.purge();
				}
			});
		}
	}
}
