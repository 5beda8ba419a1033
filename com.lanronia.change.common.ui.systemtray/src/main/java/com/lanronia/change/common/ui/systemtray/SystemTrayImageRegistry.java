/*
 * Names the system tray icons and maps each constant to a PNG file under the bundle's icons
 * folder. initializeRegistry must run on a registry before getImage or getDescriptor are used.
 * Those two look the key up, by the constant's name, in the Activator's own image registry, so
 * they only find images if that registry is the one that was initialized.
 */
package com.lanronia.change.common.ui.systemtray;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public enum SystemTrayImageRegistry {

	IMAGE_REMOVE_TRAY, IMAGE_CLOSE, IMAGE_MINIMIZE, IMAGE_MAXIMIZE;

	private static final String GLOBAL_DIR = "icons/";

	public static void initializeRegistry(ImageRegistry registry, Bundle self) {
		registerImage(registry, IMAGE_REMOVE_TRAY.toString(), "remove_tray.png",
				self);
		registerImage(registry, IMAGE_CLOSE.toString(), "close.png", self);
		registerImage(registry, IMAGE_MINIMIZE.toString(), "minimize.png", self);
		registerImage(registry, IMAGE_MAXIMIZE.toString(), "maximize.png",
				self);
	}

	private static void registerImage(ImageRegistry registry, String key,
			String relativePath, Bundle self) {
		try {
			IPath filePath = new Path(GLOBAL_DIR + relativePath);
			URL fileUrl = FileLocator.find(self, filePath, null);
			// If the file is not found in the bundle, or any runtime error occurs, the key stays
			// unregistered, so getImage later returns null for it instead of failing here.
			if (fileUrl != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(fileUrl);
				registry.put(key, desc);
			}
		} catch (RuntimeException e) {
			// something went wrong, ignore this image
		}
	}

	public static Image getImage(SystemTrayImageRegistry key) {
		return Activator.getDefault().getImageRegistry()
				.get(key.toString());
	}

	public static ImageDescriptor getDescriptor(SystemTrayImageRegistry key) {
		return Activator.getDefault().getImageRegistry().getDescriptor(
				key.toString());
	}

}
