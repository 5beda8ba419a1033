/*
 * Caches one SWT Color per RGB value, so repeated requests share a single color, and frees them
 * all at once on dispose.
 */
package com.lanronia.change.masker.datasources.model.xmleditor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Creates each color the XML viewer needs once and keeps it until dispose.
 */
public class XMLColorManager {

	private final Map<RGB, Color> colorTable = new HashMap<RGB, Color>();

	public void dispose() {
		for (Color color : colorTable.values()) {
			color.dispose();
		}
		// Clearing the cache after disposal makes a later getColor create a new color instead of
		// returning a disposed one.
		colorTable.clear();
	}

	public Color getColor(RGB rgb) {
		Color color = colorTable.get(rgb);
		if (color == null) {
			color = new Color(Display.getCurrent(), rgb);
			colorTable.put(rgb, color);
		}
		return color;
	}
}
