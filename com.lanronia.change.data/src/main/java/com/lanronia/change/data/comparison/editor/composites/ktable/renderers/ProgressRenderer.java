package com.lanronia.change.data.comparison.editor.composites.ktable.renderers;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;

import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;
import de.kupzog.ktable.renderers.BorderPainter;
import de.kupzog.ktable.renderers.DefaultCellRenderer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * renderer for cells for which the contents can either be percentages [0,100),
 * drawn as a progress bar, or 100 and above for done, -1 for cancelled and any
 * other negative value for failed
 */
public class ProgressRenderer extends DefaultCellRenderer {

	private boolean showGrid;
	private boolean showSelection;
	private static final int MIN_BAR_WIDTH = 50;

	private static final int RIGHT_MARGIN = 10;
	private static final int SMALL_GAP = 5;
	private Color barColor;
	private Color barBorderColor;
	private Image successImage;
	private Image errorImage;
	private Image cancelledImage;

	public ProgressRenderer() {
		this(true, true);
	}

	public ProgressRenderer(boolean showGrid, boolean showSelection) {
		// The default constructor shows the error image for cancelled runs as well as failed ones.
		this(
				showGrid,
				showSelection,
				ChangeEditorImageRegistry
						.getImage(ChangeEditorImageRegistry.IMG_ICON_SUCCESS),
				ChangeEditorImageRegistry
						.getImage(ChangeEditorImageRegistry.IMG_ICON_ERROR),
				ChangeEditorImageRegistry
						.getImage(ChangeEditorImageRegistry.IMG_ICON_ERROR));
	}

	public ProgressRenderer(boolean showGrid, boolean showSelection,
			Image successImage, Image errorImage, Image cancelledImage) {
		super(SWT.NONE);
		this.showGrid = showGrid;
		this.showSelection = showSelection;
		this.successImage = successImage;
		this.errorImage = errorImage;
		this.cancelledImage = cancelledImage;
	}

	@Override
	public void drawCell(GC gc, Rectangle rect, int col, int row,
			Object content, boolean focus, boolean fixed, boolean clicked,
			KTableModel model) {
		// Created on every paint and disposed at the end of drawCell.
		barColor = new Color(gc.getDevice(), 132, 190, 132);
		barBorderColor = new Color(gc.getDevice(), 74, 160, 110);
		// get the colors for the painting
		Color textColor = getForeground();
		Color borderColor;
		if (showGrid) {
			borderColor = Display.getDefault().getSystemColor(
					SWT.COLOR_WIDGET_LIGHT_SHADOW);
		} else {
			borderColor = Display.getDefault().getSystemColor(
					SWT.COLOR_LIST_BACKGROUND);
		}
		rect = drawDefaultSolidCellLine(gc, rect, borderColor, borderColor);
		gc.fillRectangle(rect);
		// draw text/image as label with appropriate alignment
		gc.setForeground(textColor);
		if (focus && showSelection) {
			gc.setBackground(COLOR_BGFOCUS);
		} else {
			gc.setBackground(COLOR_BACKGROUND);
		}
		gc.fillRectangle(rect);
		// Only Integer content is drawn; any other type, or null, leaves just the cleared
		// background.
		if (content != null && content instanceof Integer) {
			String contentString = content + "%"; //$NON-NLS-1$
			int percent = (Integer) content;

			// Below 100 draws a bar; exactly 100 and above shows done, -1 cancelled, any other
			// negative failed.
			if (percent < 100 && percent >= 0) {
				gc.setForeground(textColor);
				// get the length of reference percentage string to align
				// the 100% and all other percents (right align) for the text
				int percentx = rect.x + rect.width
						- gc.stringExtent("100%").x - RIGHT_MARGIN; //$NON-NLS-1$

				// draw percentage
				SWTX.drawTextImage(gc, contentString, this.getAlignment(),
						null, this.getAlignment(), percentx, rect.y + 2,
						rect.width - 3, rect.height - 4);
				// get the percentage from the max possible size of the cell,
				// not counting for the percentage string
				double fullWidth = (percentx - rect.x - SMALL_GAP);
				// Worked example: a 200 pixel cell whose "100%" is 30 pixels wide puts percentx at
				// rect.x plus 160 and fullWidth at 155, so 50 percent fills 77 pixels.
				double percentWidth = fullWidth * (percent / 100.0);
				// finally draw the bar as a filled rectangle and a rectangle
				gc.setBackground(barColor);
				// The fill is proportional while the outline below always spans fullWidth, so the
				// empty part of the bar stays visible; zero percent draws only the outline.
				gc.fillRectangle(rect.x + 1, rect.y + 1, (int) percentWidth,
						rect.height - 4);
				gc.setForeground(barBorderColor);

				gc.drawRectangle(rect.x + 1, rect.y + 1, (int) fullWidth,
						rect.height - 4);
				// restore focus background at the end of everything
				if (focus && showSelection) {
					gc.setBackground(COLOR_BGFOCUS);
				} else {
					gc.setBackground(Display.getDefault().getSystemColor(
							SWT.COLOR_LIST_BACKGROUND));
				}
			} else if (percent >= 100) {
				// 100% or more is done, -1 is cancelled, anything else failed
				drawTestImage(successImage, Messages.ProgressRenderer_Done,
						rect, gc);
			} else if (percent == -1) {
				drawTestImage(cancelledImage,
						Messages.ProgressRenderer_Cancelled, rect, gc);
			} else {
				drawTestImage(errorImage, Messages.ProgressRenderer_Failed,
						rect, gc);
			}

		}
		// Disposed on every path, including the done, cancelled and failed branches, since the
		// colors are created on each call.
		barBorderColor.dispose();
		barColor.dispose();
	}

	private void drawTestImage(Image image, String text, Rectangle rect, GC gc) {
		// Without an image the text starts one gap in from the cell edge; with one it follows the
		// image plus the gap.
		int textX = rect.x + SMALL_GAP;
		if (image != null) {
			gc.drawImage(image, rect.x + 1, rect.y + 1);
			textX = rect.x + image.getBounds().width + SMALL_GAP;
		}
		SWTX.drawTextImage(gc, text, getAlignment(), null, getAlignment(),
				textX, rect.y + 2, rect.width - 3, rect.height - 4);
	}

	@Override
	public int getOptimalWidth(GC gc, int col, int row, Object content,
			boolean fixed, KTableModel model) {
		if (content != null) {
			return (MIN_BAR_WIDTH + gc.stringExtent(content + "%").x); //$NON-NLS-1$
		} else {
			return 0;
		}
	}

	@Override
	protected Rectangle drawDefaultSolidCellLine(GC gc, Rectangle r,
			Color vBorderColor, Color hBorderColor) {
		return BorderPainter.drawDefaultSolidCellLine(gc, r, vBorderColor,
				hBorderColor);
	}

}
