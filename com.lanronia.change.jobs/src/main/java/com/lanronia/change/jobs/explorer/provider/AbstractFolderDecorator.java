/*
 * Decorates workspace resources in a JFace viewer. Any project gets the CM project icon. Folders
 * inside a valid CM project get the image and label from the subclass's getImageForFolder and
 * getFolderDisplayName, and keep the viewer's own image or text when those return null. The
 * listener and disposal hooks are empty, so the decorator keeps no state and never tells viewers
 * to refresh.
 */
package com.lanronia.change.jobs.explorer.provider;

import com.lanronia.change.jobs.JobsImageRegistry;
import com.lanronia.change.jobs.explorer.model.IFolderDescriptor;
import com.lanronia.change.projects.ProjectsManager;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public abstract class AbstractFolderDecorator implements ILabelDecorator, IFolderDescriptor {

	@Override
	public Image decorateImage(Image image, Object element) {
		// Projects get the CM icon without the validity check that folders go through below.
		if (element instanceof IProject) {
			return JobsImageRegistry.getImage(JobsImageRegistry.ICON_CM_PROJECT);
		}
		if (!(element instanceof IFolder)) {
			return image;
		}
		IFolder folder = (IFolder) element;
		IProject project = folder.getProject();
		// Folders outside a valid CM project keep the undecorated image.
		if (!ProjectsManager.isValidCMProject(project)) {
			return image;
		}
		Image newImage = getImageForFolder(folder);
		if (newImage != null) {
			return newImage;
		}
		return image;
	}
	
	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means a property change never causes an element to be relabelled.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}
	
    @Override
    public String decorateText(String text, Object element) {	    
        if (!(element instanceof IFolder)) {
            return text;
        }	    
        IFolder folder = (IFolder) element;
        IProject project = folder.getProject();
        if (!ProjectsManager.isValidCMProject(project)) {
            return text;
        }
        // A null display name from the subclass leaves the incoming text unchanged.
        String displayName = getFolderDisplayName(folder);
        if (displayName != null) {
            return displayName;
        }
        return text;
    }
}
