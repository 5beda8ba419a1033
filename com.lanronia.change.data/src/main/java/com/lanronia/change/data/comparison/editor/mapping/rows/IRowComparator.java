/*
 * Orders table rows by one chosen column, with a sort direction that flips when the same column is
 * chosen again. compare reads both rows' values for the current column: Boolean columns compare as
 * Booleans, others as text through shouldSwapForColumns.
 */
package com.lanronia.change.data.comparison.editor.mapping.rows;

import java.util.Comparator;

public abstract class IRowComparator implements Comparator<IRow>{
	protected boolean ascending = false;
	protected int currentColumn = MappingRow.COLUMN_SOURCE;
	
	/**
	 * Choosing the current column again toggles direction, and a new column always starts
	 * ascending; since currentColumn starts at COLUMN_SOURCE with ascending false, a first call
	 * for the source column gives ascending.
	 */
	public void setColumn(int column) 
	{
		if( column == currentColumn ) {
			ascending = !ascending;
		}
		else {
			ascending = true;
			currentColumn = column;
		}
	}
	
	/**
	 * Nulls sort before non-null text. When both strings contain '%', the digits before it, with
	 * trailing whitespace stripped, compare as ints, so "9 %" sorts before "45 %". If parsing
	 * fails, it falls back to case-insensitive text comparison.
	 */
	protected int shouldSwapForColumns(String text, String text2) {
		if( text == null ) {
			if( text2 == null ) {
				return 0;
			}			
			return Integer.MIN_VALUE;
		}
		else if( text2 == null ) {
			return Integer.MAX_VALUE;
		}
		else if( text.equals(text2)) {
			return 0;
		}
		if (text.contains("%") && text2.contains("%")) {
			try {
				int text1Int;
				int text2Int;
				text1Int = Integer.parseInt(text.substring(0, text.indexOf('%')).replaceAll("[\\s\\p{Z}]+$", ""));
				text2Int = Integer.parseInt(text2.substring(0,text2.indexOf('%')).replaceAll("[\\s\\p{Z}]+$", ""));
				return new Integer(text1Int).compareTo(new Integer(text2Int));
			}
			catch( NumberFormatException e ) {
				//Ignore catch, fall down to string match
			}
		}
		
		return text.toLowerCase().compareTo( text2.toLowerCase());
	}

	@Override
	public int compare(IRow first, IRow second) {
		Object text = first.getColumnValue(currentColumn);
		Object text2 = second.getColumnValue(currentColumn);
		if( first.isBooleanColumn(currentColumn) && second.isBooleanColumn(currentColumn)) {
			if( ascending ) {
				return ((Boolean)text).compareTo((Boolean)text2);
			}
			return ((Boolean)text2).compareTo((Boolean)text);
		}
		// Descending order comes from swapping the arguments rather than negating the result.
		if( ascending ) {
			return shouldSwapForColumns((String)first.getColumnValue(currentColumn),(String)second.getColumnValue(currentColumn));
		}
		return shouldSwapForColumns((String)second.getColumnValue(currentColumn),(String)first.getColumnValue(currentColumn));
	}

}
