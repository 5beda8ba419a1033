package com.lanronia.change.data.comparison.editor.composites.ktable.renderers;

import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;
import de.kupzog.ktable.renderers.BorderPainter;
import de.kupzog.ktable.renderers.DefaultCellRenderer;
import de.kupzog.ktable.renderers.FixedCellRenderer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * Renders an optional image and a single line of text in a cell, optionally
 * underlined. The background of the cell changes color when the cell has the
 * focus.
 * 
 */
public class ImageTextRenderer extends DefaultCellRenderer {

	private boolean showHGrid;
	private boolean showVGrid;
	private boolean showSelection;
	private boolean underline;
	private Image image;
	private Color hBorderColor;
	private Color vBorderColor;

	private static final int SMALL_GAP = 5;

	public ImageTextRenderer() {
		this(SWT.NONE, null, true, true, false);
	}

	public ImageTextRenderer(boolean bShowGrid, boolean bShowSelection,
			boolean bUnderline) {
		this(SWT.NONE, null, bShowGrid, bShowSelection, bUnderline);
	}

	public ImageTextRenderer(Image image) {
		this(SWT.NONE, image, true, true, false);
	}

	public ImageTextRenderer(int style, Image image, boolean bShowGrid,
			boolean bShowSelection, boolean bUnderline) {
		// One grid flag drives both vertical and horizontal lines here, and both border colors
		// stay null so the defaults apply.
		this(style, image, bShowGrid, null, bShowGrid, null,
				bShowSelection, bUnderline);
	}

	public ImageTextRenderer(int style, Image image, boolean bShowVGrid,
			Color vBorderColor, boolean bHShowGrid, Color hBorderColor,
			boolean bShowSelection, boolean bUnderline) {
		super(style);
		this.image = image;
		this.showVGrid = bShowVGrid;
		this.showHGrid = bHShowGrid;
		this.showSelection = bShowSelection;
		this.underline = bUnderline;
		this.hBorderColor = hBorderColor;
		this.vBorderColor = vBorderColor;
	}

	/**
	 * Draws the image and the text in the given cell, aligned according to
	 * the alignment of this renderer, and underlines the text if requested.
	 * 
	 * @see de.kupzog.ktable.KCellRenderer#drawCell(GC, Rectangle, int, int,
	 *      Object, boolean, boolean, boolean, KTableModel)
	 */
	public void drawCell(GC gc, Rectangle rect, int col, int row,
			Object content, boolean focus, boolean fixed, boolean clicked,
			KTableModel model) {
		Color borderVColor = getBorderColor(showVGrid, fixed, vBorderColor);
		Color borderHColor = getBorderColor(showHGrid, fixed, hBorderColor);
		Color textColor = getForeground();
		rect = drawDefaultSolidCellLine(gc, rect, borderVColor, borderHColor);
		gc.setForeground(textColor);
		if (focus && showSelection) {
			gc.setBackground(COLOR_BGFOCUS);
		} else {
			if (fixed) {
				gc.setBackground(FixedCellRenderer.COLOR_FIXEDBACKGROUND);
			} else {
				gc.setBackground(COLOR_BACKGROUND);
			}
		}
		gc.fillRectangle(rect);
		int textX = rect.x + 1;
		// The image is drawn directly only for empty content; with content it is passed to
		// SWTX.drawTextImage below to be laid out with the text.
		if (image != null && content == null) {
			gc.drawImage(image, rect.x + 1, rect.y + 1);
			textX += image.getBounds().width + SMALL_GAP;
		}
		if (content != null) {
			String spacer = " "; //$NON-NLS-1$
			// A leading space separates the text from the image; it is also counted in the
			// underline length.
			content = spacer + content;
			SWTX.drawTextImage(gc, content.toString(), this.getAlignment(),
					image, this.getAlignment(), textX, rect.y + 2,
					rect.width - 3, rect.height - 4);

			if (underline) {
				int x1 = textX;
				// The underline spans the spaced text width; with an image both ends move right by
				// the image width plus one space width, so the line sits under the text rather
				// than the image.
				int x2 = textX + gc.stringExtent(content.toString()).x;
				if (image != null) {
					int imageWidth = image.getBounds().width
							+ gc.stringExtent(spacer).x;
					x1 += imageWidth;
					x2 += imageWidth;
				}
				// Drawn just below the text: two pixels of top padding plus the text height.
				gc.drawLine(x1, rect.y + 2
						+ gc.stringExtent(content.toString()).y, x2, rect.y
						+ 2 + gc.stringExtent(content.toString()).y);
			}
		}
	}

	/**
	 * use the string extent to compute the optimal column width for the given
	 * column and contents
	 * 
	 * @see de.kupzog.ktable.KCellRenderer#getOptimalWidth(GC, int, int,
	 *      Object, boolean, KTableModel)
	 */
	@Override
	public int getOptimalWidth(GC gc, int col, int row, Object content,
			boolean fixed, KTableModel model) {
		int width = 0;
		if (image != null) {
			// The image width is counted even when content is present; the leading space added in
			// drawCell is not.
			width += image.getBounds().width + SMALL_GAP;
		}
		if (content != null) {
			width += gc.stringExtent(content.toString()).x + SMALL_GAP;
		}
		return width;
	}

	/**
	 * draws the cell border lines using the static BorderPainter
	 */
	@Override
	protected Rectangle drawDefaultSolidCellLine(GC gc, Rectangle r,
			Color vBorderColor, Color hBorderColor) {
		return BorderPainter.drawDefaultSolidCellLine(gc, r, vBorderColor,
				hBorderColor);
	}

	private Color getBorderColor(boolean showBorder, boolean fixed,
			Color borderColor) {
		Color color;
		// A hidden grid line uses the cell background color so it cannot be seen.
		if (showBorder) {
			if (!fixed) {
				color = borderColor != null ? borderColor : Display
						.getDefault().getSystemColor(
								SWT.COLOR_WIDGET_LIGHT_SHADOW);
			} else {
				color = COLOR_LINE_DARKGRAY;
			}
		} else {
			color = getBackground();
		}
		return color;
	}
}
