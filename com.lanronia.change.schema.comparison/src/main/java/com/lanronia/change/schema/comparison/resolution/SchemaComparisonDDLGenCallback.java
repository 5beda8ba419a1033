package com.lanronia.change.schema.comparison.resolution;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.resolution.scriptgen.ZipDDLGenCallback;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SQLSchemaResourceType;
import com.lanronia.change.util.CommonUtils;

import org.eclipse.core.resources.IContainer;

/**
 * The implementation of the {@link IDDLGenCallback} class for schema compare services
 */
public class SchemaComparisonDDLGenCallback extends ZipDDLGenCallback {
	private ChangeJob changeJob;
	
	private String zipName;

	/**
	 * Instantiates an instance of the <code>SchemaComparisonDDLGenCallback</code> object.  
	 * 
	 * @param changeJob the job for which the DDL is being generated. Cannot be null
	 */
	public SchemaComparisonDDLGenCallback(ChangeJob changeJob) {
		assert changeJob != null;
		this.changeJob = changeJob;
		// The dated name is fixed at construction, so every getOutputFileName call returns the
		// same name.
		this.zipName = CommonUtils.getValidFileNameWithUnderspaceDated(changeJob.getName());
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.resolution.scriptgen.ZipDDLGenCallback#getOutputFileName()
	 */
	@Override
	public String getOutputFileName() {
		return zipName;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.resolution.scriptgen.ZipDDLGenCallback#getOutputFolder()
	 */
	@Override
	public IContainer getOutputFolder() {
		// Resolved again on each call from the job's project; the folder is named after the job.
		ProjectsManager manager = new ProjectsManager(changeJob.getProject());
		return manager.getFolder(SQLSchemaResourceType.INSTANCE, changeJob.getName());
	}
}
