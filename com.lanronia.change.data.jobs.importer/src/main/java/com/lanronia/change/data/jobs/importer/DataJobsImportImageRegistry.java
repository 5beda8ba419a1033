package com.lanronia.change.data.jobs.importer;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * <p>
 * Image registry of this plug-in UI.
 * </p>
 * 
 */
public enum DataJobsImportImageRegistry {
	
	/**
	 * The icon used for the comparison jobs
	 */
	ICON_DATA_COMPARISON_JOBS;
		
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$


	/**
	 * Initialize the image registry
	 * 
	 * @param images
	 *          the image registry
	 * @param bundle
	 *          the bundle used to find the images on
	 */
	public static void initializeRegistry(ImageRegistry images, Bundle bundle) {
		// The constant's name is the registry key, so getImage looks the entry up by the same
		// toString() value.
		registerImage(images, ICON_DATA_COMPARISON_JOBS.toString(), "DataComparison.gif", bundle); //$NON-NLS-1$
	}

	private static void registerImage(ImageRegistry images,
			String key, String relativeFileName, Bundle bundle) {
		// Any failure skips only this image, so initializeRegistry never throws from here.
		try {
			IPath path = new Path(GLOBAL_DIR + relativeFileName);
			// FileLocator.find gives null when the file is not in the bundle; the key is then left
			// unregistered instead of failing initialization.
			URL url = FileLocator.find(bundle, path, null);
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				images.put(key, desc);
			}
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * Retrieve an image from the registry
	 * 
	 * @param key
	 *          the key of the image to be returned
	 * @return the specified image or null if not initialized
	 */
	public static Image getImage(DataJobsImportImageRegistry key) {
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}


}
