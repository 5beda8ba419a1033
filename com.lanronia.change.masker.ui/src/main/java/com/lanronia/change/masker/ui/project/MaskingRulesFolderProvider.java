/*
 * Maps masking rule resources to their project folder: getPath gives the folder, and a caller can
 * pick this provider either by the rule resource type id or by the bare extension "mro".
 */
package com.lanronia.change.masker.ui.project;

import com.lanronia.change.projects.IFolderProvider;
import com.lanronia.change.projects.IResourceType;

import java.io.File;

/**
 * Folder provider for masking rules
 *
 */
public class MaskingRulesFolderProvider implements IFolderProvider {

	private static final String MRO = "mro"; //$NON-NLS-1$

	/**
	 * constructor
	 */
	public MaskingRulesFolderProvider() {
	}
	
	@Override
	public String getPath() {
		return new StringBuilder("Data Masking").append(File.separator).append("Obfuscation Rules").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public boolean isForResourceType(IResourceType resourceType) {
		return MaskingRuleResourceType.ID.equals(resourceType.getId());
	}

	@Override
	public boolean isForFileExtension(String fileExtension) {
		// The comparison is exact and case-sensitive, so ".mro" or "MRO" does not match.
		return MRO.equals(fileExtension);
	}

}
