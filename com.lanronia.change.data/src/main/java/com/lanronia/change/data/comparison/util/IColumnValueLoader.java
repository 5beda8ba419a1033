package com.lanronia.change.data.comparison.util;

import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

/**
 * Loads into a compared row the values of a column that the comparison did not keep (large
 * values that are not cached with the results).
 */
public interface IColumnValueLoader {

	/**
	 * Reads the values of the column of the row from the data sources and puts them into the row's
	 * result of that column, as loaded.
	 * 
	 * @param table the result of the table pair the row belongs to
	 * @param row the row
	 * @param columnIndex the index of the column among the compared columns
	 */
	void load(IAtomComparisonResult table, IRowComparisonResult row, int columnIndex) throws ColumnValueLoadException;
}
