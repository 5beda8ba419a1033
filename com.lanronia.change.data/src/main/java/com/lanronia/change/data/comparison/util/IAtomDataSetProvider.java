package com.lanronia.change.data.comparison.util;

import java.sql.SQLException;
import java.util.List;

/**
 * Reads the rows of a pair of compared tables (or views) that a filter selects, from their data
 * sources.
 */
public interface IAtomDataSetProvider {

	/**
	 * @return the selected rows of the source table, each the values of the filter's source
	 *         columns in their order
	 */
	List<Object[]> getSourceDataSet() throws SQLException;

	/**
	 * @return the selected rows of the target table, each the values of the filter's target
	 *         columns in their order
	 */
	List<Object[]> getTargetDataSet() throws SQLException;
}
