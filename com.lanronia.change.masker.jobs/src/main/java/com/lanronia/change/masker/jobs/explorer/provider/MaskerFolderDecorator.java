/*
 * Gives the "Data Masking" folder in valid projects a localized display name and the masker node
 * icon; for any other folder the name and image methods return null. isForFolder checks the
 * project first, so it claims only folders in projects that ProjectsManager accepts.
 */
package com.lanronia.change.masker.jobs.explorer.provider;

import com.lanronia.change.jobs.explorer.provider.AbstractFolderDecorator;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.projects.ProjectsManager;

import org.eclipse.core.resources.IFolder;
import org.eclipse.swt.graphics.Image;

public class MaskerFolderDecorator extends AbstractFolderDecorator {

	private static final String DATA_MASKING = "Data Masking"; //$NON-NLS-1$

	private static final String MASKED_DATA_SOURCES = "Masked Data Sources"; //$NON-NLS-1$
	private static final String OTHER_DATA_SOURCES = "Other Data Sources"; //$NON-NLS-1$
	private static final String OBFUSCATION_RULES = "Obfuscation Rules"; //$NON-NLS-1$


	@Override
	public String getFolderDisplayName(IFolder folder) {
		if (DATA_MASKING.equals(folder.getName())) {
			return Messages.MaskerFolderDecorator_Masker;
		}
		return null;
	}

	@Override
	public Image getImageForFolder(IFolder folder) {
		if (DATA_MASKING.equals(folder.getName())) {
			return MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_MASKER_NODE);
		}
		return null;
	}

	@Override
	public boolean isForFolder(IFolder folder) {
		if (!ProjectsManager.isValidCMProject(folder.getProject())) {
			return false;
		}

		// Names are compared exactly, so a folder whose name differs in case or spacing is not
		// matched.
		if (folder.getName().equals(DATA_MASKING)) {
			return true;
		}

		return false;
	}

}
