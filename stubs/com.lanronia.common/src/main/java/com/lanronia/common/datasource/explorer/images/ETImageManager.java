/* Stand-in for the maker's data source library (com.lanronia.common): shared images of the data
 * source explorer, counted per use and disposed when the last user lets go. The maker's icons are
 * not here: each image is a blank 16x16 placeholder. */
package com.lanronia.common.datasource.explorer.images;

import com.lanronia.common.datasource.core.model.tree.ETImageEnum;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public final class ETImageManager {

	private static final ETImageManager INSTANCE = new ETImageManager();

	private final Map<ETImageEnum, Image> images = new EnumMap<ETImageEnum, Image>(ETImageEnum.class);
	private final Map<ETImageEnum, Integer> uses = new EnumMap<ETImageEnum, Integer>(ETImageEnum.class);

	private ETImageManager() {
	}

	public static ETImageManager getInstance() {
		return INSTANCE;
	}

	/** @return the shared image; each call counts as one use until unregisterImages */
	public synchronized Image getSharedCachedImage(ETImageEnum key) {
		Image image = images.get(key);
		if (image == null || image.isDisposed()) {
			image = new Image(Display.getDefault(), 16, 16);
			images.put(key, image);
			uses.put(key, 0);
		}
		uses.put(key, uses.get(key) + 1);
		return image;
	}

	/** Ends one use of each image given; images this manager does not share are left alone. */
	public synchronized void unregisterImages(List<Image> list) {
		for (Image image : list) {
			for (Map.Entry<ETImageEnum, Image> entry : images.entrySet()) {
				if (entry.getValue() == image) {
					int left = uses.get(entry.getKey()) - 1;
					uses.put(entry.getKey(), left);
					if (left <= 0) {
						image.dispose();
					}
				}
			}
		}
	}
}
