package com.lanronia.change.common.ui.swttable;

/**
 * Decides whether a clickable cell acts as a hyperlink: both the cell's value and its row index
 * must be accepted.
 */
public interface IHyperlinkValidator {

	/**
	 * @param data the cell value (the row data, or its entry for the column when the row data is an
	 *            Object[])
	 * @return true if the cell is a hyperlink
	 */
	public boolean isValidHyperlink(Object data);

	/**
	 * @param index the row index
	 * @return true if the row holds a hyperlink
	 */
	public boolean isValidHyperlink(int index);
}
