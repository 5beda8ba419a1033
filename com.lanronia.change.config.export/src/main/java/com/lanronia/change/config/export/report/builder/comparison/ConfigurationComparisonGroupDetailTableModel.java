/*
 * Supplies the per-group detail table comparing the job source with one target. Each row is a
 * property of the group, shown with the source value, the operator, a matched/unmatched result and
 * the target value. Results are fetched once for the given target, and every call passes
 * includeMatchingOption through, so the row list and each cell come from the same filtered view.
 * The target column's header and field name both come from the target's name.
 */
package com.lanronia.change.config.export.report.builder.comparison;

import com.lanronia.change.config.export.report.jobinfo.results.comparison.IConfigurationComparisonResults;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;

public class ConfigurationComparisonGroupDetailTableModel extends AbstractCMReportTableModel {
    private String               groupName;
    private IConfigurationComparisonResults results;
    private IReportJobSource     target;
    private IReportJobInfo        jobInfo;
    private boolean includeMatchingOption;
    
    public ConfigurationComparisonGroupDetailTableModel(IReportJobInfo jobInfo, IReportJobSource target, String groupName, boolean includeMatchingOption) {
        this.includeMatchingOption = includeMatchingOption;
        this.jobInfo = jobInfo;
        this.groupName = groupName;
        this.target = target;
        results = (IConfigurationComparisonResults)jobInfo.getJobResults(target);
    }

    @Override
    public int getColumnCount() {
        return 5;
    }

    @Override
    public String getColumnName(int columnIndex) {
        if(columnIndex == 0) {
            return Messages.PROPERTY;
        } 
        else  if(columnIndex == 1) {
            // The source column is headed with the job source's name rather than a fixed label.
            return jobInfo.getJobSource().getName();
        }
        else  if(columnIndex == 2) {
            return Messages.OPERATOR;
        }
        else  if(columnIndex == 3) {
            return Messages.RESULT;
        }
        else if(columnIndex == 4) {
            return target.getName();
        }
        else {
            throw new RuntimeException(Messages.COLUMN_INDEX_NOT_NAMED + columnIndex);
        }
    }
    
    @Override
    public String getColumnFieldName(int columnIndex) {
        if(columnIndex == 4) {
            // The target column's field name is "Target_" plus the target name, so target "hostB"
            // gives "Target_hostB"; every other column uses the inherited name.
            return ("Target_" + target.getName());
        }
        else {
            return(super.getColumnFieldName(columnIndex));
        }
    }

    @Override
    public ICMReportTableModel.EColumnType getColumnType(int columnIndex) {
        // Only the result column is boolean, matching the true, false or null that getValueAt
        // returns for it.
        if(columnIndex == 3) {
            return ICMReportTableModel.EColumnType.BOOLEAN;
        } 
        return ICMReportTableModel.EColumnType.STRING;
    }

    @Override
    public String getLinkToSection(int rowIndex, int columnIndex) {
        return null;
    }
    

    @Override
    public int getRowCount() {

        return  results.getPropertyNames(groupName, includeMatchingOption).size() ;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Property names are fetched with the same includeMatchingOption as in getRowCount, so
        // rowIndex ranges over a list of the same length that getRowCount reported.
        String propertyName = results.getPropertyNames(groupName, includeMatchingOption).get(rowIndex);
        if(columnIndex == 0) {
            return propertyName;
        } 
        else  if(columnIndex == 1) {
            return results.getSourceValue(groupName, propertyName, includeMatchingOption);
        }
        else  if(columnIndex == 2) {
            return results.getOperator(groupName, propertyName, includeMatchingOption);
        }
        else  if(columnIndex == 3) {
            // MATCHED becomes true and UNMATCHED becomes false; any other result, such as
            // NOTFOUND, yields null, so the cell holds no boolean value.
            if(results.getResult(groupName, propertyName, includeMatchingOption) == IConfigurationComparisonResults.EConfigResult.MATCHED) {
                return true;
            }
            else if(results.getResult(groupName, propertyName, includeMatchingOption) == IConfigurationComparisonResults.EConfigResult.UNMATCHED) {
                return false;
            }
            else {
                return null;
            }
        }
        else  if(columnIndex == 4) {
          
            return results.getTargetValue(groupName, propertyName, includeMatchingOption);
        } 
        else {
            throw new RuntimeException(Messages.COLUMN_INDEX_NOT_NAMED + columnIndex);
        }
    }

    @Override
    public boolean isLinkColumn(int columnIndex) {
        return false;
    }
    
    @Override
    public boolean dontWrapColumn(int columnIndex) {
        // The property, operator and result columns are kept on one line, while the source and
        // target value columns use the inherited setting.
        switch(columnIndex) {
            case 0:
            case 2:
            case 3:
               return true;
            default:
                return(super.dontWrapColumn(columnIndex));
        }
    }
  

}
