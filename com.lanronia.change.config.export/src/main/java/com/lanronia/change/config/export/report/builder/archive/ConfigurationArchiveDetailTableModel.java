/*
 * Supplies a two-column table for one property group of an archive result, where each row is one
 * property name and its captured value. The results object is read once in the constructor. Every
 * row-count or cell request asks it again for the group's property names, so row order follows the
 * order that list is returned in.
 */
package com.lanronia.change.config.export.report.builder.archive;

import com.lanronia.change.config.export.report.jobinfo.results.archive.IConfigurationArchiveResults;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;

public class ConfigurationArchiveDetailTableModel extends
        AbstractCMReportTableModel {
    private String groupName;
    private IConfigurationArchiveResults results;

    public ConfigurationArchiveDetailTableModel(IReportJobInfo jobInfo, String groupName) {
        this.groupName = groupName;
        // Null is passed as the source argument, the same call with null that
        // ConfigurationArchiveReportBuilder makes when it lists the groups.
        results = (IConfigurationArchiveResults)jobInfo.getJobResults(null);
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int columnIndex) {
        if(columnIndex == 0) {
            return Messages.Property;
        } 
        else  if(columnIndex == 1) {
            return Messages.Configuration_Value;
        }
        else {
            // Only indices 0 and 1 are named; any other index fails with the localized message
            // followed by the index.
            throw new RuntimeException(Messages.Column_Index_Not_Named + columnIndex);
        }
    }

    @Override
    public ICMReportTableModel.EColumnType getColumnType(int columnIndex) {
        return ICMReportTableModel.EColumnType.STRING;
    }

    @Override
    public String getLinkToSection(int rowIndex, int columnIndex) {
        return null;
    }

    @Override
    public int getRowCount() {
        return results.getPropertyNames(groupName).size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // The name is looked up before the column is checked, so an out-of-range rowIndex fails on
        // the list even when the column is also invalid.
        String propertyName = results.getPropertyNames(groupName).get(rowIndex);
        
        if(columnIndex == 0) {
            return propertyName;
        } 
        else  if(columnIndex == 1) {
            return results.getValue(groupName, propertyName);
        }
        else {
            throw new RuntimeException(Messages.Column_Index_Not_Named + columnIndex);
        }
    }

    @Override
    public boolean isLinkColumn(int columnIndex) {
        return false;
    }

}
