/*
 * Supplies the single-row summary table of the detail report. It has four integer columns with the
 * counts of matched, source-only, target-only and different records, all taken from the first job
 * target's TableRowResult. The two "only in" headers are bound to the source and target job names.
 */
package com.lanronia.change.data.export.report.builder.detail;

import com.lanronia.change.data.export.report.jobinfo.results.detail.IDataDetailResult;
import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;

class DetailSummaryTableModel extends AbstractCMReportTableModel {

	private TableRowResult tableRowResult;
	private IReportJobSource jobSource;
	private IReportJobSource jobTarget;

	/**
	 * Reads the first job target and casts its results to IDataDetailResult to get the
	 * TableRowResult. The chapter argument is not read here.
	 */
	public DetailSummaryTableModel(IReportJobInfo jobInfo, int chapter) {
		jobTarget = jobInfo.getJobTargets().get(0);

		@SuppressWarnings("rawtypes")
		IDataDetailResult detailResults = (IDataDetailResult) jobInfo.getJobResults(jobTarget);
		
		jobSource = jobInfo.getJobSource();
		tableRowResult = detailResults.getTableRowResult();
	}

	public int getColumnCount() {
		return 4;
	}

	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return Messages.MATCHED;
		case 1:
			return Messages.bind(Messages.ONLY_IN, jobSource.getName());
		case 2:
			return Messages.bind(Messages.ONLY_IN, jobTarget.getName());
		case 3:
			return Messages.DIFFERENT;
			
		default:
			throw new RuntimeException(Messages.bind(
					Messages.COLUMN_INDEX_NOT_NAMED, columnIndex));
		}
	}

	@Override
	public String getColumnFieldName(int columnIndex) {
		// Column 2 gets a field name made from its header with a "Target_" prefix instead of the
		// default. Its header differs from column 1's only in the bound job name.
		if (columnIndex == 2)
			return "Target_" + getColumnName(columnIndex); //$NON-NLS-1$
		else
			return super.getColumnFieldName(columnIndex);
	}

	public EColumnType getColumnType(int columnIndex) {
		return EColumnType.INTEGER;
	}

	public String getLinkToSection(int rowIndex, int columnIndex) {
		return null;
	}

	public int getRowCount() {
		// There is always exactly one row, so rowIndex is ignored in getValueAt.
		return 1;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return tableRowResult.getMatched();
		case 1:
			return tableRowResult.getOnlyInSource();
		case 2:
			return tableRowResult.getOnlyInTarget();
		case 3:
			return tableRowResult.getDifferent();
			
		default:
			// Any index outside 0 to 3 throws.
			throw new RuntimeException(Messages.bind(
					Messages.COLUMN_INDEX_NOT_NAMED, columnIndex));
		}
	}

	public boolean isLinkColumn(int columnIndex) {
		return false;
	}
}
