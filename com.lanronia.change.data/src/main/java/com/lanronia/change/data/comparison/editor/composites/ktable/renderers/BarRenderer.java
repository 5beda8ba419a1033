package com.lanronia.change.data.comparison.editor.composites.ktable.renderers;

import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;
import de.kupzog.ktable.renderers.BorderPainter;
import de.kupzog.ktable.renderers.DefaultCellRenderer;

import java.text.NumberFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * renderer for cells that can have a percentage value as content. The
 * percentages should range between [0,100], they are represented graphically as
 * green bars with varying length
 */
public class BarRenderer extends DefaultCellRenderer {

	private boolean showGrid;
	private boolean showSelection;
	private static final int BAR_HEIGHT = 7;
	private static final int MIN_BAR_WIDTH = 10;
	private static final int MARGIN = 5;
	private static final int SMALL_GAP = 5;
	private Color barColor;
	private Color barBorderColor;
	/**
	 * Default bar fill and border colors; the eight-argument constructor replaces them.
	 */
	private int barRed = 132;
	private int barGreen = 190;
	private int barBlue = 132;
	private int borderRed = 74;
	private int borderGreen = 160;
	private int borderBlue = 110;

	public BarRenderer() {
		this(true, true);
	}

	public BarRenderer(boolean showGrid, boolean showSelection) {
		super(SWT.NONE);
		this.showGrid = showGrid;
		this.showSelection = showSelection;
	}

	public BarRenderer(boolean showGrid, boolean showSelection, int borderRed,
			int borderGreen, int borderBlue, int barRed, int barGreen,
			int barBlue) {
		super(SWT.NONE);
		this.showGrid = showGrid;
		this.showSelection = showSelection;
		this.borderRed = borderRed;
		this.borderGreen = borderGreen;
		this.borderBlue = borderBlue;
		this.barRed = barRed;
		this.barGreen = barGreen;
		this.barBlue = barBlue;
	}

	@Override
	public void drawCell(GC gc, Rectangle rect, int col, int row,
			Object content, boolean focus, boolean fixed, boolean clicked,
			KTableModel model) {
		// get the colors for the painting
		barColor = new Color(gc.getDevice(), barRed, barGreen, barBlue);
		barBorderColor = new Color(gc.getDevice(), borderRed, borderGreen,
				borderBlue);
		Color textColor = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
		Color borderColor;
		if (showGrid) {
			borderColor = Display.getDefault().getSystemColor(
					SWT.COLOR_WIDGET_LIGHT_SHADOW);
		} else {
			borderColor = Display.getDefault().getSystemColor(
					SWT.COLOR_LIST_BACKGROUND);
		}
		// The border painter returns the rectangle left inside the drawn lines, and everything
		// after paints only within it.
		rect = drawDefaultSolidCellLine(gc, rect, borderColor, borderColor);
		gc.fillRectangle(rect);
		// draw text/image as label with appropriate alignment
		gc.setForeground(textColor);
		if (focus && showSelection) {
			gc.setBackground(COLOR_BGFOCUS);
		} else {
			gc.setBackground(Display.getDefault().getSystemColor(
					SWT.COLOR_LIST_BACKGROUND));
		}
		gc.fillRectangle(rect);
		if (content != null && content instanceof Double) {
			// The truncated integer drives the range check and the bar length, while the label
			// keeps one decimal: 45.67 gives the label 45.7% and a bar for 45. Values such as
			// 100.4 or -0.5 truncate into range and are drawn.
			int percent = (int) ((Double) content).doubleValue();
			NumberFormat fmt = NumberFormat.getPercentInstance();
			fmt.setMaximumFractionDigits(1);
			fmt.setMinimumFractionDigits(1);
			String contentString = fmt.format(((Double) content).doubleValue()
					/ ((double) 100));

			// Content outside 0 to 100, or content that is not a Double, leaves only the cleared
			// background.
			if (percent <= 100 && percent >= 0) {
				gc.setForeground(textColor);
				// get the length of reference percentage string to align
				// the 100.0% and all other percents (right align) for the text
				int textx = rect.x + gc.stringExtent("100.0%").x //$NON-NLS-1$
						- gc.stringExtent(contentString).x;
				// Worked example: a 200 pixel cell whose "100.0%" is 40 pixels wide puts percentx
				// at rect.x plus 155 and fullWidth at 150, so 50 percent draws a 75 pixel bar.
				int percentx = rect.x + rect.width - gc.stringExtent("100.0%").x - MARGIN; //$NON-NLS-1$
				// draw percentage
				SWTX.drawTextImage(gc, contentString, getAlignment(), null,
						getAlignment(), textx + 1, rect.y + 2, gc
								.stringExtent(contentString).x + 1,
						rect.height - 4);
				// get the percentage from the max possible size of the cell,
				// not counting for the percentage string
				double fullWidth = (percentx - rect.x - MARGIN);
				// The bar is at least one pixel wide, so zero percent still shows a sliver.
				double percentWidth = Math.max((fullWidth * (percent / 100.0)),
						1);
				// get x position of the beginning of the bar, from the end of
				// the text
				int barx = textx + 1 + gc.stringExtent(contentString).x
						+ SMALL_GAP;
				// finally draw the bar as a filled rectangle and a rectangle
				gc.setBackground(barColor);
				gc.fillRectangle(barx, rect.y + 4, (int) percentWidth,
						BAR_HEIGHT);
				gc.setForeground(barBorderColor);
				gc.drawRectangle(barx, rect.y + 4, (int) percentWidth,
						BAR_HEIGHT);
				// restore focus background at the end of everything
				if (focus && showSelection) {
					gc.setBackground(COLOR_BGFOCUS);
				} else {
					gc.setBackground(Display.getDefault().getSystemColor(
							SWT.COLOR_LIST_BACKGROUND));
				}
			}
		}
		// Both colors are created anew on every call, so they are disposed here each time; the
		// system colors used above are shared and not disposed.
		barBorderColor.dispose();
		barColor.dispose();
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
