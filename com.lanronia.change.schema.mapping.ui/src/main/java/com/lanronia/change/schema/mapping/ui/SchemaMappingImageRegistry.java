package com.lanronia.change.schema.mapping.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Provides a convenience interface for images.
 */
public enum SchemaMappingImageRegistry {

	/**
	 * User icon.
	 */
	ICON_USER, 
	/**
	 * Database icon.
	 */
	ICON_DATABASE;

	/**
	 * Directory where the input images are located.
	 */
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

	/**
	 * Each constant is stored under its own name (toString), the same key getImage looks up. A
	 * constant with no line here has no image, and getImage returns null for it.
	 */
	public static void initializeRegistry(ImageRegistry registry, Bundle bundle) {
		registerImage(registry, ICON_USER.toString(), "user.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_DATABASE.toString(),
				"database.gif", bundle); //$NON-NLS-1$

	}

	/**
	 * Creates the {@link ImageDescriptor} for each of the image and adds it to
	 * the {@link ImageRegistry}.
	 * 
	 * @param registry
	 *            the {@link ImageRegistry} to store the imageDescriptors in.
	 * @param key
	 *            the key that represents the image.
	 * @param fileName
	 *            the name of the file.
	 * @param bundle
	 *            the bundle where the image is located.
	 */
	private static void registerImage(ImageRegistry registry, String key,
			String fileName, Bundle bundle) {
		try {
			// The path is relative to the bundle root, for example "icons/user.gif".
			IPath path = new Path(GLOBAL_DIR + fileName);
			URL url = FileLocator.find(bundle, path, null);
			// If the file is not in the bundle, nothing is registered for the key.
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the SWT {@link Image} for the given key.
	 */
	public static Image getImage(SchemaMappingImageRegistry key) {
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}

}
