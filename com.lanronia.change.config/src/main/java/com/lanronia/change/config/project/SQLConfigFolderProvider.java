/*
 * Narrows the inherited SQL folder provider to configuration SQL resources: it adds a Config
 * subfolder to the parent path and matches only SQLConfigResourceType's ID.
 */
package com.lanronia.change.config.project;

import com.lanronia.change.common.resolution.project.SQLFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

public class SQLConfigFolderProvider extends SQLFolderProvider {
	@Override
	public boolean isForResourceType(IResourceType resourceType) {
		return SQLConfigResourceType.ID.equals(resourceType.getId());
	}

	@Override
	public String getPath() {
		return super.getPath() + File.separator + "Config";
	}
}
