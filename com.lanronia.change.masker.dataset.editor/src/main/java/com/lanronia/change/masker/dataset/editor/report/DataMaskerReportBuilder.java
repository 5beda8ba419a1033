/*
 * Lays out the data-masking sections of a Jasper report design. fillInDetails adds two groups
 * under the chapter it is given: an overview table from MaskerResultsTableModel, then a table with
 * one row built from the first target's DataMaskerResult. getAdditionalJobInfoProperties adds the
 * count of table mappings, and getSubtitle names the report.
 */
package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.report.builder.AbstractCMReportBuilder;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.CMReportTableGroup;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobResult;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JasperDesign;

public class DataMaskerReportBuilder extends AbstractCMReportBuilder {

	@Override
	protected void fillInDetails(JasperDesign design, Map<String, Object> params, IReportJobInfo jobInfo,
			Color accentColor, int nextChapter) throws JRException {		
		
		int chapter = nextChapter;
		ICMReportTableModel tableModel = new MaskerResultsTableModel(jobInfo, chapter);
		// The heading is the chapter number as formatted by CMReportUtil, followed by the overview
		// title, and it is passed as both title arguments.
		String overviewTitle = CMReportUtil.formatSection(chapter, -1, -1) + Messages.OVERVIEW_TITLE;
		design.addGroup(new CMReportTableGroup(design, params, tableModel, overviewTitle, overviewTitle, 1, EReportTextStyle.TEXT, true, accentColor));
		
		//TODO: handle map of IReportJobResult
		DataMaskerResult result = (DataMaskerResult) jobInfo.getJobResults(jobInfo.getJobTargets().get(0));
		TableRowsModel tablesRowModel = new TableRowsModel(chapter);
		TableRowModel rowModel = new TableRowModel(result);
		tablesRowModel.addColumnRow(rowModel);
		design.addGroup(new MaskerTableGroup(design, params, tablesRowModel, 2, EReportTextStyle.TEXT, true, accentColor));
	}

	@Override
	protected LinkedHashMap<String, String> getAdditionalJobInfoProperties(IReportJobInfo jobInfo) {
		IReportJobResult result = jobInfo.getJobResults(jobInfo.getJobTargets().get(0));
		// LinkedHashMap keeps the properties in insertion order.
		LinkedHashMap<String, String> props = new LinkedHashMap<String, String>(); 
		// A result of another type, or null, leaves the map empty; with three table mappings the
		// value is "3".
		if ( result instanceof DataMaskerResult) {
			int size = ((DataMaskerResult) result).getTaskMapping().size();
			props.put(Messages.Number_OfTables_Extracted, "" + size); 
		}
		return props;
	}

	@Override
	protected String getSubtitle() {
		return Messages.DATA_Masker_Report;
	}

}
