package com.lanronia.change.config.archive.explorer.model;

/**
 * Enumeration for types of nodes in the archive explorer
 */
public enum ConfigArchiveNodeType
{
	/** The node type for the root-level node of the archive explorer tree */
	ROOT_NODE,
	
	/** The node type for an archive job node being displayed within the archive explorer tree */
	ARCHIVE_NODE,
	
	/** The node type for a job node being displayed within the archive explorer tree */
	JOB_NODE,
	
	/** Special value used to represent a "dummy" child node of a node that hasn't been expanded yet. */
	DUMMY_NODE;
}
