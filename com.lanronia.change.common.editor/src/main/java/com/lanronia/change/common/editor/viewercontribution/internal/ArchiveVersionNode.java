package com.lanronia.change.common.editor.viewercontribution.internal;

import com.lanronia.change.common.jobs.model.ChangeJobResult;

import org.eclipse.core.runtime.Assert;

/**
 * Simple model object that represents an Archive Job version in the list of version in the
 * Archive Version List Dialog.
 */
public class ArchiveVersionNode {
	// prioroty levels of archive version nodes - used to sort
	public static final int HIGHEST_PRIORITY = 0;
	/**
	 * A lower value means a higher priority. ArchiveSelectionDialog assigns these values from the
	 * result name.
	 */
	public static final int SECOND_HIGHEST_PRIORITY = 1;
	public static final int THIRD_HIGHEST_PRIORITY = 2;
	public static final int NORMAL_PRIORITY = 3;
	
	// name of node
	private String name = null;
	// result object the archive model represents
	private ChangeJobResult<?> archiveVersion = null;
	// priority of the node - used to sort
	private int priority = 0;
	
	/**
	 * Constructor.
	 * 
	 * @param name Name of the Archive Job version node.
	 * @param archiveVersion Archive Job version info
	 */
	public ArchiveVersionNode(String name, ChangeJobResult<?> archiveVersion, int priority) {
		// Null arguments fail with an AssertionFailedException.
		Assert.isNotNull(name);
		Assert.isNotNull(archiveVersion);
		
		this.name = name;
		this.archiveVersion = archiveVersion;
		this.priority = priority;
	}
	
	/**
	 * Returns the {@code name} property of the node.
	 * 
	 * @return The {@code name} property of the node.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the ChangeJobResult this node represents, a version of an archive job.
	 * 
	 * @return The ChangeJobResult this node represents, a version of an archive job.
	 */
	public ChangeJobResult<?> getModelObject() {
		return archiveVersion;
	}
	
	
	public int getPriority() {
		return priority;
	}
}
