package com.lanronia.change.jobs.explorer.model;

import org.eclipse.core.resources.IFolder;
import org.eclipse.swt.graphics.Image;

/**
 * IFolderDescriptor is an interface used to associate an icon and a display name with 
 * folders.
 *
 */
public interface IFolderDescriptor {
	Image getImageForFolder(IFolder folder);
	String getFolderDisplayName(IFolder folder);
	/**
	 * Decides whether this descriptor's icon and display name apply to the folder.
	 */
	boolean isForFolder(IFolder folder);
}
