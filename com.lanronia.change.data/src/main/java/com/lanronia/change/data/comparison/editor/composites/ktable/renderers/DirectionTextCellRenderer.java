package com.lanronia.change.data.comparison.editor.composites.ktable.renderers;

import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.renderers.FixedCellRenderer;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

/**
 * draws the sort direction of the row using up and down arrows, followed by
 * an optional image and the text of the cell
 */
public class DirectionTextCellRenderer extends TextCellRenderer {

	public static final int UP = 1;
	public static final int DOWN = 2;

	private int direction = UP;
	private static final int MARGIN_X = 3;
	private static final int MARGIN_Y = 6;

	private Image image;

	// No image
	public DirectionTextCellRenderer(int nDirection, int style, int alignment,
			boolean bShowGrid, boolean bShowSelection) {
		super(style, alignment, bShowGrid, bShowSelection, null);
		this.direction = nDirection;
	}

	// With Image
	public DirectionTextCellRenderer(Image image, int nDirection, int style,
			int alignment, boolean bShowGrid, boolean bShowSelection) {
		this(nDirection, style, alignment, bShowGrid, bShowSelection);
		this.image = image;
	}

	@Override
	public void drawCell(GC gc, Rectangle rect, int col, int row,
			Object content, boolean focus, boolean fixed, boolean clicked,
			KTableModel model) {
		Image directionImage = null;
		// Any direction other than UP, not only DOWN, shows the down arrow.
		if (direction == UP) {
			directionImage = FixedCellRenderer.IMAGE_ARROWUP;
		} else {
			directionImage = FixedCellRenderer.IMAGE_ARROWDOWN;
		}
		Rectangle rectangle = new Rectangle(rect.x, rect.y, rect.width,
				rect.height);
		if (directionImage != null) {
			// Paint an empty cell as wide as the arrow plus its margins,
			// then draw the arrow on it
			Rectangle front = new Rectangle(rect.x, rect.y, directionImage
					.getBounds().width
					+ (2 * MARGIN_X), rect.height);
			// The strip is as wide as the arrow plus a margin on each side: a 10 pixel arrow takes
			// 16 pixels, and the rest of the cell shifts right by that much.
			super.drawCell(gc, front, col, row, "", focus, fixed, clicked, //$NON-NLS-1$
					model);
			gc.drawImage(directionImage, rectangle.x + MARGIN_X, rectangle.y
					+ MARGIN_Y);
			rectangle.x = rectangle.x + directionImage.getBounds().width
					+ (2 * MARGIN_X);
			rectangle.width = rectangle.width - directionImage.getBounds().width
					- (2 * MARGIN_X);
		}
		if (image != null) {
			// Fills with the background currently set on the GC, then places the extra image with
			// the same side margins.
			gc.fillRectangle(rectangle);
			gc.drawImage(image, rectangle.x + MARGIN_X, rectangle.y + 1);
			rectangle.x = rectangle.x + image.getBounds().width + (2 * MARGIN_X);
			rectangle.width = rectangle.width - image.getBounds().width
					- (2 * MARGIN_X);
		}
		// Now draw the parent Text
		super.drawCell(gc, rectangle, col, row, content, focus, fixed, clicked,
				model);
	}
}
