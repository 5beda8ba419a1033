package com.lanronia.change.common.ui.swttable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Shows the tooltip that the provider gives for the cell under the mouse as the table's tooltip.
 */
public class TableTooltipRenderer implements Listener {

	private Table table;

	private ITooltipProvider tooltipProvider;

	/**
	 * @param table the table whose cells get tooltips
	 */
	public TableTooltipRenderer(Table table) {
		this.table = table;
		table.addListener(SWT.MouseHover, this);
		table.addListener(SWT.MouseMove, this);
		table.addListener(SWT.MouseExit, this);
	}

	public void setTooltipProvider(ITooltipProvider tooltipProvider) {
		this.tooltipProvider = tooltipProvider;
	}

	@Override
	public void handleEvent(Event event) {
		if (table.isDisposed()) {
			return;
		}
		String text = event.type == SWT.MouseExit ? null : getTooltip(new Point(event.x, event.y));
		String current = table.getToolTipText();
		// The tooltip is set only when it changes, so it does not flicker while the mouse moves
		// within one cell.
		if (text == null ? current != null : !text.equals(current)) {
			table.setToolTipText(text);
		}
	}

	/**
	 * @param point a point in the table's coordinates
	 * @return the provider's tooltip for the cell at the point; null for none
	 */
	public String getTooltip(Point point) {
		if (tooltipProvider == null) {
			return null;
		}
		TableItem item = table.getItem(point);
		if (item == null) {
			return null;
		}
		int columns = Math.max(1, table.getColumnCount());
		for (int i = 0; i < columns; i++) {
			if (item.getBounds(i).contains(point)) {
				String text = tooltipProvider.getColumnTooltipText(item.getData(), i);
				return text == null || text.length() == 0 ? null : text;
			}
		}
		return null;
	}
}
