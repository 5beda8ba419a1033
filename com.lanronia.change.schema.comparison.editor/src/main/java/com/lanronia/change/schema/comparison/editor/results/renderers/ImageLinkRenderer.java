/*
 * Paints an image followed by underlined text in one table column, so that the cell reads as an
 * image link. The measure callback raises the row height so the image fits, and the paint callback
 * draws the cell. Both read the row's data as an Object[] indexed by column. Nothing happens on
 * select.
 */
package com.lanronia.change.schema.comparison.editor.results.renderers;

import com.lanronia.change.common.ui.swttable.ICellRendererItem;
import com.lanronia.change.schema.comparison.editor.results.Messages;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

public class ImageLinkRenderer implements ICellRendererItem<TableItem> {
	private Image image = null;
	private Rectangle imageBounds = null;
	private String linkText = null;
	private int targetColumn = -1;
	public ImageLinkRenderer(int targetColumn, Image image, String linkText) {
		this.targetColumn = targetColumn;
		this.image = image;
		// Bounds are cached once for centring and for offsetting the text. A null image fails here
		// with a NullPointerException.
		this.imageBounds = image.getBounds();
		this.linkText = linkText;
	}
	@Override
	public void renderOnMeasure(Event event, TableItem item, int colIndex, int itemIndex) {
		// Only column 0's measure event is used, but it sets the height of the whole row.
		if (colIndex != 0) return;
		// Two pixels of padding over the image height. A row that is already taller is left
		// unchanged.
		int height = image.getImageData().height + 2;
		if (event.height < height)
			event.height = height;
	}
	@Override
	public void renderOnPaint(Event event, TableItem item, int colIndex, int itemIndex) {
		if (colIndex != targetColumn) return;
		if (((Object[])item.getData())[colIndex] == "")
			return;
		int x = event.x + 2;
		GC gc = event.gc;
		// This centres the image vertically, for example a 20-pixel row and a 16-pixel image give
		// 2. It is clamped at 0 when the image is taller than the row.
		int y = Math.max(0, (event.height - imageBounds.height) / 2);
		Object[] data = (Object[])item.getData();
		// no comparison result: show a placeholder message instead of the link
		if (data[3].equals((-1)) && colIndex == 4) {
			gc.drawText(Messages.ResultsPage_NothingToCompare, x, event.y + y, true);
			return;
		}
		gc.drawImage(image,  x, event.y + y);
		x += imageBounds.width;
		Point p = gc.textExtent(linkText);
		y = Math.max(0, (event.height - p.y) / 2);
		// Leaves a 6-pixel gap between the image and the text.
		x += 6;
		gc.drawText(linkText, x, event.y + y, true);
		// The underline sits 2 pixels above the cell's bottom edge and is as wide as the measured
		// text.
		int tempY = event.y + event.height - 2;
		gc.drawLine(x, tempY, x + p.x, tempY);
	}
	@Override
	public void renderOnSelect(Event event, TableItem item, int colIndex, int itemIndex) {
	}
}
