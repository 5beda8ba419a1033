package com.lanronia.change.common.ui.util;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;

import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;

/**
 * Converts SWT image data into AWT images, for the Swing windows of the report viewer.
 */
public final class AWTImage {

	private AWTImage() {
	}

	/**
	 * Converts SWT image data to an AWT image, keeping the transparent pixel of an indexed image.
	 * 
	 * @param data the SWT image data
	 * @return the AWT image
	 */
	public static BufferedImage convertToAWT(ImageData data) {
		PaletteData palette = data.palette;
		if (palette.isDirect) {
			ColorModel colorModel = new DirectColorModel(24, 0xFF0000, 0x00FF00, 0x0000FF);
			BufferedImage image = new BufferedImage(colorModel,
					colorModel.createCompatibleWritableRaster(data.width, data.height), false, null);
			for (int y = 0; y < data.height; y++) {
				for (int x = 0; x < data.width; x++) {
					RGB rgb = palette.getRGB(data.getPixel(x, y));
					image.setRGB(x, y, rgb.red << 16 | rgb.green << 8 | rgb.blue);
				}
			}
			return image;
		}
		RGB[] rgbs = palette.getRGBs();
		byte[] red = new byte[rgbs.length];
		byte[] green = new byte[rgbs.length];
		byte[] blue = new byte[rgbs.length];
		for (int i = 0; i < rgbs.length; i++) {
			red[i] = (byte) rgbs[i].red;
			green[i] = (byte) rgbs[i].green;
			blue[i] = (byte) rgbs[i].blue;
		}
		ColorModel colorModel = data.transparentPixel != -1
				? new IndexColorModel(data.depth, rgbs.length, red, green, blue, data.transparentPixel)
				: new IndexColorModel(data.depth, rgbs.length, red, green, blue);
		BufferedImage image = new BufferedImage(colorModel,
				colorModel.createCompatibleWritableRaster(data.width, data.height), false, null);
		WritableRaster raster = image.getRaster();
		int[] pixel = new int[1];
		for (int y = 0; y < data.height; y++) {
			for (int x = 0; x < data.width; x++) {
				pixel[0] = data.getPixel(x, y);
				raster.setPixel(x, y, pixel);
			}
		}
		return image;
	}
}
