/*
 * Top node of the archive result tree, always labeled with the archive-objects message and
 * returning no tree count; the single-argument constructor starts it organized by type.
 */
package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;

public class RootResultTreeNode extends AbstractResultTreeNode {

	/**
	 * @param value
	 */
	public RootResultTreeNode(ResultNode value) {
		super(value);
	}

	/**
	 * @see com.lanronia.change.schema.jobs.archive.AbstractResultTreeNode#getName()
	 */
	@Override
	public String getName() {
		return Messages.SchemaArchiveResultsLabelProvider_ArchiveObjects;
	}
	
	/**
	 * @see com.lanronia.change.schema.jobs.archive.AbstractResultTreeNode#getTreeCount()
	 */
	@Override
	public Integer getTreeCount() {
		return null;
	}
}
