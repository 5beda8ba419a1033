package com.lanronia.change.common.ui.util;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

/**
 * Paints gradient backgrounds.
 */
public final class GradientUtil {

	private GradientUtil() {
	}

	/**
	 * Creates an image of the control's size filled with a gradient; the caller disposes it.
	 * 
	 * @param control the control the image is for
	 * @param from the colour at the top (or left)
	 * @param to the colour at the bottom (or right)
	 * @param vertical true for a top-to-bottom gradient
	 * @return the image
	 */
	public static Image getImageGradient(Control control, Color from, Color to, boolean vertical) {
		Point size = control.getSize();
		Image image = new Image(control.getDisplay(), Math.max(1, size.x), Math.max(1, size.y));
		GC gc = new GC(image);
		try {
			gc.setForeground(from);
			gc.setBackground(to);
			gc.fillGradientRectangle(0, 0, Math.max(1, size.x), Math.max(1, size.y), vertical);
		} finally {
			gc.dispose();
		}
		return image;
	}
}
