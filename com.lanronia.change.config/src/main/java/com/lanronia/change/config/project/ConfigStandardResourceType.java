/*
 * Identifies configuration standard resources by a fixed ID that ConfigStandarsFolderProvider
 * matches with equals; INSTANCE is a shared instance.
 */
package com.lanronia.change.config.project;

import com.lanronia.change.projects.IResourceType;

public class ConfigStandardResourceType implements IResourceType {
	public static final ConfigStandardResourceType INSTANCE = new ConfigStandardResourceType();
	public static final String ID = "com.lanronia.change.config.standard.resourceType"; //$NON-NLS-1$

	@Override
	public String getId() {
		return ID;
	}
}
