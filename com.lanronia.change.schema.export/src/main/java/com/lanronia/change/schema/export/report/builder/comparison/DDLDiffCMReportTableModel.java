/*
 * Builds a three-column, side-by-side diff of one object's source and target DDL: source text,
 * change marker and target text. The constructor wraps both DDL strings into width-limited lines,
 * diffs the two line lists by longest common subsequence and stores the entries. Each entry
 * becomes one row, and getValueAt spreads it across the columns according to its diff type.
 */
package com.lanronia.change.schema.export.report.builder.comparison;

import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.text.EReportTextStyle;
import com.lanronia.change.report.text.util.LcsList;
import com.lanronia.change.report.text.util.LongestCommonSubsequence;
import com.lanronia.change.report.text.util.TextWrapper;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ESyncAction;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaObjectComparisonResult;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DDLDiffCMReportTableModel extends AbstractCMReportTableModel {

    /**
     * One entry per table row. The constructor always assigns it, so it is never null.
     */
    private List<LongestCommonSubsequence.DiffEntry<String>> diff;
    
    private String sourceName; 
    private String targetName;
        
    public DDLDiffCMReportTableModel(String sourceName, String targetName, ISchemaObjectComparisonResult result, int maxWidth) {
        
        // Each text column gets half the available width minus 40; for example, maxWidth 800 gives
        // columns 360 wide.
        int columnWidth = (maxWidth/2) - 40;
        
        List<String> left = TextWrapper.breakText(result.getSourceDDL(), EReportTextStyle.SQLTEXT, columnWidth);
        List<String> right = TextWrapper.breakText(result.getTargetDDL(), EReportTextStyle.SQLTEXT, columnWidth);

        // The LcsList is built for every result, but its diff is taken only for the alter-like
        // actions below.
        LcsList lcs = new LcsList(left, right); 
        
        // For any sync action other than ALTER, EXTENDEDALTER, DEPENDENCIES, INCOMPATIBLE_ALTER
        // and RECREATE, no line diff is shown. The model holds a single NONE entry with empty
        // text, so the table has exactly one blank row.
        if (result.getSyncAction() != ESyncAction.ALTER && 
            result.getSyncAction() != ESyncAction.EXTENDEDALTER &&
            result.getSyncAction() != ESyncAction.DEPENDENCIES &&
            result.getSyncAction() != ESyncAction.INCOMPATIBLE_ALTER &&
            result.getSyncAction() != ESyncAction.RECREATE) {
            
            diff = new ArrayList<LongestCommonSubsequence.DiffEntry<String>>();
            LongestCommonSubsequence.DiffEntry<String> emptyDiff = new LongestCommonSubsequence.DiffEntry<String>(
                    LongestCommonSubsequence.DiffType.NONE, ""); //$NON-NLS-1$
            diff.add(emptyDiff);
        } else {
            diff = lcs.diff(); 
        }
        this.sourceName = sourceName;
        this.targetName = targetName;
    }
    
    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int columnIndex) {
        if (columnIndex == 0) {
            return sourceName;
        } else if (columnIndex == 2) {
            return targetName;
        }
        // Every index other than 0 and 2 gets the diff column heading.
        return Messages.DIFF_COLUMN_NAME;
    }
 
    @Override
    public String getColumnFieldName(int columnIndex) {
        if (columnIndex == 2) {
            // Only the target column's field name is overridden, as "Target_" followed by its
            // heading. The other columns keep the inherited naming.
            return "Target_" + getColumnName(columnIndex);
        }
        return super.getColumnFieldName(columnIndex);
    }
    
    @Override
    public ICMReportTableModel.EColumnType getColumnType(int columnIndex) {
        return ICMReportTableModel.EColumnType.STRING;
    }

    public String getLinkToSection(int rowIndex, int columnIndex) {
        return null;
    }

    public int getRowCount() {
         return diff.size();
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        LongestCommonSubsequence.DiffEntry<String> entry = diff.get(rowIndex);
        if (columnIndex == 0) {
            // Lines removed from the source, or common to both sides, show in the source column.
            // ADD rows leave this cell empty.
            if (entry.getType() == LongestCommonSubsequence.DiffType.REMOVE
                    || entry.getType() == LongestCommonSubsequence.DiffType.NONE) {
                return entry.getValue();
            }
            return ""; //$NON-NLS-1$
        } else if (columnIndex == 2) {
            // Added lines, or lines common to both sides, show in the target column. REMOVE rows
            // leave this cell empty.
            if (entry.getType() == LongestCommonSubsequence.DiffType.ADD
                    || entry.getType() == LongestCommonSubsequence.DiffType.NONE) {
                return entry.getValue();
            }
            return ""; //$NON-NLS-1$
        } else if (columnIndex == 1) {
            // The middle column shows the marker value of the entry's diff type.
            return entry.getType().getVal();
        }
        // Column indexes outside 0..2 raise an exception whose message is formatted with the
        // offending index.
        throw new RuntimeException(MessageFormat.format(Messages.COLUMN_INDEX_ERROR, columnIndex));
    }

    public boolean isLinkColumn(int columnIndex) {
        return false;
    }
}
