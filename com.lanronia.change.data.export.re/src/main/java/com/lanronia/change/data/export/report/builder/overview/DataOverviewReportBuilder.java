/*
 * Builds the body and the job-metadata block of the data overview report in one of two modes
 * chosen at construction. In comparison mode it adds a linked summary table as group 1. It then
 * adds a DatabaseRowsModel as group 2, holding one DatabaseRowModel per finished, reportable
 * result. In synchronization mode it adds a sync summary table and a detail model of
 * DatabaseTableSyncModel entries instead. Both modes read the results of the first job target
 * only, and the metadata shows either rows moved or matched and unmatched counts with percentages.
 */
package com.lanronia.change.data.export.report.builder.overview;

import com.lanronia.change.data.export.report.jobinfo.results.model.DatabaseRowResult;
import com.lanronia.change.data.export.report.jobinfo.results.overview.IDataOverviewResults;
import com.lanronia.change.report.builder.AbstractCMReportBuilder;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.CMReportTableGroup;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JasperDesign;

/**
 * Report builder for Data Overview report.
 */
public class DataOverviewReportBuilder extends AbstractCMReportBuilder {

	/**
	 * Is the "matching" option available for the model side - used by the
	 * source, target and summary section models.
	 */
	private boolean includeMatchingOption;

	/**
	 * Is this a report for Data Synchronization mode?
	 */
	private boolean isAutosync;

	/**
	 * Constructor.
	 * 
	 * @param includeMatchingOption
	 *            <code>true</code> if the matching option is included in the
	 *            model side of the comparison.
	 * @param isAutosync
	 *            Is this a report for Data Synchronization mode.
	 */
	public DataOverviewReportBuilder(boolean includeMatchingOption, boolean isAutosync) {
		this.includeMatchingOption = includeMatchingOption;
		this.isAutosync = isAutosync;

	}

	@Override
	protected void fillInDetails(JasperDesign jasperDesign, Map<String, Object> parameterMap, IReportJobInfo jobInfo, Color accentColor, int nextChapter) throws JRException {

		int chapter = nextChapter;

		// Only the first job target's results are used; an empty target list makes get(0) throw.
		IDataOverviewResults overviewResults = (IDataOverviewResults) jobInfo.getJobResults(jobInfo.getJobTargets().get(0));

		// One chapter number is shared by the summary and detail tables, so section numbers built
		// from it in both point into the same chapter.
		DatabaseRowsModel columnRowsModel = new DatabaseRowsModel(chapter);

		if (!isAutosync) {

			// Add overview table
			ICMReportTableModel tableModel = new OverviewSummaryTableModel(jobInfo, chapter, includeMatchingOption, isAutosync);
			String overviewTitle = CMReportUtil.formatSection(chapter, -1, -1) + Messages.OVERVIEW_TITLE;
			jasperDesign.addGroup(new CMReportTableGroup(jasperDesign, parameterMap, tableModel, overviewTitle, overviewTitle, 1, EReportTextStyle.TEXT, true, accentColor));

			// Generate detail report tables.
			for (DatabaseRowResult result : overviewResults.getDatabaseRowResults()) {
				if (result.getProgress() == IDataOverviewResults.EDataProgress.DONE) {
					// This is the same filter AbstractDataSummaryOverviewTableModel uses to number
					// linked rows, so the nth model added here gets section number n in its group
					// heading, matching the summary link. A compare index of 100 is kept only with
					// the matching option: 100 with the option off is skipped, while 87 is always
					// kept.
					if ((includeMatchingOption && result.getCompareIndex() == 100) || (result.getCompareIndex() < 100)) {
						DatabaseRowModel detailTableModel = new DatabaseRowModel(result);
						columnRowsModel.addColumnRow(detailTableModel);
					}
				}
			}

			// DatabaseRowsModel counts an empty model as one row, so this is zero only when no
			// result passed the filter.
			if (columnRowsModel.getRowCount() != 0) {
				jasperDesign.addGroup(new CMDatabaseTableGroup(jasperDesign, parameterMap, columnRowsModel, 2, EReportTextStyle.TEXT, true, accentColor));
			}

			// End of generate details
		} else {

			String syncTitle = CMReportUtil.formatSection(chapter, -1, -1) + Messages.SYNC_TITLE;
			ICMReportTableModel syncOverviewTableModel = new SyncOverviewTableModel(jobInfo, chapter, includeMatchingOption);
			jasperDesign.addGroup(new CMReportTableGroup(jasperDesign, parameterMap, syncOverviewTableModel, syncTitle, syncTitle, 1, EReportTextStyle.TEXT, true, accentColor));

			// Generate detail report tables.
			DatabaseTableSyncRowsModel syncRowsModel = new DatabaseTableSyncRowsModel(chapter);
			for (DatabaseRowResult result : overviewResults.getDatabaseRowResults()) {
				// Sync details take failed results as well as finished ones and apply no
				// compare-index filter.
				if (result.getProgress() == IDataOverviewResults.EDataProgress.DONE || result.getProgress() == IDataOverviewResults.EDataProgress.FAILED) {
					DatabaseTableSyncModel detailTableModel = new DatabaseTableSyncModel(result);
					syncRowsModel.addColumnRow(detailTableModel);
				}
			}

			if (syncRowsModel.getRowCount() != 0) {
				jasperDesign.addGroup(new CMDatabaseTableGroup(jasperDesign, parameterMap, syncRowsModel, 2, EReportTextStyle.TEXT, true, accentColor));
			}
		}

	}

	@Override
	protected LinkedHashMap<String, String> getAdditionalJobInfoProperties(IReportJobInfo jobInfo) {

		IDataOverviewResults overviewResults = (IDataOverviewResults) jobInfo.getJobResults(jobInfo.getJobTargets().get(0));

		LinkedHashMap<String, String> props = new LinkedHashMap<String, String>();
		if (isAutosync) {
			// Add additional data synchronization specific metadata.
			int rowsMoved = overviewResults.getRowsMoved();
			props.put(Messages.DataOverviewReportBuilder_RowsMoved, Integer.toString(rowsMoved));
		} else {
			// Add additional data comparison specific metadata.
			int rowsMatched = overviewResults.getRowsMatched();
			int rowsNotMatched = overviewResults.getRowsNotMatched();
			int rowsNumber = rowsMatched + rowsNotMatched;

			// The guard makes zero rows yield 0 instead of the NaN that a 0/0 double division
			// gives. For example, 3 matched and 1 not matched give 0.75 and 0.25, shown as 75 and
			// 25.
			Double percentMatched = rowsNumber != 0 ? (double) rowsMatched / rowsNumber : 0;
			Double percentNotMatched = rowsNumber != 0 ? (double) rowsNotMatched / rowsNumber : 0;

			NumberFormat numberFormat = NumberFormat.getInstance();
			// At most two fraction digits are shown: 1 of 3 rows gives 33.333..., formatted as
			// 33.33 with the default locale's separators.
			numberFormat.setMaximumFractionDigits(2);
			props.put(Messages.ROWS_MATCHED, Messages.bind(Messages.ROWS_MATCH_STRING, rowsMatched, numberFormat.format(percentMatched * 100)));
			props.put(Messages.ROWS_NOT_MATCHED, Messages.bind(Messages.ROWS_MATCH_STRING, rowsNotMatched, numberFormat.format(percentNotMatched * 100)));
		}
		return props;
	}

	@Override
	protected String getSubtitle() {
		return Messages.DATA_COMPARISON_REPORT;
	}

}
