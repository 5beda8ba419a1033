/*
 * Streams compared records from an AtomComparisonResultsIterator into one long two-column table,
 * loading each record lazily as its rows are requested. Each record fills colCount*2 consecutive
 * rows. At the first row of each block, populateRowModel pulls the next record, turns its column
 * comparisons into ColumnResults and wraps them in a ColumnRowModel, which getValueAt then
 * delegates to. Three additional fields drive the report: a record counter for grouping, a match
 * flag for colouring and a print flag for hiding rows. setTableRowResult and then resetIterator
 * must be called before any row is read, and rows must be requested in ascending order because the
 * iterator only moves forward.
 */
package com.lanronia.change.data.export.report.builder.detail;

import com.lanronia.change.data.export.report.jobinfo.results.model.ColumnResult;
import com.lanronia.change.data.export.report.jobinfo.results.model.ColumnRowResult;
import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.AtomComparisonResultsIterator;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;

import java.util.List;

public class ColumnRowsModel extends AbstractCMReportTableModel {
	private static final String VALUES_MATCH = "VALUES_MATCH"; //$NON-NLS-1$
	private static final String ROW_RESET = "ROW_RESET"; //$NON-NLS-1$
	private ColumnRowModel rowModel;
	private TableRowResult tableRowResult;
	/**
	 * rowRepeat and oldRowIndex stop a record from being loaded twice when the same first row of a
	 * block is read more than once. This happens, for example, when an additional field is read
	 * and then a value.
	 */
	private boolean rowRepeat;
	private int oldRowIndex = 0;
	private AtomComparisonResultsIterator iterator;
	private final boolean includeMatchingOption;
	
	public ColumnRowsModel(boolean includeMatchingOption) {
		this.includeMatchingOption = includeMatchingOption;
	}

	public void setTableRowResult(TableRowResult tableRowResult) {
		this.tableRowResult = tableRowResult;
	}

	public int getAdditionalFieldCount() {
		return 3;
	}

	public String getAdditionalFieldName(int fieldIndex) {
		switch (fieldIndex) {
		case 0:
			return ROW_RESET;
		case 1:
			return VALUES_MATCH;
		case 2:
			return "PRINT_ROW"; //$NON-NLS-1$
		default:
			return null;
		}
	}

	public EColumnType getAdditionalFieldType(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return EColumnType.INTEGER;
		case 1:
			return EColumnType.BOOLEAN;
		case 2:
			return EColumnType.BOOLEAN;
		default:
			return null;
		}
	}

	/**
	 * Additional fields can be read before any value, so a record may have to be loaded here at
	 * the first row of its block.
	 */
	public Object getAdditionalFieldValueAt(int rowIndex, int fieldIndex) {
		populateRowModel(rowIndex);

		if (rowModel != null) {
			// Locates the row within its record block. With 3 columns, count is 6. rowIndex 14
			// then gives row 2, which is column result 1, and record number 14/6+1 = 3.
			int count = tableRowResult.getColCount() * 2;
			int row = rowIndex % count;

			List<ColumnResult> columnResults = rowModel
					.getColumnRowResult().getColumnResults();
			ColumnResult columnResult = columnResults.get(row / 2);

			switch (fieldIndex) {
			case 0: // row index
				return (new Integer(rowIndex / count)).intValue() + 1;

			case 1: // matched
				return (columnResult.isMatched());

			case 2: // print
				// Prints the row if the column is part of the key, if it did not match, or in
				// every case when includeMatchingOption is set. Together with
				// usePrintWhenExpression, this hides matched non-key columns.
				if (columnResult.isPartOfComparisonKey() || includeMatchingOption || !columnResult.isMatched())
					return true;
				else
					return false;
			}
		}

		return null;
	}

	public int getColumnCount() {
		return 2;
	}

	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return Messages.COLUMN;
		case 1:
			return Messages.VALUE;

		default:
			throw new RuntimeException(Messages.bind(
					Messages.COLUMN_INDEX_NOT_NAMED, columnIndex));
		}
	}

	public EColumnType getColumnType(int columnIndex) {
		return EColumnType.STRING;
	}

	public String getLinkToSection(int rowIndex, int columnIndex) {
		return null;
	}

	public int getRowCount() {
		// Every record is assumed to have colCount columns. For example, 10 records with 3 columns
		// give 60 rows.
		return tableRowResult.getRowCount() * tableRowResult.getColCount() * 2;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		int countColumnRows = populateRowModel(rowIndex);

		// rowIndex % countColumnRows is the position inside the current record's block, which is
		// the index ColumnRowModel expects.
		if (rowModel != null)
			return rowModel.getValueAt(rowIndex % countColumnRows, columnIndex);
		else
			return null;
	}

	private int populateRowModel(int rowIndex) {
		int countColumnRows = tableRowResult.getColCount() * 2;

		// A new row index clears the guard, so the next block start can load a record.
		if (oldRowIndex != rowIndex) {
			rowRepeat = false;
		}

		// A record is loaded only at the first row of a block, only once for that row index, and
		// only while the iterator still has records.
		if (!rowRepeat && iterator.hasNext() && (rowIndex % countColumnRows) == 0) {
			ColumnRowResult columnRowResult = new ColumnRowResult();
			IRowComparisonResult rowComparisonResult = iterator.next();
			IRowComparisonResult.ComparisonResultType comparisonResultType = rowComparisonResult
					.getComparisonResultType();
			List<IColumnComparisonResult> columnComparisonResults = rowComparisonResult
					.getColumnComparisonResults();
			int colIdx = 0;

			for (IColumnComparisonResult columnComparison : columnComparisonResults) {
				Object sourceValue = columnComparison
						.getSourceColumnValueToDisplay();
				Object targetValue = columnComparison
						.getTargetColumnValueToDisplay();

				// The null marker text is substituted on every side except the one a one-sided
				// record lacks. For a RIGHT_ONLY record the source stays null and is shown as an
				// empty string; for a LEFT_ONLY record the same applies to the target.
				if (comparisonResultType != IRowComparisonResult.ComparisonResultType.RIGHT_ONLY
						&& sourceValue == null)
					sourceValue = Messages.ColumnRowsModel_NULL;
				if (comparisonResultType != IRowComparisonResult.ComparisonResultType.LEFT_ONLY
						&& targetValue == null)
					targetValue = Messages.ColumnRowsModel_NULL;

				boolean matched = columnComparison.isMatched();
				boolean partOfComparisonKey = columnComparison
						.isPartOfComparisonKey();
				// colIdx pairs each column comparison with the source and target column names at
				// the same position.
				ColumnResult columnResult = new ColumnResult(
						tableRowResult.getSourceNames()[colIdx],
						tableRowResult.getTargetNames()[colIdx],
						sourceValue != null ? sourceValue.toString() : "",  //$NON-NLS-1$
						targetValue != null ? targetValue.toString() : "",  //$NON-NLS-1$
						matched, partOfComparisonKey);

				columnRowResult.addColumnResult(columnResult);
				colIdx++;
			}

			rowModel = new ColumnRowModel(columnRowResult, includeMatchingOption);

			oldRowIndex = rowIndex;
			rowRepeat = true;
			iterator.hasNext();
		}
		
		return countColumnRows;
	}

	public boolean isLinkColumn(int columnIndex) {
		return false;
	}

	public void resetIterator() {
		// Creates a fresh iterator over the result cache and clears the loaded record and guards,
		// so reading starts again at the first record.
		iterator = new AtomComparisonResultsIterator(tableRowResult.getCacheHandler());
		rowRepeat = false;
		oldRowIndex = 0;
		rowModel = null;
	}

	public boolean usePrintWhenExpression() {
		return true;
	}
}
