/*
 * Maps other-datasource resources to their project folder; the provider is chosen either by
 * OtherDatasourceResourceType's id or by the bare extension "odo".
 */
package com.lanronia.change.masker.ui.project;

import com.lanronia.change.projects.IFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

/**
 * Folder provider for other datasources
 *
 */
public class OtherDatasourcesFolderProvider implements IFolderProvider {

	private static final String ODO = "odo"; //$NON-NLS-1$

	/**
	 * constructor
	 */
	public OtherDatasourcesFolderProvider() {
	}
	
	@Override
	public String getPath() {
		// The two folder names are joined with the platform separator, for example "Data
		// Masking\Other Data Sources" on Windows.
		return new StringBuilder("Data Masking").append(File.separator).append("Other Data Sources").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public boolean isForResourceType(IResourceType resourceType) {
		return OtherDatasourceResourceType.ID.equals(resourceType.getId());
	}

	@Override
	public boolean isForFileExtension(String fileExtension) {
		// The extension must be given without a dot and in lower case; ".odo" would not match.
		return ODO.equals(fileExtension);
	}

}
