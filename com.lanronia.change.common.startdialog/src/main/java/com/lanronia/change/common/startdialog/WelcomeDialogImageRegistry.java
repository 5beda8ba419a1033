/*
 * Enum constants act as keys into an image registry. initializeRegistry maps each constant's name
 * to a PNG under icons/ in the given bundle and stores a descriptor for it. getImage looks the
 * same name up in the Activator's registry, so it only finds images that were registered there; a
 * missing key yields null from ImageRegistry.get.
 */
package com.lanronia.change.common.startdialog;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public enum WelcomeDialogImageRegistry {
	IMG_WELCOME, IMG_WELCOME_XE, IMG_ACTION_BULLET, IMG_SCHEMA_COMPARE, IMG_SCHEMA_ARCHIVE, IMG_DATA_COMPARE, IMG_CONFIG_ARCHIVE, IMG_CONFIG_COMPARE, IMG_CHEAT_SHEET, IMG_TASK_WINDOW;

	/**
	 * Bundle-relative folder; for example, "welcomedialog.png" resolves to
	 * icons/welcomedialog.png.
	 */
	private static final String GLOBAL_DIR = "icons/";

	public static void initializeRegistry(ImageRegistry registry, Bundle bundle) {
		registerImage(registry, IMG_WELCOME.toString(), "welcomedialog.png", bundle);
		registerImage(registry, IMG_WELCOME_XE.toString(), "welcomedialogXE.png", bundle);
		registerImage(registry, IMG_ACTION_BULLET.toString(), "actionbullet.png", bundle);
		registerImage(registry, IMG_SCHEMA_COMPARE.toString(), "schemacompare.png", bundle);
		registerImage(registry, IMG_SCHEMA_ARCHIVE.toString(), "schemaarchive.png", bundle);
		registerImage(registry, IMG_DATA_COMPARE.toString(), "datacompare.png", bundle);
		registerImage(registry, IMG_CONFIG_ARCHIVE.toString(), "configarchive.png", bundle);
		registerImage(registry, IMG_CONFIG_COMPARE.toString(), "configcompare.png", bundle);
		registerImage(registry, IMG_CHEAT_SHEET.toString(), "cheatsheet.png", bundle);
		registerImage(registry, IMG_TASK_WINDOW.toString(), "taskwindow.png", bundle);
	}

	private static void registerImage(ImageRegistry registry, String key, String filename, Bundle bundle) {
		try {
			IPath path = new Path(GLOBAL_DIR + filename);
			// Returns null when the file is absent from the bundle; the null map means no path
			// substitutions. In that case nothing is registered and getImage returns null for that
			// key.
			URL url = FileLocator.find(bundle, path, null);
			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				// ImageRegistry.put throws IllegalArgumentException for a key that already exists,
				// so a second initializeRegistry on the same registry is caught below and leaves
				// the earlier entries in place.
				registry.put(key, desc);
			}
		} catch (RuntimeException e) {
			// image could not be loaded; it is simply not registered
		}
	}

	/**
	 * The key is the constant's name, the same string used at registration.
	 */
	public Image getImage() {
		return Activator.getDefault().getImageRegistry().get(toString());
	}
}
