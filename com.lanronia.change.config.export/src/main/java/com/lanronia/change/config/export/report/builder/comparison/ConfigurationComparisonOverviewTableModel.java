/*
 * Supplies the top-level comparison summary, with one row per job target giving the target name
 * and its total matched, unmatched and not-found property counts across all groups. No results are
 * cached; each count cell looks up that target's own results and walks every group and property.
 * The target column links to a chapter number derived from overviewChapter and the row position.
 * includeMatchingOption filters the groups and properties counted, except for the matched total.
 */
package com.lanronia.change.config.export.report.builder.comparison;

import com.lanronia.change.config.export.report.jobinfo.results.comparison.IConfigurationComparisonResults;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;

public class ConfigurationComparisonOverviewTableModel   extends AbstractCMReportTableModel {
    private IReportJobInfo  jobInfo;
    private int overviewChapter;
    private boolean includeMatchingOption;

    public ConfigurationComparisonOverviewTableModel(IReportJobInfo jobInfo, int overviewChapter, boolean includeMatchingOption) {
        this.includeMatchingOption = includeMatchingOption;
        this.jobInfo = jobInfo;
        this.overviewChapter = overviewChapter;
    }
    
    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public String getColumnName(int columnIndex) {
        if(columnIndex == 0) {
            return Messages.TARGET_COLUMN;
        } 
        else  if(columnIndex == 1) {
            return Messages.MATCHED_COLUMN;
        }
        else  if(columnIndex == 2) {
            return Messages.UNMATCHED_COLUMN;
        }
        else  if(columnIndex == 3) {
            return Messages.NOT_FOUNT_COLUMN;
        }
        else {
            throw new RuntimeException(Messages.COLUMN_INDEX_NOT_NAMED + columnIndex);
        }
    }

    @Override
    public ICMReportTableModel.EColumnType getColumnType(int columnIndex) {
        if(columnIndex == 0) {
            return ICMReportTableModel.EColumnType.STRING;
        } 
        return ICMReportTableModel.EColumnType.INTEGER;
    }

    @Override
    public String getLinkToSection(int rowIndex, int columnIndex) {
        if(columnIndex == 0) {
            // Each target gets its own chapter: row r uses chapter overviewChapter + r + 1 with no
            // lower indices. So overviewChapter 2 and row 0 give formatSection(3, -1, -1) followed
            // by the first target's name.
            return CMReportUtil.formatSection(overviewChapter+rowIndex+1, -1, -1) + jobInfo.getJobTargets().get(rowIndex).getName();
        } 
        else{
            return null;
        } 
    }

    @Override
    public int getRowCount() {
        // Rows follow the order of jobInfo.getJobTargets(), which getValueAt, getLinkToSection and
        // countResults all index by rowIndex.
        return jobInfo.getJobTargets().size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if(columnIndex == 0) {
            return jobInfo.getJobTargets().get(rowIndex).getName();
        } 
        else  if(columnIndex == 1) {
            return countResults(rowIndex,  IConfigurationComparisonResults.EConfigResult.MATCHED, true);
        }
        else  if(columnIndex == 2) {
            return countResults(rowIndex,  IConfigurationComparisonResults.EConfigResult.UNMATCHED, includeMatchingOption);
        }
        else  if(columnIndex == 3) {
            return countResults(rowIndex,  IConfigurationComparisonResults.EConfigResult.NOTFOUND, includeMatchingOption);
        }
        else {
            throw new RuntimeException(Messages.COLUMN_INDEX_NOT_NAMED + columnIndex);
        }
    }
    
    /**
     * Fetches the results for the row's target on every call and scans all groups and their
     * properties, so each count cell costs a full pass. For example, group G1 with one MATCHED and
     * one UNMATCHED property plus G2 with one MATCHED property give MATCHED 2, UNMATCHED 1 and
     * NOTFOUND 0.
     */
    private Object countResults(int rowIndex, IConfigurationComparisonResults.EConfigResult result, boolean includeMatching) {
        int count = 0;
        IConfigurationComparisonResults results = (IConfigurationComparisonResults)jobInfo.getJobResults(jobInfo.getJobTargets().get(rowIndex));
        for(String group : results.getPropertyGroupNames(includeMatching)) {
            for(String prop : results.getPropertyNames(group, includeMatching)) {
                if(results.getResult(group, prop, includeMatching) == result) {
                    count++;
                } 
            }
        }
        return count;
    }

    @Override
    public boolean isLinkColumn(int columnIndex) {
        if(columnIndex == 0) {
            return true;
        }
        else{
            return false;
        } 
    }
    
    @Override
    public boolean dontWrapColumn(int columnIndex) {
        // Only the three count columns are kept unwrapped; the target name column uses the
        // inherited setting.
        switch(columnIndex) {
            case 1:
            case 2:
            case 3:
               return true;
            default:
                return(super.dontWrapColumn(columnIndex));
        }
    }
 
}
