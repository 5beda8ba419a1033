package com.lanronia.change.data.comparison;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.resolution.scriptgen.ZipDDLGenCallback;
import com.lanronia.change.data.resolution.project.SQLDataResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;

import org.eclipse.core.resources.IContainer;

/**
 * Writes the synchronization scripts generated for a data comparison job into a dated zip file in
 * the job's folder of the project's SQL data folder.
 */
public class DataSyncScripsCallBack extends ZipDDLGenCallback {

	private final ChangeJob changeJob;

	/**
	 * Computed once, so every call to getOutputFileName returns the same dated name.
	 */
	private final String zipName;

	/**
	 * @param changeJob the job the scripts are generated for; cannot be null
	 */
	public DataSyncScripsCallBack(ChangeJob changeJob) {
		assert changeJob != null;
		this.changeJob = changeJob;
		this.zipName = CommonUtils.getValidFileNameWithUnderspaceDated(changeJob.getName());
	}

	@Override
	public String getOutputFileName() {
		return zipName;
	}

	@Override
	public IContainer getOutputFolder() {
		ProjectsManager manager = new ProjectsManager(changeJob.getProject());
		return manager.getFolder(SQLDataResourceType.INSTANCE, changeJob.getName());
	}
}
