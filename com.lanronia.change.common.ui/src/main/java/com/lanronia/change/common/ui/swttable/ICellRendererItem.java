package com.lanronia.change.common.ui.swttable;

import org.eclipse.swt.widgets.Event;

/**
 * Custom drawing of the cells of a table or tree, called by {@link TableCellRenderer} for each
 * owner-draw event of a cell.
 * 
 * @param <T> the item type, for example TableItem
 */
public interface ICellRendererItem<T> {

	/**
	 * Called on SWT.MeasureItem: the renderer may raise event.height or event.width.
	 * 
	 * @param event the measure event
	 * @param item the item measured
	 * @param columnIndex the column of the cell
	 * @param cellWidth the width of the column
	 */
	public void renderOnMeasure(Event event, T item, int columnIndex, int cellWidth);

	/**
	 * Called on SWT.EraseItem while the item is selected, before its background is drawn.
	 */
	public void renderOnSelect(Event event, T item, int columnIndex, int cellWidth);

	/**
	 * Called on SWT.PaintItem, after the platform has drawn the cell's content.
	 */
	public void renderOnPaint(Event event, T item, int columnIndex, int cellWidth);
}
