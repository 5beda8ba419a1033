package com.lanronia.change.common.editor.page.history;

/**
 * Numeric indicates that the column contains numeric data, and should be sorted as such.
 * <br>
 * String indicated that the column contains tetual data, and should be sorted alphabetically. <br>
 * Date indicates the conlumn contains a date, and should be sorted based on actual date
 * value.<br>
 * Icon indicates a column that contains an icon to be displayed.
 * 
 */
public enum ChangeHistoryColumnType {

	NUMERIC,
	STRING,
	DATE,
	/**
	 * Icon columns get the narrow icon width and compare as equal when sorted.
	 */
	ICON;

}
