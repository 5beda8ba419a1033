package com.lanronia.change.common.options.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Utility for managing images used by the options UI. The images can be obtained from an image
 * descriptor or directly as an SWT image.
 * 
 */
public enum OptionsImageRegistry
{
	ICON_EXPORT,
	ICON_IMPORT;

	/**
	 * Relative to the bundle root. File names are appended directly, so the trailing slash is
	 * required.
	 */
	private final static String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

	/**
	 * Initialize the supplied image registry for this bundle and the shared icons
	 */
	public static void initializeRegistry(ImageRegistry registry, Bundle bundle)
	{
		// Registry keys are the enum constant names, so getImage and getImageDescriptor must look
		// up with toString of the same constant.
		registerImage(registry, ICON_EXPORT.toString(), "customOptionExport.png", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_IMPORT.toString(), "customOptionImport.png", bundle); //$NON-NLS-1$
	}

	private static void registerImage(ImageRegistry registry, String key, String fileName, Bundle bundle)
	{
		try
		{
			IPath path = new Path(GLOBAL_DIR + fileName);

			// FileLocator.find returns null when the file is not in the bundle. In that case no
			// entry is put, and lookups for that key return null.
			URL url = FileLocator.find(bundle, path, null);
			if (url != null)
			{
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}

		}
		catch (Exception e)
		{
			// do nothing
		}
	}

	/**
	 * @return the cached image from the image registry. Garbage collection should not be handled.
	 */
	public static Image getImage(OptionsImageRegistry key)
	{
		// Reads the activator's registry, so initializeRegistry must already have been called with
		// that same registry.
		return OptionsActivator.getDefault().getImageRegistry().get(key.toString());
	}

	/**
	 * @return the cached image descriptor from the image registry. Garbage collection is handled
	 *         by the image registry.
	 */
	public static ImageDescriptor getImageDescriptor(OptionsImageRegistry key)
	{
		return OptionsActivator.getDefault().getImageRegistry().getDescriptor(key.toString());
	}
}
