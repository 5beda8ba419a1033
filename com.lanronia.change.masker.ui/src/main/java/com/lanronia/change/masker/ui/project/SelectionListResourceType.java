package com.lanronia.change.masker.ui.project;

import com.lanronia.change.projects.IResourceType;

/**
 * class representing a unique resource type
 *
 */
public class SelectionListResourceType implements IResourceType {

	/**
	 * singleton instance
	 */
	public static final SelectionListResourceType INSTANCE = new SelectionListResourceType();

	/**
	 * resource type id
	 */
	public static final String ID = "com.lanronia.change.masker.selectionlist.resourceType"; //$NON-NLS-1$

	/**
	 * constructor
	 */
	public SelectionListResourceType() {
	}
	
	/**
	 * SelectionListFolderProvider matches this type only by ID, so the id and that check must stay
	 * equal.
	 */
	@Override
	public String getId() {
		return ID;
	}

}
