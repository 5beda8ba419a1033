/*
 * Concrete folder decorator for CM projects. It recognises top-level folders by comparing their
 * names with the display strings of CMProjectNodes and maps each one to its own registry icon.
 * Names are compared exactly, so a folder is decorated only when its name equals the current
 * display string.
 */
package com.lanronia.change.jobs.explorer.provider;

import com.lanronia.change.jobs.JobsImageRegistry;
import com.lanronia.change.projects.ProjectsManager;

import org.eclipse.core.resources.IFolder;
import org.eclipse.swt.graphics.Image;

public class FolderDecorator extends AbstractFolderDecorator {

	@Override
	public boolean isForFolder(IFolder folder) {
		if (!ProjectsManager.isValidCMProject(folder.getProject())) {
			return false;
		}
		// Five of the six nodes are accepted here, and DATA_MASKING is not among them.
		if (folder.getName().equals(CMProjectNodes.BATS.getName())
		|| folder.getName().equals(CMProjectNodes.CUSTOM_OPTIONS.getName())
		|| folder.getName().equals(CMProjectNodes.JOBS.getName())
		|| folder.getName().equals(CMProjectNodes.STANDARDS.getName())
		|| folder.getName().equals(CMProjectNodes.SYNC_SCRIPTS.getName())) {
			return true;
		}
		return false;
	}

	@Override
	public String getFolderDisplayName(IFolder folder) {
		//Text to display for the folder
		if (folder != null) {
			// The lookup is by display string, so the returned name equals the folder's own name.
			// For example, a folder named with JOBS's string gets that same string back, and a
			// name that matches no node gets null.
			CMProjectNodes node = CMProjectNodes.getNode(folder.getName());
			if (node != null) {
				return node.getName();
			}			
		}
		return null;
	}

	@Override
	public Image getImageForFolder(IFolder folder) {
		if (folder.getName().equals(CMProjectNodes.BATS.getName())) {
			return JobsImageRegistry.getImage(JobsImageRegistry.ICON_BATS);
		}
		if (folder.getName().equals(CMProjectNodes.CUSTOM_OPTIONS.getName())) {
			return JobsImageRegistry.getImage(JobsImageRegistry.ICON_CUSTOM_OPTIONS);
		}
		if (folder.getName().equals(CMProjectNodes.JOBS.getName())) {
			return JobsImageRegistry.getImage(JobsImageRegistry.ICON_JOBS);
		}
		if (folder.getName().equals(CMProjectNodes.STANDARDS.getName())) {
			return JobsImageRegistry.getImage(JobsImageRegistry.ICON_STANDARDS);
		}
		if (folder.getName().equals(CMProjectNodes.SYNC_SCRIPTS.getName())) {
			return JobsImageRegistry.getImage(JobsImageRegistry.ICON_SYNC_SCRIPTS);
		}
		// Null makes AbstractFolderDecorator.decorateImage fall back to the viewer's original
		// image.
		return null;
	}

}
