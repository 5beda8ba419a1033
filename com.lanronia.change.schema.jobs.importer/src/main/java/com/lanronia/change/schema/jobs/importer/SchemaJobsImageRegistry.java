/*
 * Enum constants act as image registry keys through their names. initializeRegistry maps each one
 * to a GIF under icons/ in the given bundle, and getImage later reads the plug-in Activator's
 * registry, so it finds an image only if that same registry was initialized first.
 */
package com.lanronia.change.schema.jobs.importer;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public enum SchemaJobsImageRegistry {
	
	ICON_SCHEMA_COMPARISON,
   	ICON_SCHEMA_ARCHIVE,
   	ICON_SCHEMA_MIGRATION;
	
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$
	
	/**
	 * Registers all local images.
	 * 
	 * @param registry
	 * 				the image registry
	 * @param bundle
	 * 				the bundle.
	 */
	public static void initializeRegistry(final ImageRegistry registry, final Bundle bundle) {
	    registerImage(registry, ICON_SCHEMA_COMPARISON.toString(), "SchemaComparison.gif", bundle); //$NON-NLS-1$
	    registerImage(registry, ICON_SCHEMA_ARCHIVE.toString(), "SchemaArchive.gif", bundle); //$NON-NLS-1$
	    registerImage(registry, ICON_SCHEMA_MIGRATION.toString(), "SchemaMigration.gif", bundle); //$NON-NLS-1$
	}
  
	private static void registerImage(final ImageRegistry registry, final String key,
	      final String fileName, final Bundle bundle) {
	    try {
	      IPath path = new Path(GLOBAL_DIR + fileName);
	      
	      // FileLocator.find returns null when the file is absent from the bundle, in which case
	      // no key is put and getImage returns null for that constant; any exception is likewise
	      // swallowed.
	      URL url = FileLocator.find(bundle, path, null);
	      
	      if (url != null) {
	        
	        ImageDescriptor desc = ImageDescriptor.createFromURL(url);
	        registry.put(key, desc);
	      }
	    } catch (Exception e) {}
	}
	
	/**
	 * Convenience method
	 * 
	 * @param key
	 * @return the image for the given key.
	 */
	public static Image getImage(SchemaJobsImageRegistry key) {
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}
	

}
