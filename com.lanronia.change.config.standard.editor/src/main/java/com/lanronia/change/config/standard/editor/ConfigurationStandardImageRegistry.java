/*
 * Provides the editor's icons: each enum constant's name serves as an image registry key.
 * initializeRegistry maps the constants to gif files in the bundle's icons folder. getImage and
 * getImageDescriptor read StandardEditorPlugin's default registry, so they only find entries if
 * initializeRegistry was given that same registry.
 */
package com.lanronia.change.config.standard.editor;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public enum ConfigurationStandardImageRegistry {

	ICON_ADD_SOURCE,
	ICON_REMOVE_SOURCE,
	ICON_DATASOURCE,
	ICON_ARCHIVE_VERSION,
	ICON_STANDARD;
    
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$
	
	public static void initializeRegistry(ImageRegistry registry, Bundle bundle) {
		
		registerImage(registry, ICON_ADD_SOURCE.toString(), "add-source.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_REMOVE_SOURCE.toString(), "remove-source.gif", bundle); //$NON-NLS-1$
		
		registerImage(registry, ICON_DATASOURCE.toString(), "datasource.gif", bundle); //$NON-NLS-1$
		registerImage(registry, ICON_ARCHIVE_VERSION.toString(), "archive.gif", bundle); //$NON-NLS-1$
		// Example: ICON_STANDARD is stored under the key "ICON_STANDARD", with a descriptor for
		// "icons/standard.gif" from the given bundle.
		registerImage(registry, ICON_STANDARD.toString(), "standard.gif", bundle); //$NON-NLS-1$
		
	}
	
	/**
	 * A file that cannot be found gives a null URL, and any exception is swallowed, so no entry is
	 * added; later lookups for that key then return null instead of failing.
	 */
	private static void registerImage(ImageRegistry registry, String key, String fileName, Bundle bundle) {
		try {
			IPath p = new Path(GLOBAL_DIR  + fileName);
			URL ref = FileLocator.find(bundle, p, null);
			if (ref != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(ref);
				registry.put(key, desc);
			}
		} catch (Exception e) {
			// ignored
		}
	}
	
	public static Image getImage(ConfigurationStandardImageRegistry key) {
		return StandardEditorPlugin.getDefault().getImageRegistry().get(key.toString());
	}
	
	public static ImageDescriptor getImageDescriptor(ConfigurationStandardImageRegistry key) {
		return StandardEditorPlugin.getDefault().getImageRegistry().getDescriptor(key.toString());
	}
	
}
