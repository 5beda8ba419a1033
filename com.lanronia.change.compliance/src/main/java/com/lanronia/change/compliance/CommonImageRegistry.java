/*
 * Maps each enum constant to an icon file under the bundle's icons folder and registers it in a
 * JFace image registry, keyed by the constant's name. Lookups then go through the compliance
 * plugin's own registry. initializeRegistry must run against that same registry before getImage or
 * getImageDescriptor is used, otherwise those lookups find no entry.
 */
package com.lanronia.change.compliance;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * It is a convenience class for registering and getting the compliance plugin
 * images.
 */

public enum CommonImageRegistry {

	/** Compliance levels */
	IMG_PASS, IMG_FAIL, IMG_WARN, IMG_UNKNOWN,
	/** Actions */
	IMG_REFRESH;

	private static final String GLOBAL_DIR = "icons/";

	/**
	 * Keys are the constants' toString values, which getImage and getImageDescriptor rebuild the
	 * same way when looking an image up.
	 */
	public static void initializeRegistry(final ImageRegistry registry,
			Bundle bundle) {
		registerImage(registry, IMG_PASS.toString(), "Pass.png", bundle);
		registerImage(registry, IMG_FAIL.toString(), "Fail.png", bundle);
		registerImage(registry, IMG_WARN.toString(), "Warning.png", bundle);
		registerImage(registry, IMG_UNKNOWN.toString(), "Unknown.png", bundle);
		registerImage(registry, IMG_REFRESH.toString(), "Refresh.gif", bundle);
	}

	private static void registerImage(ImageRegistry registry, String key,
			String fileName, Bundle bundle) {
		// If the file is not found in the bundle, or resolving it throws a runtime exception, the
		// key stays unregistered and initialization goes on with the next image.
		try {
			IPath path = new Path(GLOBAL_DIR + fileName);
			URL url = FileLocator.find(bundle, path, null);
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		} catch (RuntimeException e) {
			// missing image
		}
	}

	public static Image getImage(CommonImageRegistry key) {
		return CompliancePlugin.getDefault().getImageRegistry()
				.get(key.toString());
	}

	public static ImageDescriptor getImageDescriptor(CommonImageRegistry key) {
		return CompliancePlugin.getDefault().getImageRegistry()
				.getDescriptor(key.toString());
	}

}
