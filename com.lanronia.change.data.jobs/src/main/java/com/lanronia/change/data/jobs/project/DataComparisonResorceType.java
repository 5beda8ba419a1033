package com.lanronia.change.data.jobs.project;

import com.lanronia.change.projects.IResourceType;

/**
 * The resource type for comparison Jobs
 */
public class DataComparisonResorceType implements IResourceType {

	/**
	 * Instance
	 */
	public static final DataComparisonResorceType INSTANCE = new DataComparisonResorceType();

	/**
	 * The id
	 */
	public static final String ID = "com.lanronia.change.data.comparison.resourceType"; //$NON-NLS-1$

	@Override
	public String getId() {
		// Folder providers match on this id, so changing it changes which provider applies.
		return ID;
	}
}
