/*
 * Places masker jobs in a Masker subfolder of the inherited jobs path, and claims a resource when
 * its type id matches the masker type or its extension is dmj.
 */
package com.lanronia.change.masker.jobs.project;

import com.lanronia.change.common.jobs.project.ChangeJobsFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

public class DataMaskerFolderProvider extends ChangeJobsFolderProvider {
	
	private static final String DMJ = "dmj"; //$NON-NLS-1$
	
	@Override
	public String getPath() {
		return super.getPath()+File.separator+"Masker"; //$NON-NLS-1$
	}

	public boolean isForResourceType(IResourceType resourceType) {
		return DataMaskerResorceType.ID.equals(resourceType.getId());
	}
	
	public boolean isForFileExtension(String fileExtension) {
		// Case-sensitive, extension without a dot; null gives false.
		return DMJ.equals(fileExtension);
	}

}
