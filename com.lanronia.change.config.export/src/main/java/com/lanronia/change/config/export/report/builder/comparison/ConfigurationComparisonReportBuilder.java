/*
 * Builds the body of a configuration comparison report by adding table groups to a JasperDesign,
 * in the order they will appear. The first group is an overview table covering all targets. Then,
 * for each target of the job, it adds a group overview table followed by one detail table per
 * property group. Chapter numbers begin at nextChapter and rise by one per target, and subsection
 * numbers restart at 1 for each target. The includeMatchingOption flag is passed to every table
 * model and to the group lookup, so all tables agree on whether matched values appear.
 */
package com.lanronia.change.config.export.report.builder.comparison;

import com.lanronia.change.config.export.report.jobinfo.results.comparison.IConfigurationComparisonResults;
import com.lanronia.change.report.builder.AbstractCMReportBuilder;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.CMReportTableGroup;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JasperDesign;

@SuppressWarnings("nls")
public class ConfigurationComparisonReportBuilder extends AbstractCMReportBuilder {

	/**
	 * Set once in the constructor and shared by every table this builder creates, so a report
	 * never mixes filtered and unfiltered tables.
	 */
	private boolean includeMatchingOption;

	/**
	 * Creates a ConfigurationComparisonReportBuilder
	 *
	 * @param includeMatchingOption true if the report is intended to include
	 *                              matched values as well as unmatched values,
	 *                              false to only include unmatched values
	 */
	public ConfigurationComparisonReportBuilder(boolean includeMatchingOption) {
		this.includeMatchingOption = includeMatchingOption;
	}

	@Override
	protected void fillInDetails(JasperDesign design, Map<String, Object> params, IReportJobInfo jobInfo,
			Color accentColor, int nextChapter) throws JRException {
		// The overview keeps nextChapter itself and each target takes the next number; with
		// nextChapter 3 and two targets, the chapters are 3, 4 and 5.
		int chapter = nextChapter;

		String heading = Messages.RESULTS_GRID_TITLE;
		ICMReportTableModel targetOverviewTableModel = new ConfigurationComparisonOverviewTableModel(jobInfo, chapter,
				includeMatchingOption);
		design.addGroup(new CMReportTableGroup(design, params, targetOverviewTableModel, //
				CMReportUtil.formatSection(chapter, -1, -1) + heading, //
				CMReportUtil.formatSection(chapter, -1, -1) + heading, 1, EReportTextStyle.TEXT, true, accentColor));

		// All the property groups for a target
		for (IReportJobSource target : jobInfo.getJobTargets()) {
			// Incremented before use so the first target follows the overview's chapter instead of
			// sharing it.
			chapter++;
			String sectionHeading = Messages.TARGET_RESULTS_GRID_TITLE;
			// The job source name and the target name are passed as format arguments 0 and 1 of
			// the localized pattern.
			sectionHeading = MessageFormat.format(sectionHeading, //
					jobInfo.getJobSource().getName(), target.getName());
			ICMReportTableModel targetSummaryTableModel = new ConfigurationComparisonGroupOverviewTableModel(jobInfo,
					target, chapter, includeMatchingOption);
			design.addGroup(new CMReportTableGroup(design, params, targetSummaryTableModel, //
					CMReportUtil.formatSection(chapter, -1, -1) + sectionHeading, //
					CMReportUtil.formatSection(chapter, -1, -1) + target.getName(), 1, EReportTextStyle.TEXT, true,
					accentColor));

			// Restarts for every target, so with chapter 4 its groups are numbered (4,1), (4,2)
			// and so on.
			int subSection = 1;
			// Requires each target's results to implement IConfigurationComparisonResults; any
			// other result type makes this cast throw ClassCastException.
			IConfigurationComparisonResults targetResults = (IConfigurationComparisonResults) jobInfo
					.getJobResults(target);
			// When includeMatchingOption is false, only groups holding unmatched or not-found
			// properties are listed, so a target where everything matched gets its summary table
			// but no detail tables.
			for (String group : targetResults.getPropertyGroupNames(includeMatchingOption)) {
				String subSectionHeading = Messages.GROUP_RESULTS_GRID_TITLE;
				subSectionHeading = MessageFormat.format(subSectionHeading, group, target.getName());
				ICMReportTableModel detailTableModel = new ConfigurationComparisonGroupDetailTableModel(jobInfo, target,
						group, includeMatchingOption);
				design.addGroup(new CMReportTableGroup(design, params, detailTableModel, //
						CMReportUtil.formatSection(chapter, subSection, -1) + subSectionHeading, //
						CMReportUtil.formatSection(chapter, subSection, -1) + group, 2, EReportTextStyle.TEXT, true,
						accentColor));
				subSection++;
			}

		}
	}

	@Override
	public String getSubtitle() {
		String reportSubTitle = Messages.CONFIGURATION_COMPARISON_REPORT;
		return reportSubTitle;
	}

	@Override
	protected LinkedHashMap<String, String> getAdditionalJobInfoProperties(IReportJobInfo jobInfo) {
		// Returns null, so this report supplies no extra job info properties.
		return null;
	}

}
