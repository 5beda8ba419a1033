/*
 * Supplies the archive overview table, with one row per property group showing the group name and
 * how many properties it holds. Group names are re-read from the results on every request, so row
 * indices follow the order getPropertyGroupNames returns. The first column links to the group's
 * own section, and that link string is built from the chapter given at construction and the row
 * position.
 */
package com.lanronia.change.config.export.report.builder.archive;

import com.lanronia.change.config.export.report.jobinfo.results.archive.IConfigurationArchiveResults;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;

public class ConfigurationArchiveSummaryTableModel extends AbstractCMReportTableModel {
    private IConfigurationArchiveResults results;
    private int chapter;
    
    public ConfigurationArchiveSummaryTableModel(IReportJobInfo jobInfo, int chapter) {
        results =  (IConfigurationArchiveResults)jobInfo.getJobResults(null);
        this.chapter = chapter;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int columnIndex) {
        if(columnIndex == 0) {
            return Messages.Group;
        } 
        else  if(columnIndex == 1) {
            return Messages.Captured_Property_Count;
        }
        else {
            throw new RuntimeException(Messages.Column_Index_Not_Named + columnIndex);
        } 
    }

    @Override
    public ICMReportTableModel.EColumnType getColumnType(int columnIndex) {
        if(columnIndex == 0) {
            return ICMReportTableModel.EColumnType.STRING;
        } 
        else  if(columnIndex == 1) {
            return ICMReportTableModel.EColumnType.INTEGER;
        } 
        else {
            throw new RuntimeException(Messages.Column_Index_Not_Named + columnIndex);
        }
    }

    @Override
    public String getLinkToSection(int rowIndex, int columnIndex) {
        // Only the group column carries a link, in line with isLinkColumn. For row 0 holding group
        // "Net" in chapter 3, the link is formatSection(3, 1, -1) + "Net". That is the same string
        // ConfigurationArchiveReportBuilder uses as that group's section title when it is given
        // chapter 3.
        if(columnIndex == 0) {
            String groupName = results.getPropertyGroupNames().get(rowIndex);
            return  CMReportUtil.formatSection(chapter, rowIndex+1, -1) + groupName;
        } 
        return null;
    }

    @Override
    public int getRowCount() {
        return results.getPropertyGroupNames().size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        String groupName = results.getPropertyGroupNames().get(rowIndex);
        if(columnIndex == 0) {
            return groupName;
        } 
        else  if(columnIndex == 1) {
            // The count is the size of the group's property name list, the same list that gives
            // the group's detail table its rows.
            return results.getPropertyNames(groupName).size();
        }
        else {
            throw new RuntimeException(Messages.Column_Index_Not_Named + columnIndex);
        }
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

}
