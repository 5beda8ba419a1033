package com.lanronia.change.data.comparison.algorithm;

import com.lanronia.change.data.result.specification.api.impl.RowIdentifier;

import java.util.List;

/**
 * Selects what is read of a pair of compared tables: some of their columns, of the rows that the
 * values of their comparison key identify.
 */
public interface IColumnDataSetFilter {

	/**
	 * @return the names of the source columns to read
	 */
	List<String> getSourceColumnNames();

	/**
	 * @return the names of the target columns to read
	 */
	List<String> getTargetColumnNames();

	/**
	 * @return the names of the source columns of the comparison key, in the order of the values
	 *         of the source row identifier
	 */
	List<String> getSourceKeyColumnNames();

	/**
	 * @return the names of the target columns of the comparison key, in the order of the values
	 *         of the target row identifier
	 */
	List<String> getTargetKeyColumnNames();

	/**
	 * @return the key values of the source row to read; null when no source row is read
	 */
	RowIdentifier getSourceRow();

	/**
	 * @return the key values of the target row to read; null when no target row is read
	 */
	RowIdentifier getTargetRow();
}
