package com.lanronia.change.config.comparison.resolution;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.resolution.scriptgen.ZipDDLGenCallback;
import com.lanronia.change.config.project.SQLConfigResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;

import org.eclipse.core.resources.IContainer;

/**
 * This callback writes the generated DDL into a dated zip file in the
 * ChangeJob's SQL configuration folder
 */
public class ConfigCompareDDLGenCallback extends ZipDDLGenCallback {
	/* The ChangeJob */
	private ChangeJob changeJob;

	/**
	 * Computed once in the constructor, so every call to getOutputFileName returns the same dated
	 * name.
	 */
	private String zipName;

	/**
	 * This Constructor creates a new instance of the ConfigCompareDDLGenCallback
	 * 
	 * @param _changeJob
	 *            The ChangeJob
	 */
	public ConfigCompareDDLGenCallback(ChangeJob _changeJob) {
		// Trace assert
		assert _changeJob != null;

		// Set
		this.changeJob = _changeJob;

		// Compute the zip file name
		this.zipName = CommonUtils.getValidFileNameWithUnderspaceDated(_changeJob.getName());
	}

	/**
	 * @see com.lanronia.change.common.resolution.scriptgen.ZipDDLGenCallback#getOutputFolder()
	 */
	@Override
	public IContainer getOutputFolder() {
		// Return the folder
		ProjectsManager manager = new ProjectsManager(this.changeJob.getProject());
		// The folder is looked up by the job's current name on each call, through a new
		// ProjectsManager each time.
		return manager.getFolder(SQLConfigResourceType.INSTANCE, this.changeJob.getName());
	}

	/**
	 * @see com.lanronia.change.common.resolution.scriptgen.ZipDDLGenCallback#getOutputFileName()
	 */
	@Override
	public String getOutputFileName() {
		return this.zipName;
	}

}
