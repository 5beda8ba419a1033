package com.lanronia.change.schema.jobs.archive;

/**
 * Handles the organize by owner.
 */
public class OrganizeByOwnerActionDelegate extends OrganizeByActionDelegate {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.schema.jobs.archive.OrganizeByActionDelegate#getOrganizeBy()
	 */
	@Override
	protected AbstractResultTreeNode.EnumOrganizeBy getOrganizeBy() {
		// The menu entry is checked and applied for the owner grouping.
		return AbstractResultTreeNode.EnumOrganizeBy.BY_OWNER;
	}
}
