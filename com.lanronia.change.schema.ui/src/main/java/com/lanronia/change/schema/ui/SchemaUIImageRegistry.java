/*
 * Defines the icon keys for this plug-in and loads each icon from the bundle's icons folder into a
 * JFace ImageRegistry, keyed by the constant's name. initializeRegistry must run on the
 * Activator's registry before getImage can find anything there. A file that cannot be found or
 * fails to load is skipped without a message, so its key stays unregistered and getImage returns
 * null for it.
 */
package com.lanronia.change.schema.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public enum SchemaUIImageRegistry {
	ICON_ERROR, 
	ICON_EYEGLASS,
	ICON_SUCCESS, 
	ICON_ALERT, 
	ICON_RUNSCRIPTS,
	ICON_CHECKED,
	ICON_UNCHECKED,
	ICON_ERROR_BADGE,
	ICON_WARNING_BADGE;
	
	/**
	 * Resolved relative to the bundle root, so a file name such as "Error.png" becomes
	 * "icons/Error.png".
	 */
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

	public static void initializeRegistry(ImageRegistry registry, Bundle bundle) {
		//
		// Global Icons
		//
		registerImage(registry, ICON_EYEGLASS.toString(), "Eyeglass.png", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_ERROR.toString(), "Error.png", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_SUCCESS.toString(), "Success.png", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_ALERT.toString(), "alert.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_RUNSCRIPTS.toString(), "SyncScript.png", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_CHECKED.toString(), "checked.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_UNCHECKED.toString(), "unchecked.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_ERROR_BADGE.toString(), "error_badge.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_WARNING_BADGE.toString(), "warning.png", bundle); //$NON-NLS-1$
	}

	/**
	 * FileLocator.find returns null when the file is absent from the bundle, and then nothing is
	 * put. Any exception is swallowed, so a bad file costs only its own icon and does not stop the
	 * others from loading.
	 */
	private static void registerImage(ImageRegistry registry, String key, String fileName, Bundle bundle) {
		try {
			IPath path = new Path(GLOBAL_DIR + fileName);
			URL url = FileLocator.find(bundle, path, null);

			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		} catch (Exception e) {
			// do nothing
		}
	}

	/**
	 * The enum's name is the key, so ICON_ALERT looks up "ICON_ALERT", the same string
	 * initializeRegistry stored.
	 */
	public static Image getImage(SchemaUIImageRegistry key) {
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}

}
