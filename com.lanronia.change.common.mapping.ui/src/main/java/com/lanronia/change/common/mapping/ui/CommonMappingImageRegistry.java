/*
 * Holds the keys for the mapping UI's two images and fills a JFace image registry from GIF files
 * in the bundle's icons folder, each stored under its constant's name. A lookup finds a descriptor
 * only once that name has been put into the plug-in activator's registry.
 */
package com.lanronia.change.common.mapping.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.Bundle;

public enum CommonMappingImageRegistry {

	ICON_COLLAPSE,
	ICON_EXPAND;
	
	private static final String GLOBAL_DIR = "icons/";
	
	public static void initializeRegistry(ImageRegistry registry, Bundle bundle) {
		registerImage(registry, ICON_COLLAPSE.toString(), "collapse_all_mini.gif", bundle);
		registerImage(registry, ICON_EXPAND.toString(), "expand_all_mini.gif", bundle);
	}
	
	private static void registerImage(ImageRegistry registry, String key, String fileName, Bundle bundle) {
		try {
			IPath path = new Path(GLOBAL_DIR + fileName);
			
			// A null URL means the file is not in the bundle, so the key stays unregistered and
			// later lookups of it return null, as they also do when an exception is swallowed
			// below.
			URL url = FileLocator.find(bundle, path, null);
			
			if (url != null) {
				
			  ImageDescriptor desc = ImageDescriptor.createFromURL(url);
			  registry.put(key, desc);
			}
		} catch(Exception e) {
			// Do nothing. No images.
			
		}
  }	   

	/**
	 * Reads the activator's registry, so it finds a descriptor only if initializeRegistry was
	 * given that same registry.
	 */
	public static ImageDescriptor getImageDescriptor(CommonMappingImageRegistry key) {
		 return Activator.getDefault().getImageRegistry().getDescriptor(key.toString());
  }
	
	
}
