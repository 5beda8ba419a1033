/*
 * Loads two icons from this bundle's icons folder into a JFace ImageRegistry, keyed by the ARCHIVE
 * and ARCHIVE_VERSION constants, and returns images by the same keys. The registry creates each
 * image on first request and disposes images along with the display.
 */
package com.lanronia.change.common.ui.dialogs;

import com.lanronia.change.common.ui.Activator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class IconImageCache {
	
	 private static final String ICON_PATH = "/icons/"; //$NON-NLS-1$
	 private static final String ARCHIVE_IMG = "ConfigArchiveJobNode.gif";
	 private static final String ARCHIVE_NODE_IMG = "ConfigArchiveNode.png";

	 //ImageRegistry to store reference to images
	 private ImageRegistry imgDescriptor;
	
	 //Constants below should be the same as type names passed during image retrieval
	 public static final String ARCHIVE = "archive";
	 public static final String ARCHIVE_VERSION = "version";

	

	public IconImageCache() {
		super();
		// The no-argument registry binds to the current thread's display, so this cache must be
		// built on the UI thread.
		imgDescriptor = new ImageRegistry();		
		imgDescriptor.put(ARCHIVE, getDescriptor(ARCHIVE));	
		imgDescriptor.put(ARCHIVE_VERSION, getDescriptor(ARCHIVE_VERSION));
	}

	/**
	 * Keys are compared case-insensitively here; any other key yields null.
	 */
	private ImageDescriptor getDescriptor(String typeOfImage) {
		if (typeOfImage.equalsIgnoreCase(ARCHIVE))
			return Activator.imageDescriptorFromPlugin
			("com.lanronia.change.common.ui", ICON_PATH +ARCHIVE_IMG); //$NON-NLS-1$
		 else if (typeOfImage.equalsIgnoreCase(ARCHIVE_VERSION))
			return Activator.imageDescriptorFromPlugin
			("com.lanronia.change.common.ui", ICON_PATH +ARCHIVE_NODE_IMG);
		else 
			return null;
		
	}
	
	/**
	 * Lookup here is exact-case, and a key that was never registered returns null.
	 */
	public Image getImage(String typeOfImage) {
		return this.imgDescriptor.get(typeOfImage);
	}

}
