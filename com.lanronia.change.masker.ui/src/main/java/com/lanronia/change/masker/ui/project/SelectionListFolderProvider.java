/*
 * Maps selection list resources to the "Selection Lists" folder under "Data Masking", matching
 * them by SelectionListResourceType's id or by the extension "slo".
 */
package com.lanronia.change.masker.ui.project;

import com.lanronia.change.projects.IFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

/**
 * Folder provider for selection lists
 *
 */
public class SelectionListFolderProvider implements IFolderProvider {

	private static final String SLO = "slo"; //$NON-NLS-1$

	/**
	 * constructor
	 */
	public SelectionListFolderProvider() {
	}
	
	@Override
	public String getPath() {
		// The separator comes from the platform, so the same code yields a backslash path on
		// Windows and a slash path elsewhere.
		return new StringBuilder("Data Masking").append(File.separator).append("Selection Lists").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public boolean isForResourceType(IResourceType resourceType) {
		return SelectionListResourceType.ID.equals(resourceType.getId());
	}

	@Override
	public boolean isForFileExtension(String fileExtension) {
		// "slo" has to match exactly; a dotted or upper-case extension returns false.
		return SLO.equals(fileExtension);
	}

}
