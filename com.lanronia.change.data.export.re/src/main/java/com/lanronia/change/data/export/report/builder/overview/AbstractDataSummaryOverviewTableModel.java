package com.lanronia.change.data.export.report.builder.overview;

import com.lanronia.change.data.export.report.jobinfo.results.model.DatabaseRowResult;
import com.lanronia.change.data.export.report.jobinfo.results.overview.IDataOverviewResults;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base class for reports that have a summary table with link details to
 * a section in the report.
 */
abstract class AbstractDataSummaryOverviewTableModel extends AbstractCMReportTableModel {

	/**
	 * The job results data
	 */
	protected IDataOverviewResults results;

	/**
	 * The report chapter
	 */
	protected int chapter;

	/**
	 * A map of row index to row number that excludes rows that did not complete
	 * successfully.
	 */
	protected Map<Integer, Integer> indexToRealIndex = new HashMap<Integer, Integer>();

	/**
	 * Should the model include the "Matched" option
	 */
	protected boolean includeMatchingOption;

	/**
	 * Constructor
	 * 
	 * @param jobInfo
	 *            A job info for the report.
	 * @param chapter
	 *            The report chapter
	 * @param includeMatchingOption
	 *            Include matching options in the model results.
	 */
	public AbstractDataSummaryOverviewTableModel(IReportJobInfo jobInfo, int chapter, boolean includeMatchingOption) {

		this.includeMatchingOption = includeMatchingOption;

		// Fetch the job results
		results = (IDataOverviewResults) jobInfo.getJobResults(jobInfo.getJobTargets().get(0));

		// Compute the mapping from row index to actual row index
		List<DatabaseRowResult> databaseRowResults = results.getDatabaseRowResults();
		// index counts every result row, while realIndex counts only the rows that get a details
		// section. realIndex starts at 1 to match section numbers, so results DONE, FAILED, DONE
		// map 0->1 and 2->2.
		int index = 0;
		int realIndex = 1;

		for (DatabaseRowResult dbResult : databaseRowResults) {
			if (dbResult.getProgress() == IDataOverviewResults.EDataProgress.DONE) {
				// A row gets details when its compare index is below 100, or exactly 100 when
				// matching rows are included. DataOverviewReportBuilder.fillInDetails applies the
				// same filter in the same order, so section numbers line up with the detail group
				// headers.
				if ((includeMatchingOption && dbResult.getCompareIndex() == 100)
						|| (dbResult.getCompareIndex() < 100)) {
					indexToRealIndex.put(index, realIndex++);
				}
			}

			index++;
		}

		this.chapter = chapter;
	}

	@Override
	public final String getLinkToSection(int rowIndex, int columnIndex) {
		// Get the row for the current table
		DatabaseRowResult databaseRowResult = results.getDatabaseRowResults().get(rowIndex);
		assert (databaseRowResult != null);

		// Resolve the real table index (some rows did not complete successfully
		// don't get details)
		Integer realIndex = indexToRealIndex.get(rowIndex);
		// Rows missing from the map, such as unfinished or filtered-out rows, get no link in any
		// column.
		if (realIndex != null) {
			// Make sure we're in the "name" column
			if (columnIndex == 0 || columnIndex == 1) {
				// Link to the "details" section of this source/target pair in
				// the report chapter
				String sectionName = (databaseRowResult.getSource() + " - " + databaseRowResult.getTarget()); //$NON-NLS-1$
				// This matches DatabaseRowsModel.getGroupHeader, which uses the same chapter,
				// index + 1 and "source - target" text.
				return CMReportUtil.formatSection(chapter, realIndex, -1) + sectionName;
			}
		}

		// Don't have details for this row
		return null;
	}

	/**
	 * Columns 0 and 1 are always link columns; getLinkToSection still returns null per row where
	 * no details exist.
	 */
	@Override
	public final boolean isLinkColumn(int columnIndex) {
		// Only the first two columns are links - table details
		if (columnIndex == 0 || columnIndex == 1) {
			return true;
		}

		return false;
	}
}
