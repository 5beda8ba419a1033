package com.lanronia.change.masker.jobs;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Each constant names an icon file under icons/ in the bundle, and the constant's name is its
 * registry key.
 */
public enum MaskerJobsImageRegistry {

	SAMPLE("sample.gif"); //$NON-NLS-1$
	
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$
	
	private String fileName;
	
	private  MaskerJobsImageRegistry(final String fileName) {
		this.fileName = fileName;
	}

	public static void initializeRegistry(final ImageRegistry reg, final Bundle bundle) {

		for (MaskerJobsImageRegistry registryImage : values()) {

			// An enum's toString gives its constant name, so SAMPLE is registered under "SAMPLE".
			registerImage(reg, registryImage.toString(), registryImage.fileName, bundle);

		}
	}

	/**
	 * Set up the image registry.
	 * 
	 * @param reg
	 *            The image registry
	 * @param key
	 *            the key the image is registered under
	 * @param imageName
	 *            the image file name inside the icons directory
	 * @param bundle
	 *            the bundle containing the image file
	 */
	private static void registerImage(final ImageRegistry reg, final String key, final String imageName, final Bundle bundle) {
		// register an image
		try {
			IPath playsetsImage = new Path(GLOBAL_DIR + imageName);
			URL playsetsImageURL;
			playsetsImageURL = FileLocator.find(bundle,
					playsetsImage, null);

			// FileLocator.find returns null when the file is not in the bundle, and then nothing
			// is registered for that key.
			if (playsetsImageURL != null) {
				ImageDescriptor imagedes = ImageDescriptor
						.createFromURL(playsetsImageURL);
				reg.put(key, imagedes);
			}
		} catch (Exception e) {
			// images that cannot be loaded are skipped
		}
	}

	/**
	 * ImageRegistry.get returns null for a key that was never registered, such as one whose file
	 * was missing.
	 */
	public static Image getImage(MaskerJobsImageRegistry key) {
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}
}
