package com.lanronia.change.config.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * This is the icon registry for the configuration UI.
 * 
 */
public enum ConfigImageRegistry {
	/**
	 * The configuration standard icon.
	 */
	ICON_STANDARD;

	/**
	 * File names are appended directly to this path, so the trailing slash is needed; the path is
	 * relative to the bundle root.
	 */
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

	/**
	 * Loads the config images into the registry.
	 * 
	 * @param registry
	 *            The registry into which images are loaded
	 * @param bundle
	 *            The bundle used to load the images
	 */
	public static void initializeRegistry(final ImageRegistry registry,
			final Bundle bundle) {
		registerImage(registry, ICON_STANDARD.toString(), "standard.gif", //$NON-NLS-1$
				bundle);
	}

	private static void registerImage(final ImageRegistry registry,
			final String key, final String fileName, final Bundle bundle) {
		try {
			final IPath path = new Path(GLOBAL_DIR + fileName);
			// FileLocator.find returns null when the file is not in the bundle. The key is then
			// left unregistered, and getImage returns null for it.
			final URL url = FileLocator.find(bundle, path, null);
			if (url != null) {
				final ImageDescriptor desc = ImageDescriptor
						.createFromURL(url);
				registry.put(key, desc);
			}
		} catch (RuntimeException ignore) {
			// Images are optional; a failure to load one is ignored.
		}
	}

	/**
	 * @param key
	 *            The key to lookup
	 * @return the specified <code>Image</code>, or <code>null</code> if it
	 *         could not be loaded
	 */
	public static Image getImage(final ConfigImageRegistry key) {
		// The lookup uses the constant's toString(), which is the key initializeRegistry registers
		// under.
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}
}
