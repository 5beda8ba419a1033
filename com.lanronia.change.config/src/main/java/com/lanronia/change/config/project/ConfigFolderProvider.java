/*
 * Maps configuration job resources to a folder: the inherited jobs path plus a Config subfolder.
 * It claims a resource or file when its type ID or extension matches.
 */
package com.lanronia.change.config.project;

import com.lanronia.change.common.jobs.project.ChangeJobsFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

public class ConfigFolderProvider extends ChangeJobsFolderProvider {
	private static final String CCJ = "ccj";
	private static final String CAJ = "caj";

	@Override
	public String getPath() {
		return super.getPath() + File.separator + "Config";
	}

	public boolean isForResourceType(IResourceType resourceType) {
		return ConfigResourceType.ID.equals(resourceType.getId());
	}

	public boolean isForFileExtension(String fileExtension) {
		// Extensions compare case-sensitively and without a dot, so "CAJ" or ".caj" returns false.
		if (!CAJ.equals(fileExtension) && !CCJ.equals(fileExtension))
			return false;

		return true;
	}
}
