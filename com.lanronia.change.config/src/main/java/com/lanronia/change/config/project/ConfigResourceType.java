/*
 * Identifies configuration resources by a fixed ID, which ConfigFolderProvider compares with
 * equals to claim them.
 */
package com.lanronia.change.config.project;

import com.lanronia.change.projects.IResourceType;

public class ConfigResourceType implements IResourceType {
	public static final ConfigResourceType INSTANCE = new ConfigResourceType();
	public static final String ID = "com.lanronia.change.config.resourceType"; //$NON-NLS-1$

	@Override
	public String getId() {
		return ID;
	}
}
