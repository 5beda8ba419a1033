/*
 * Draws centred, underlined link-style text in one table column, but only when that row's data in
 * the column is neither null nor the empty string. With the one-argument constructor, linkText
 * stays null until setLinkText supplies it. Measure and select do nothing.
 */
package com.lanronia.change.schema.comparison.editor.results.renderers;

import com.lanronia.change.common.ui.swttable.ICellRendererItem;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

public class LinkRenderer implements ICellRendererItem<TableItem> {

	private String linkText = null;
	private int resolutionColumn = -1;

	public LinkRenderer(int resolutionColumn, String linkText) {
		this.resolutionColumn = resolutionColumn;
		this.linkText = linkText;
	}
	
	public LinkRenderer(int resolutionColumn) {
		this.resolutionColumn = resolutionColumn;
	}
	
	public void setLinkText(String msg) {
		this.linkText = msg;
	}

	@Override
	public void renderOnMeasure(Event event, TableItem item, int colIndex, int itemIndex) {
	}

	@Override
	public void renderOnPaint(Event event, TableItem item, int colIndex, int itemIndex) {
		if (colIndex != this.resolutionColumn) return;
		// The cell value decides whether to draw, but the text drawn is always linkText, not the
		// value.
		Object data = ((Object[])item.getData())[this.resolutionColumn];
		if (data == null || data.equals(""))
			return;
		
		GC gc = event.gc;
		Point p = gc.textExtent(this.linkText);	
		int y = Math.max(0, (event.height - p.y) / 2);
		// Centring, for example a 100-pixel cell and 40-pixel text give x = 30. The 6 added below
		// shifts the text right of true centre.
		int x = Math.max(0, (event.width - p.x) / 2);
	
		x += event.x;
		x += 6;
		y += event.y;
		gc.drawText(linkText, x, y, true);
		// The underline is drawn 2 pixels above the cell bottom, across the text's measured width.
		y = event.y + event.height - 2;
		gc.drawLine(x, y, x + p.x, y);
	}

	@Override
	public void renderOnSelect(Event event, TableItem item, int colIndex, int itemIndex) {
	}
}
