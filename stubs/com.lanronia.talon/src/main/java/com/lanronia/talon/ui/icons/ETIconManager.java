/* Stand-in for the maker's framework library (com.lanronia.talon): the images shared by its trees,
 * made once and kept for the program's run. This stand-in holds no image files: every shared image
 * is a blank one of the tree's icon size. */
package com.lanronia.talon.ui.icons;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public final class ETIconManager {

	private static final Map<String, Image> IMAGES = new HashMap<String, Image>();

	private ETIconManager() {
	}

	/** @return the image of that key, made on first use (on the display's thread) */
	public static synchronized Image getSharedCachedImage(ETSharedImageEnum image) {
		Image cached = IMAGES.get(image.getKey());
		if (cached == null || cached.isDisposed()) {
			cached = new Image(Display.getDefault(), 16, 16);
			IMAGES.put(image.getKey(), cached);
		}
		return cached;
	}
}
