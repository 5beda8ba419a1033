package com.lanronia.change.data.jobs;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * This enum serves as a central repository and accessor for the UI images.
 *
 */
public enum DataComparisonJobsImageRegistry {
	
	/** The data comparison jobs title icon */
	ICON_DATA_COMPARISON_JOBS_TITLE,
	/** The root node icon */
	ICON_ROOT_NODE,
	/** The icon for data comparison jobs nodes*/
	ICON_DATA_COMPARISON_JOBS_NODE,
	/** The icon for the Data folder in the project workspace*/
	ICON_DATA;
	
	/**
	 * Every file name below is resolved relative to this folder inside the bundle, so "Data.png"
	 * is looked up as "icons/Data.png".
	 */
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$
	
	/**
	 * Initializes the registry with all resources needed by the change tool UI
	 * @param registry The registry
	 * @param bundle The bundle
	 */
	public static void initializeRegistry(ImageRegistry registry, Bundle bundle){
		// Each constant's name, via toString(), is its registry key, and getImage uses the same
		// key, so renaming a constant changes its key.
		registerImage(registry, ICON_DATA_COMPARISON_JOBS_TITLE.toString(), "DataComparisonJobsTitle.png", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_ROOT_NODE.toString(), "ExplorerRootNode.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_DATA_COMPARISON_JOBS_NODE.toString(), "DataComparisonJobNode.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_DATA.toString(), "Data.png", bundle); //$NON-NLS-1$
	}
	
	private static void registerImage(ImageRegistry registry, String key, String fileName, Bundle bundle) {
		try{
			IPath path = new Path(GLOBAL_DIR + fileName);
			URL url = FileLocator.find(bundle, path, null);
			// A file that is not found is never registered, so getImage returns null for that key.
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		}
		catch(Exception ex){
			//Ignore this.
		}
	}
	
	/**
	 * Gets an image by key
	 * @param key The image key
	 * @return The image
	 */
	public static Image getImage(DataComparisonJobsImageRegistry key){
		return DataJobsPlugin.getDefault().getImageRegistry().get(key.toString());
	}
	
	
	
}
