/*
 * Puts data comparison jobs in a "Data" subfolder under the base jobs folder. It claims only the
 * data comparison resource type id and the "dcj" file extension.
 */
package com.lanronia.change.data.jobs.project;

import com.lanronia.change.common.jobs.project.ChangeJobsFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

public class DataComparisonFolderProvider extends ChangeJobsFolderProvider {

	private static final String DCJ = "dcj"; //$NON-NLS-1$

	@Override
	public String getPath() {
		// For a base path "jobs" with separator '/', this gives "jobs/Data".
		return new StringBuilder(String.valueOf(super.getPath())).append(File.separator).append("Data").toString(); //$NON-NLS-1$
	}

	/**
	 * @see com.lanronia.change.common.jobs.project.ChangeJobsFolderProvider#isForResourceType(com.lanronia.change.projects.IResourceType)
	 */
	@Override
	public boolean isForResourceType(IResourceType resourceType) {
		return DataComparisonResorceType.ID.equals(resourceType.getId());
	}

	@Override
	public boolean isForFileExtension(String extension) {
		// The match is case-sensitive, so "DCJ" is not accepted.
		return DCJ.equals(extension);
	}
}
