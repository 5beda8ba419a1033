package com.lanronia.change.masker.ui.project;

import com.lanronia.change.projects.IResourceType;

/**
 * class representing a unique resource type
 *
 */
public class OtherDatasourceResourceType implements IResourceType {

	/**
	 * singleton instance
	 */
	public static final OtherDatasourceResourceType INSTANCE = new OtherDatasourceResourceType();

	/**
	 * resource type id
	 */
	public static final String ID = "com.lanronia.change.masker.otherdatasource.resourceType"; //$NON-NLS-1$

	/**
	 * constructor
	 */
	public OtherDatasourceResourceType() {
	}
	
	/**
	 * OtherDatasourcesFolderProvider matches this type only by ID, so the id and that check must
	 * stay equal.
	 */
	@Override
	public String getId() {
		return ID;
	}

}
