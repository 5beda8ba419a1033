/*
 * Lays out the data comparison detail report. It first adds a one-row summary group of matched,
 * source-only, target-only and different counts. If there are rows, it then adds a per-record
 * group listing each column's source and target values. Both groups read the IDataDetailResult of
 * the first job target. fillInDetails stores jobInfo, which getSubtitle reads later, so
 * getSubtitle depends on fillInDetails having run first.
 */
package com.lanronia.change.data.export.report.builder.detail;

import com.lanronia.change.data.export.report.jobinfo.results.detail.IDataDetailResult;
import com.lanronia.change.data.export.report.jobinfo.results.model.TableRowResult;
import com.lanronia.change.report.builder.AbstractCMReportBuilder;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.CMReportTableGroup;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JasperDesign;

public class DataDetailReportBuilder extends AbstractCMReportBuilder {
	private IReportJobInfo jobInfo;
	private boolean includeMatchingOption;

	public DataDetailReportBuilder(boolean includeMatchingOption) {
		this.includeMatchingOption = includeMatchingOption;
	}

	@Override
	protected void fillInDetails(JasperDesign jasperDesign,
			Map<String, Object> params, IReportJobInfo info, Color accentColor, int chapter)
			throws JRException {
		jobInfo = info;
		
		ICMReportTableModel tableModel = new DetailSummaryTableModel(info, chapter);

		@SuppressWarnings("rawtypes")
		IDataDetailResult detailResults = (IDataDetailResult) info
				.getJobResults(info.getJobTargets()
						.get(0));
		TableRowResult tableRowResult = detailResults.getTableRowResult();
		// Heading text is the section number for the chapter plus the DIFFERENCES message bound to
		// the source and target names. The same string is passed to two of the group's parameters.
		String overview = CMReportUtil.formatSection(chapter, -1, -1)
				+ Messages.bind(Messages.DIFFERENCES, tableRowResult.getSource(),
						tableRowResult.getTarget());
		jasperDesign.addGroup(new CMReportTableGroup(jasperDesign, params,
				tableModel, overview, overview, 1, EReportTextStyle.TEXT, true, accentColor));

		ColumnRowsModel columnRowsModel = new ColumnRowsModel(includeMatchingOption);
		columnRowsModel.setTableRowResult(tableRowResult);
		// resetIterator creates the iterator, so it has to follow setTableRowResult and come
		// before any row is read.
		columnRowsModel.resetIterator();
		
		chapter++;
		// avoid creating this group if there are no rows to report on
		if (columnRowsModel.getRowCount() != 0)
			jasperDesign.addGroup(new CMColumnRowGroup(jasperDesign, params,
				columnRowsModel, 2, EReportTextStyle.TEXT, true, accentColor));

		// Rewinds the model so that reading starts at the first record again after the group has
		// been set up.
		columnRowsModel.resetIterator();
	}

	@Override
	protected LinkedHashMap<String, String> getAdditionalJobInfoProperties(
			IReportJobInfo jobInfo) {
        // This report adds no extra job information properties.
        return null;
	}

	@Override
	protected String getSubtitle() {
		@SuppressWarnings("rawtypes")
		IDataDetailResult detailResults = (IDataDetailResult) jobInfo
				.getJobResults(jobInfo.getJobTargets()
						.get(0));
		TableRowResult tableRowResult = detailResults.getTableRowResult();
		// The subtitle binds the source and target names into the DATA_COMPARISON_DETAIL_REPORT
		// message.
		return Messages.bind(Messages.DATA_COMPARISON_DETAIL_REPORT, tableRowResult
				.getSource(), tableRowResult.getTarget());
	}
}
