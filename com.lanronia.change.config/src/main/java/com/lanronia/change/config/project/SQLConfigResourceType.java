/*
 * Identifies SQL configuration resources by a fixed ID; the private constructor makes INSTANCE the
 * only instance, and SQLConfigFolderProvider matches the ID with equals.
 */
package com.lanronia.change.config.project;

import com.lanronia.change.projects.IResourceType;

public final class SQLConfigResourceType implements IResourceType {
	public static final SQLConfigResourceType INSTANCE = new SQLConfigResourceType();
	public static final String ID = "com.lanronia.change.sql.config.resourceType"; //$NON-NLS-1$

	private SQLConfigResourceType() {
	}

	public String getId() {
		return ID;
	}
}
