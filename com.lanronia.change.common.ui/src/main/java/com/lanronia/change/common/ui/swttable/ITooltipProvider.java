package com.lanronia.change.common.ui.swttable;

/**
 * Gives the tooltip of one table cell, shown by {@link TableTooltipRenderer}.
 */
public interface ITooltipProvider {

	/**
	 * @param element the row's element
	 * @param columnIndex the column under the mouse
	 * @return the tooltip text; null or empty for none
	 */
	public String getColumnTooltipText(Object element, int columnIndex);
}
