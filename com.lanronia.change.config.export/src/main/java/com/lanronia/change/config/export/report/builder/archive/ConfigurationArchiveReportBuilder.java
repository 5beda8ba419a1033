/*
 * Lays out the body of the archive report: one overview table listing every property group,
 * followed by one detail table per group. Both kinds of table read the job results fetched with a
 * null source. The builder titles each group section with the same formatSection arguments the
 * overview table uses for its links, so overview rows can point at the group sections. A subtitle
 * and an extra job-info entry for the captured version name complete the report.
 */
package com.lanronia.change.config.export.report.builder.archive;

import com.lanronia.change.config.export.report.jobinfo.results.archive.IConfigurationArchiveResults;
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

public class ConfigurationArchiveReportBuilder extends AbstractCMReportBuilder {

    @Override
    protected void fillInDetails(JasperDesign jasperReport,
                                 Map<String, Object> parameters,
                                 IReportJobInfo jobInfo,
                                 Color color,
                                 int baseChapter) throws JRException {
                ICMReportTableModel table = new ConfigurationArchiveSummaryTableModel(jobInfo, baseChapter);
                String subSection = CMReportUtil.formatSection(baseChapter, -1, -1) + Messages.Overview_Title;
                jasperReport.addGroup(new CMReportTableGroup(jasperReport, parameters, table, subSection, subSection, 1, EReportTextStyle.TEXT,
                                                             true, color));
                // i starts at 1 and rises once per group, so the group at zero-based list position
                // k gets section index k+1. This matches
                // ConfigurationArchiveSummaryTableModel.getLinkToSection, which adds 1 to its
                // rowIndex. For groups A and B, A is titled formatSection(baseChapter, 1, -1) +
                // "A" and B uses index 2.
                int i = 1;
                IConfigurationArchiveResults targetResults = (IConfigurationArchiveResults)jobInfo.getJobResults(null);
                // Groups are added after the overview group and in the order the list returns
                // them, so the report shows them in that order.
                for(String group : targetResults.getPropertyGroupNames()) {
                    ICMReportTableModel detailTable = new ConfigurationArchiveDetailTableModel(jobInfo, group);
                    jasperReport.addGroup(new CMReportTableGroup(jasperReport, parameters, detailTable, CMReportUtil.formatSection(baseChapter,
                                                                                                                                   i, -1)
                                                                                                      + group, CMReportUtil.formatSection(baseChapter,
                                                                                                                                          i, -1)
                                                                                                               + group, 2,
                                                                 EReportTextStyle.TEXT, true, color));
                    i++;
                }
                
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.report.builder.AbstractCMReportBuilder#getSubtitle()
     */
    @Override
    public String getSubtitle() {
        String reportSubTitle = Messages.Configuration_Achive_Report;
        return(reportSubTitle);
    }

    @Override
    protected LinkedHashMap<String, String> getAdditionalJobInfoProperties(IReportJobInfo jobInfo) {
        String archiveVersion = ((IConfigurationArchiveResults)jobInfo.getJobResults(null)).getVersionName();
        // LinkedHashMap keeps insertion order; here it holds a single entry, the captured version
        // name under its label.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(Messages.CAPTURED_VERSION, archiveVersion);
        return map;
    }

}
