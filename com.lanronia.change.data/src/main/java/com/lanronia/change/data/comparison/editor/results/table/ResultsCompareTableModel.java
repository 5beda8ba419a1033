/*
 * Table model for comparison jobs: it adds a compare-index column, a "view results" link in the
 * result column and sorting by compare index to the base results model. The base constructor calls
 * the createRowDescriptor and createDatabaseRow overrides, then this constructor measures the link
 * width with the base's GC. Content, renderers, hover and clicks all pass through the overridden
 * hooks, which handle the compare column and the view link and hand every other case to the base
 * class.
 */
package com.lanronia.change.data.comparison.editor.results.table;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ImageTextRenderer;
import com.lanronia.change.data.comparison.editor.results.IViewListener;
import com.lanronia.change.data.comparison.editor.results.Messages;
import com.lanronia.change.data.comparison.editor.results.rows.ComparisonDatabaseRow;
import com.lanronia.change.data.comparison.editor.results.rows.ComparisonRowDescriptor;
import com.lanronia.change.data.comparison.editor.results.rows.IDatabaseRow;
import com.lanronia.change.data.comparison.editor.results.rows.IDatabaseRowDescriptor;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellRenderer;

import org.eclipse.swt.graphics.Point;

public class ResultsCompareTableModel extends
		ResultsDatabasesTableModel<IDataComparisonResult, IAtomContainerComparisonResult> {

	/** Holds the size of the view results link */
	private int viewLinkSize;

	public ResultsCompareTableModel(KTable table, IDataComparisonResult results,
			IViewListener<IAtomContainerComparisonResult> viewResultsListener) {
		super(table, results, viewResultsListener);
		init();
	}

	/**
	 * The GC exists only when the base constructor got non-null results; without it viewLinkSize
	 * stays 0 and overLink never reports the view link.
	 */
	private void init() {
		if (gc != null) {
			// Link width is the label's text width plus the icon width plus 5 pixels of spacing.
			viewLinkSize = gc.stringExtent(Messages.ResultsDatabasesTableModel_ViewResults).x
					+ DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_EYEGLASS).getImageData().width
					+ 5;
		}
	}

	/**
	 * Get the results cell content.
	 * 
	 * @param row
	 * @return String
	 */
	@Override
	protected String getColumnResultString(IDatabaseRow row) {
		String result = "";
		result = super.getColumnResultString(row);
		// The base error text wins; a row with no errors and no result keeps the empty string, so
		// only rows with a result show the view label.
		if ((result != null && !result.equals("")) || !row.getResult()) {
			return result;
		}
		return Messages.ResultsDatabasesTableModel_ViewResults;
	}

	/**
	 * getResultCellRender
	 * 
	 * @param col
	 *            Integer
	 * @param row
	 *            Integer
	 * @param rowIndex
	 *            Integer
	 * @return KTableCellRenderer
	 */
	@Override
	protected KTableCellRenderer getResultCellRender(Integer col, Integer row, Integer rowIndex) {
		KTableCellRenderer render = super.getResultCellRender(col, row, rowIndex);
		// The base renderer, the eyeglass for error rows, takes precedence; the eyeglass is added
		// here only for rows with a result and a valid index.
		if (render == null && rows.size() > rowIndex && rowIndex > -1) {
			if (rows.get(rowIndex).getResult()) {
				return new ImageTextRenderer(0, DataEditorImageRegistry
						.getImage(DataEditorImageRegistry.ICON_EYEGLASS), true, true, true);
			}
		}
		return render;
	}

	/**
	 * getContentAt
	 * 
	 * @param col
	 *            int
	 * @param row
	 *            int
	 * @return Object
	 */
	@Override
	public Object doGetContentAt(int col, int row) {
		if (row > -1) {
			// Only the compare column is handled here; every other column, and negative rows, fall
			// through to the base content.
			if (col == ((ComparisonRowDescriptor) rowDescriptor).getColumnCompareIndex()) {
				int rowIndex = row - getFixedHeaderRowCount();
				boolean inRange = rows.size() > rowIndex;

				if (isHeaderCell(col, row)) {
					return ComparisonDatabaseRow.HEADER_INDEX;
				}
				if (inRange) {
					return getColumnIndexString(rows.get(rowIndex));
				}
			}
		}

		return super.doGetContentAt(col, row);
	}

	/**
	 * Returns the column index string based on status and result.
	 * 
	 * @param row
	 * @return String
	 */
	private String getColumnIndexString(IDatabaseRow row) {
		ComparisonDatabaseRow compareRow = (ComparisonDatabaseRow) row;
		// Cancelled rows show an empty compare cell, matching the empty status cell in the base
		// model.
		if (row.getResultObject().isCancelled()) {
			return "";
		}
		return compareRow.getCompareIndex();

	}

	@Override
	protected boolean overLink(Point cell, int x, int y) {
		int row = cell.y;
		int col = cell.x;
		int rowIndex = row - getFixedHeaderRowCount();

		// With one header row, row <= rows.size() keeps rowIndex inside the list.
		if (col == rowDescriptor.getColumnResultIndex() && rowIndex >= 0 && row <= rows.size()) {
			if (rows.get(rowIndex).getResult()) { // view results icon
				// The mouse x becomes cell-relative: with the cell at x 200, a mouse at 250 gives
				// 50, which is inside the link when viewLinkSize is 80.
				x = x - table.getCellRect(col, row).x;
				if (x > 1 && x < 1 + viewLinkSize) { // in viewlink range
					return true;
				}

			}
		}
		// Otherwise the base checks for the error link; on a click, clickCell asks isErrorLink
		// first, so any row with errors opens the error dialog.
		return super.overLink(cell, x, y);

	}

	@Override
	protected IDatabaseRow createDatabaseRow(IAtomContainerResult<?> result) {
		// The cast assumes every container result of a comparison job is a comparison result.
		IAtomContainerComparisonResult compResult = (IAtomContainerComparisonResult) result;
		return new ComparisonDatabaseRow(result, compResult.getResolveState());
	}

	@Override
	public KTableCellRenderer doGetCellRenderer(int col, int row) {
		if (row > -1) {
			int rowIndex = row - getFixedHeaderRowCount();
			ComparisonRowDescriptor desc = (ComparisonRowDescriptor) rowDescriptor;
			if (col == desc.getColumnCompareIndex() && !isHeaderCell(col, row)) {
				// Icons appear only once the row has tables and progress is 100; other cells fall
				// back to the base text or sort-arrow renderers.
				if (rows.size() > rowIndex && rowIndex > -1 && rows.get(rowIndex).hasTables()
						&& rows.get(rowIndex).getProgress() == 100) {

					// A compare index of exactly 100 shows the check icon; any other value shows
					// the alert icon.
					if (rows.get(rowIndex).getResultObject().getCompareIndex() == 100) {
						return new ImageTextRenderer(0, DataEditorImageRegistry
								.getImage(DataEditorImageRegistry.ICON_ROUNDCHECK), true, true, false);

					} else {
						return new ImageTextRenderer(0, DataEditorImageRegistry
								.getImage(DataEditorImageRegistry.ICON_ALERT), true, true, false);

					}
				}
			}
		}
		return super.doGetCellRenderer(col, row);
	}

	@Override
	protected IDatabaseRowDescriptor createRowDescriptor() {
		return new ComparisonRowDescriptor();
	}

	/**
	 * Compares two rows based upon the column that has been set for sorting
	 * (using the setSortColumn method).
	 * 
	 * @param o1
	 *            the first row
	 * @param o2
	 *            the second row
	 * @return 0 if the rows are equal for the sort column, a positive number
	 *         if the first row is greater, a negative number if it is less.
	 */
	@Override
	protected int compareRows(IDatabaseRow o1, IDatabaseRow o2) {
		if (sortColumnIndex == ((ComparisonRowDescriptor) rowDescriptor).getColumnCompareIndex()) {
			Boolean noneO1 = o1.getResultObject().isCancelled() || !o1.hasTables();
			Boolean noneO2 = o2.getResultObject().isCancelled() || !o2.hasTables();

			// A row with no comparison, being cancelled or having no tables, sorts first in
			// ascending order: false.compareTo(true) gives -1 when only o2 lacks one. Two such
			// rows compare as equal.
			if (noneO1 || noneO2) {
				return noneO2.compareTo(noneO1);
			} else { // unfinished rows sort as -1
				Integer o1Index = o1.getProgress() < 100 ? -1 : o1.getResultObject().getCompareIndex();
				Integer o2Index = o2.getProgress() < 100 ? -1 : o2.getResultObject().getCompareIndex();

				return o1Index.compareTo(o2Index);

			}
		} else {
			return super.compareRows(o1, o2);
		}
	}
}
