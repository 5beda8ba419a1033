/*
 * Supplies the per-target group summary of a comparison, with one row per property group and
 * counts of matched, unmatched and not-found properties. Results for the target are fetched once.
 * Each count cell walks the group's property names and tallies those whose result equals the
 * requested one. The group column links to the group's section under the overview chapter, and
 * includeMatchingOption decides which groups and properties are listed, except in the matched
 * count.
 */
package com.lanronia.change.config.export.report.builder.comparison;

import com.lanronia.change.config.export.report.jobinfo.results.comparison.IConfigurationComparisonResults;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;

public class ConfigurationComparisonGroupOverviewTableModel extends
        AbstractCMReportTableModel {
    private IConfigurationComparisonResults results;
    private int overviewChapter;
    private boolean includeMatchingOption;
    
    public ConfigurationComparisonGroupOverviewTableModel(IReportJobInfo jobInfo,  IReportJobSource target, int overviewChapter, boolean includeMatchingOption) {
        this.includeMatchingOption = includeMatchingOption;
        results = (IConfigurationComparisonResults)jobInfo.getJobResults(target);
        this.overviewChapter = overviewChapter;
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public String getColumnName(int columnIndex) {
        if(columnIndex == 0) {
           return Messages.GROUP_COLUMN;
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
            // The link is formatSection(overviewChapter, rowIndex+1, -1) plus the group name, so
            // row 0 for group "Disk" under chapter 4 gives formatSection(4, 1, -1) + "Disk". The
            // group list uses includeMatchingOption, the same list that getRowCount and getValueAt
            // index.
            return CMReportUtil.formatSection(overviewChapter, rowIndex+1, -1) +results.getPropertyGroupNames(includeMatchingOption).get(rowIndex);
        } 
        else{
            return null;
        } 
    }

    @Override
    public int getRowCount() {
        return results.getPropertyGroupNames(includeMatchingOption).size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        String groupName = results.getPropertyGroupNames(includeMatchingOption).get(rowIndex);
        if(columnIndex == 0) {
            return groupName;
        } 
        else  if(columnIndex == 1) {
            // The matched column always passes true, while the unmatched and not-found columns
            // follow includeMatchingOption, so the three counts may come from different property
            // lists.
            return countResults(groupName,  IConfigurationComparisonResults.EConfigResult.MATCHED, true);
        }
        else  if(columnIndex == 2) {
            return countResults(groupName,  IConfigurationComparisonResults.EConfigResult.UNMATCHED, includeMatchingOption);
        }
        else  if(columnIndex == 3) {
            return countResults(groupName,  IConfigurationComparisonResults.EConfigResult.NOTFOUND, includeMatchingOption);
        }  
        else {
            throw new RuntimeException(Messages.COLUMN_INDEX_NOT_NAMED + columnIndex);
        }
        
    }

    /**
     * Scans every property of the group on each call, so each cell costs one pass over the group.
     * Properties p1 MATCHED, p2 NOTFOUND and p3 MATCHED give 2 for MATCHED and 1 for NOTFOUND. The
     * int is returned boxed as an Integer, which fits the INTEGER column type.
     */
    private Object countResults(String groupName, IConfigurationComparisonResults.EConfigResult result, boolean includeMatching) {
        int count = 0;
        for(String prop : results.getPropertyNames(groupName, includeMatching)) {
            if(results.getResult(groupName, prop, includeMatching) == result) {
                count++;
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
