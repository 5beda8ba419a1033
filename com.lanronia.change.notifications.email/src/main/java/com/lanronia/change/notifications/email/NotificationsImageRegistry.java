package com.lanronia.change.notifications.email;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Class to help keep track of images.
 */
public enum NotificationsImageRegistry {
	IMG_EMAIL_TEMPLATE_TITLE("emailTemplate.png"), //$NON-NLS-1$
	ICON_ADD("addEmailTemplate.png"), //$NON-NLS-1$
	ICON_EDIT_TEMPLATE("editEmailTemplate.png"), //$NON-NLS-1$
	ICON_CONFLICT("conflict.png"),//$NON-NLS-1$
	TEMPLATE_EXIT("addtemplate_exit.png"),//$NON-NLS-1$
	TEMPLATE_OVER("addtemplate_over.png");//$NON-NLS-1$
	
	private String fileName;

	/**
	 * Construct an image for given file name.
	 * @param fileName
	 */
	NotificationsImageRegistry(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Register the enum images.
	 * @param registry
	 * @param bundle
	 */
	public static void initializeRegistry(ImageRegistry registry, Bundle bundle){
		// Registry keys are the constant names, e.g. "ICON_ADD", and getImage looks them up the
		// same way.
		for (NotificationsImageRegistry image:NotificationsImageRegistry.values()) {
			registerImage(registry,image.toString(),image.fileName, bundle);
		}
	}

	/**
	 * Helper method for registering images.
	 * @param registry
	 * @param key
	 * @param fileName
	 * @param bundle
	 */
	private static void registerImage(ImageRegistry registry,String key,String fileName, Bundle bundle){
		try {
			// Images are read from the bundle's icons folder, e.g. icons/conflict.png.
			IPath path = new Path(GLOBAL_DIR+fileName);
			URL url = FileLocator.find(bundle,path, null); 
			// A missing file is skipped, so getImage returns null for that key instead of failing.
			if (url != null) { 
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);

				registry.put(key,desc); 
			}
		} catch (Exception e) { 
			// Ignore the missing image
		} 
	}

	/**
	 * Return the enum specified image.
	 * @param key
	 * @return image
	 */
	public static Image getImage(NotificationsImageRegistry key){
		// Returns null for any key never registered in the activator's registry.
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}

	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

}
