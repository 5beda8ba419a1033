package com.lanronia.change.common.ui.swttable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Hands the owner-draw events of a table (measure, erase of a selected item, paint) to the cell
 * renderer items added to it, in the order they were added.
 */
public class TableCellRenderer implements Listener {

	private Table table;

	private List<ICellRendererItem<TableItem>> items = new ArrayList<ICellRendererItem<TableItem>>();

	/**
	 * @param table the table whose cells are drawn
	 */
	public TableCellRenderer(Table table) {
		this.table = table;
		table.addListener(SWT.MeasureItem, this);
		table.addListener(SWT.EraseItem, this);
		table.addListener(SWT.PaintItem, this);
	}

	public void addCellRendererItem(ICellRendererItem<TableItem> item) {
		if (item != null && !items.contains(item)) {
			items.add(item);
		}
	}

	public void removeCellRendererItem(ICellRendererItem<TableItem> item) {
		items.remove(item);
	}

	@Override
	public void handleEvent(Event event) {
		if (!(event.item instanceof TableItem)) {
			return;
		}
		TableItem item = (TableItem) event.item;
		int column = event.index;
		// Without columns the table has one implicit column as wide as the event's cell.
		int cellWidth = table.getColumnCount() > column ? table.getColumn(column).getWidth() : event.width;
		for (ICellRendererItem<TableItem> renderer : new ArrayList<ICellRendererItem<TableItem>>(items)) {
			switch (event.type) {
			case SWT.MeasureItem:
				renderer.renderOnMeasure(event, item, column, cellWidth);
				break;
			case SWT.EraseItem:
				if ((event.detail & SWT.SELECTED) != 0) {
					renderer.renderOnSelect(event, item, column, cellWidth);
				}
				break;
			case SWT.PaintItem:
				renderer.renderOnPaint(event, item, column, cellWidth);
				break;
			default:
				break;
			}
		}
	}
}
