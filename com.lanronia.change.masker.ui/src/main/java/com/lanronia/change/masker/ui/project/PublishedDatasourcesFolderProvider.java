/*
 * Maps published datasource resources to the "Masked Data Sources" folder, matching them either by
 * PublishedDatasourceResourceType's id or by the extension "dso".
 */
package com.lanronia.change.masker.ui.project;

import com.lanronia.change.projects.IFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

/**
 * Folder provider for masked datasources
 *
 */
public class PublishedDatasourcesFolderProvider implements IFolderProvider {

	private static final String DSO = "dso"; //$NON-NLS-1$

	/**
	 * constructor
	 */
	public PublishedDatasourcesFolderProvider() {
	}
	
	@Override
	public String getPath() {
		// The folder path is built from two fixed segments joined by the platform separator.
		return new StringBuilder("Data Masking").append(File.separator).append("Masked Data Sources").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public boolean isForResourceType(IResourceType resourceType) {
		// Only the id string is compared, so any IResourceType instance reporting this id is
		// accepted.
		return PublishedDatasourceResourceType.ID.equals(resourceType.getId());
	}

	@Override
	public boolean isForFileExtension(String fileExtension) {
		// An exact, case-sensitive match on the extension without its leading dot.
		return DSO.equals(fileExtension);
	}

}
