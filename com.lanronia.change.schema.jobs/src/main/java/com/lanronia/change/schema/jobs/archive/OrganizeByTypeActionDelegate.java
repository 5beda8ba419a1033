package com.lanronia.change.schema.jobs.archive;

/**
 * Handles the organize by type.
 */
public class OrganizeByTypeActionDelegate extends OrganizeByActionDelegate {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanronia.change.schema.jobs.archive.OrganizeByActionDelegate#getOrganizeBy()
	 */
	@Override
	protected AbstractResultTreeNode.EnumOrganizeBy getOrganizeBy() {
		// The menu entry is checked and applied for the type grouping.
		return AbstractResultTreeNode.EnumOrganizeBy.BY_TYPE;
	}
}
