package com.lanronia.change.explorer;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/** This utility class is used to provide image lookup for the Change Explorer plugin */
public enum ChangeExplorerImageRegistry {

	/**
	 * Each constant's toString() value is the key it is registered under in the image registry, so
	 * renaming a constant changes its key.
	 */
	TYPE_DATA, TYPE_CONFIG, TYPE_SCHEMA, COMPARE, COLLAPSE_ALL, EXPAND_ALL, SORT_ASCENDING, 
	SORT_DESCENDING, FILTER, TYPE_UNKNOWN, PLUS, MINUS, CHECKED, UNCHECKED, BUSY;

	/**
	 * Icon paths are resolved relative to the root of the plugin bundle.
	 */
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

	/** Loads the registry with images */
	public static void initializeRegistry(final ImageRegistry registry, final Bundle bundle) {
		// The mapping between icon files and the registry keys
		registerImage(registry, TYPE_DATA.toString(), "Data_Compare_Small.png", bundle); //$NON-NLS-1$
		registerImage(registry, TYPE_CONFIG.toString(), "Config_Compare_Small.png", bundle); //$NON-NLS-1$
		registerImage(registry, TYPE_SCHEMA.toString(), "Schema_Compare_Small.png", bundle); //$NON-NLS-1$
		registerImage(registry, TYPE_UNKNOWN.toString(), "Unknown_Compare_Small.png", bundle); //$NON-NLS-1$

		// These keys are action icons rather than comparison types.
		registerImage(registry, COMPARE.toString(), "refresh.gif", bundle); //$NON-NLS-1$
		registerImage(registry, COLLAPSE_ALL.toString(), "collapseall.gif", bundle); //$NON-NLS-1$
		registerImage(registry, EXPAND_ALL.toString(), "expandall.GIF", bundle); //$NON-NLS-1$
		registerImage(registry, SORT_ASCENDING.toString(), "alphab_sort_co.gif", bundle); //$NON-NLS-1$
		registerImage(registry, SORT_DESCENDING.toString(), "alphab_sort_co_desc.gif", bundle); //$NON-NLS-1$
		registerImage(registry, FILTER.toString(), "filter_ps.gif", bundle); //$NON-NLS-1$
		registerImage(registry, PLUS.toString(), "plus.gif", bundle); //$NON-NLS-1$
		registerImage(registry, MINUS.toString(), "minus.gif", bundle); //$NON-NLS-1$

		registerImage(registry, CHECKED.toString(), "checked.gif", bundle); //$NON-NLS-1$
		registerImage(registry, UNCHECKED.toString(), "unchecked.gif", bundle); //$NON-NLS-1$
		registerImage(registry, BUSY.toString(), "busy.png", bundle); //$NON-NLS-1$
	}

	/**
	 * If the file is missing or lookup throws, the key is simply not registered and the getters
	 * return null for it.
	 */
	private static void registerImage(final ImageRegistry registry, final String key, final String fileName, final Bundle bundle) {

		try {
			final IPath path = new Path(GLOBAL_DIR + fileName);
			final URL url = FileLocator.find(bundle, path, null);
			if (url != null) {
				final ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		} catch (Exception e) {
			// do nothing, we couldn't find the resource
		}
	}

	/** Gets the image from the default registry associated with the passed key Will return null if there are no images for the key. */
	public static Image getImage(final ChangeExplorerImageRegistry key) {
		// The plugin's registry owns the returned Image, so callers must not dispose it.
		return ChangeExplorerPlugin.getDefault().getImageRegistry().get(key.toString());
	}

	/** Gets the image desciptor from the default registry associated with the passed key Will return null if there are no images for the key. */
	public static ImageDescriptor getImageDescriptor(final ChangeExplorerImageRegistry key) {
		return ChangeExplorerPlugin.getDefault().getImageRegistry().getDescriptor(key.toString());
	}

}
