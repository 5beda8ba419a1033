package com.lanronia.change.data.comparison.util;

import com.lanronia.change.data.comparison.algorithm.IColumnDataSetFilter;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.RowIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Loads the values of one column of a compared row from the data sources, through a data set
 * provider whose filter selects that column of that row (see
 * {@link #createSingleColumnFilter(IAtomComparisonResult, IRowComparisonResult, int)}).
 */
public class ColumnValueLoader implements IColumnValueLoader {

	private final IAtomDataSetProvider dataSetProvider;
	private final IProgressMonitor monitor;

	/**
	 * @param dataSetProvider what reads the rows of the column
	 * @param monitor the monitor that can cancel the load; may be null
	 */
	public ColumnValueLoader(IAtomDataSetProvider dataSetProvider, IProgressMonitor monitor) {
		this.dataSetProvider = dataSetProvider;
		this.monitor = monitor;
	}

	/**
	 * @param table the result of the table pair
	 * @param row a compared row of it
	 * @param columnIndex the index of a column among the compared columns
	 * @return the filter that selects that column of that row on both sides (a side the row is not
	 *         on reads nothing)
	 */
	public static IColumnDataSetFilter createSingleColumnFilter(IAtomComparisonResult table, IRowComparisonResult row,
			int columnIndex) {
		List<String> sourceNames = new ArrayList<String>(table.getSourceColumnNameList());
		List<String> targetNames = new ArrayList<String>(table.getTargetColumnNameList());
		// the row identifiers hold the key values in the order of the compared columns
		final List<String> sourceKeys = new ArrayList<String>();
		final List<String> targetKeys = new ArrayList<String>();
		List<IColumnComparisonResult> columns = row.getColumnComparisonResults();
		for (int i = 0; i < columns.size(); i++) {
			if (columns.get(i).isPartOfComparisonKey()) {
				sourceKeys.add(sourceNames.get(i));
				targetKeys.add(targetNames.get(i));
			}
		}
		final List<String> sourceColumn = Collections.singletonList(sourceNames.get(columnIndex));
		final List<String> targetColumn = Collections.singletonList(targetNames.get(columnIndex));
		final RowIdentifier sourceRow = row.getSourceRowIdentifier();
		final RowIdentifier targetRow = row.getTargetRowIdentifier();
		return new IColumnDataSetFilter() {
			public List<String> getSourceColumnNames() {
				return sourceColumn;
			}

			public List<String> getTargetColumnNames() {
				return targetColumn;
			}

			public List<String> getSourceKeyColumnNames() {
				return sourceKeys;
			}

			public List<String> getTargetKeyColumnNames() {
				return targetKeys;
			}

			public RowIdentifier getSourceRow() {
				return sourceRow;
			}

			public RowIdentifier getTargetRow() {
				return targetRow;
			}
		};
	}

	/**
	 * Puts the first value the provider reads on each side into the column's result, as loaded; a
	 * side the provider reads no row of keeps its value.
	 */
	@Override
	public void load(IAtomComparisonResult table, IRowComparisonResult row, int columnIndex) throws ColumnValueLoadException {
		IColumnComparisonResult column = row.getColumnComparisonResults().get(columnIndex);
		try {
			List<Object[]> source = dataSetProvider.getSourceDataSet();
			if (!source.isEmpty() && !isCanceled()) {
				column.setSourceColumnValue(source.get(0)[0], true);
			}
			List<Object[]> target = dataSetProvider.getTargetDataSet();
			if (!target.isEmpty() && !isCanceled()) {
				column.setTargetColumnValue(target.get(0)[0], true);
			}
		} catch (Exception e) {
			throw new ColumnValueLoadException(e.getLocalizedMessage(), e);
		}
	}

	private boolean isCanceled() {
		return monitor != null && monitor.isCanceled();
	}
}
