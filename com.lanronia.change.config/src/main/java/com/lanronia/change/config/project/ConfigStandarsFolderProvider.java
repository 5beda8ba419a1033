/*
 * Places configuration standard resources under the relative path Standards/Config, built with the
 * platform separator. It claims only the standard resource type ID or files with the cso
 * extension.
 */
package com.lanronia.change.config.project;

import com.lanronia.change.projects.IFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

public class ConfigStandarsFolderProvider implements IFolderProvider {
	private static final String	CSO	= "cso";

	public String getPath() {
		return "Standards" + File.separator + "Config";
	}

	public boolean isForResourceType(IResourceType resourceType) {
		return ConfigStandardResourceType.ID.equals(resourceType.getId());
	}

	public boolean isForFileExtension(String fileExtension) {
		// Matching is exact and case-sensitive, and a null extension returns false.
		if (!CSO.equals(fileExtension))
			return false;

		return true;
	}
}
