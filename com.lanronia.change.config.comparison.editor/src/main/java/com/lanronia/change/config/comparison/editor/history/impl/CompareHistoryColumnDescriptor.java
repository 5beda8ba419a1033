/*
 * Translates between table column indexes, header names and CompareHistoryColumn constants, using
 * the enum's declaration order as the index order. getColumns supplies the headers, getColumn(int)
 * and getColumnIndex convert between position and constant, and getColumn(String) resolves a
 * header back to its constant.
 */
package com.lanronia.change.config.comparison.editor.history.impl;

import com.lanronia.change.common.editor.page.history.IChangeHistoryColumn;
import com.lanronia.change.common.editor.page.history.IChangeHistoryColumnDescriptor;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import org.eclipse.core.runtime.Assert;

/**
 * Compatibility mapping from columns used to old integer-based one
 *
 */
public class CompareHistoryColumnDescriptor implements IChangeHistoryColumnDescriptor {
    
    /**
     * Filled on the first getColumns call and returned as the same array afterwards, so header
     * text reflects the messages loaded at that time.
     */
    private String[] columns = null;
    
    public String[] getColumns() {
        if(columns == null) {
            CompareHistoryColumn[] historyColumns = CompareHistoryColumn.values();
            columns = new String[historyColumns.length];
            for(int i = 0; i < historyColumns.length; i++) {
                columns[i] = historyColumns[i].getName();
            }
        }
        return columns;
    }
    
    public int getColumnIndex(IChangeHistoryColumn column)
    {
        if(column != null)
        {
            CompareHistoryColumn[] columns = CompareHistoryColumn.values();
            for(int i = 0; i < columns.length; i++)
            {
                // Matches by identity, so a column from another IChangeHistoryColumn
                // implementation, like null, yields -1.
                if(columns[i] == column)
                {
                    return i;
                }
            }
        
            return -1;
        }
        
        return -1;
    }

    public IChangeHistoryColumn getColumn(int columnIndex)
    {
        CompareHistoryColumn[] columns = CompareHistoryColumn.values();
    
        // An out-of-range index yields null, which getColumnText in the label provider turns into
        // empty text.
        if(columnIndex >= 0 && columnIndex < columns.length)
        {
            return columns[columnIndex];
        }
    
        return null;
    }

    @SuppressWarnings("nls")
    public IChangeHistoryColumn getColumn(String column)
    {
        Assert.isNotNull(column);
    
        CompareHistoryColumn[] columns = CompareHistoryColumn.values();
    
        for(CompareHistoryColumn curColumn : columns)
        {
            // Matching is against the localized header text; a name that matches no header throws
            // ETRuntimeException with the name in its message.
            if(curColumn.getName().equals(column))
            {
                return curColumn;
            }
        }
    
        throw new ETRuntimeException(
        		Messages.bind(
                        Messages.CompareHistoryColumnDescriptor_INVALID_COLUMN_EXCEPTION_MSG,
                        column));
    }

    @Override
    public IChangeHistoryColumn getDefaultSortColumn()
    {
        // History sorts by run date unless another column is chosen.
        return CompareHistoryColumn.DATE;
    }
}
