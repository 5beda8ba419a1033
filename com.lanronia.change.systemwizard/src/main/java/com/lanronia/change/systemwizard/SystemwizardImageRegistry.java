package com.lanronia.change.systemwizard;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Each constant's toString() is its registry key, both when registering and in getImage, so
 * renaming a constant changes its key.
 */
public enum SystemwizardImageRegistry {

	/** Server icon. */
	ICON_SYSTEM,
	/** Invalid Server icon. */
	ICON_INVALID_SYSTEM,
	/** Orgunit icon. */
	ICON_ORGUNIT,
	/** Invalid orgunit icon. */
	ICON_INVALID_ORGUNIT;

	/** The relative path portion for global image files. */
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

	/**
	 *
	 * Adds all images to the image registry.
	 *
	 * @param registry
	 *            Image registry
	 * @param bundle
	 *            This bundle
	 */
	public static void initializeRegistry(ImageRegistry registry, Bundle bundle) {
		// Each key maps to a file under icons/ in this bundle; a file that is not found leaves its
		// key unregistered, and looking it up then yields no image.
		registerImage(registry, ICON_SYSTEM.toString(), "system.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_INVALID_SYSTEM.toString(), "invalid_system.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_ORGUNIT.toString(), "orgunit.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_INVALID_ORGUNIT.toString(), "invalid_orgunit.gif", bundle); //$NON-NLS-1$
	}

	/**
	 *
	 * Add an image to the image registry. Images that cannot be found are skipped.
	 *
	 * @param registry
	 *            Image registry
	 * @param key
	 *            The key to use in the image registry
	 * @param fileName
	 *            The file name to load, excluding the global relative path
	 * @param bundle
	 *            This bundle
	 */
	private static void registerImage(ImageRegistry registry, String key, String fileName, Bundle bundle) {
		try {
			IPath path = new Path(GLOBAL_DIR + fileName);
			// FileLocator.find returns null when the path does not exist in the bundle, so a
			// missing icon is skipped rather than registered.
			URL url = FileLocator.find(bundle, path, null);

			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		} catch (Exception e) {
			//TODO Add error logging!
		}
	}

	/**
	 * Returns the Image for a given SystemwizardImageRegistry.
	 *
	 * @param key
	 * @return Image for key
	 */
	public static Image getImage(SystemwizardImageRegistry key) {
		// Looks up by the same toString() key that initializeRegistry used.
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}

}
