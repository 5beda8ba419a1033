/*
 * Declares the two columns of the results summary table, both with the TEXT cell editor type and
 * SWT.LEFT. The first column is passed cellDefaultWidth (800) where the second passes 0, and the
 * default sort column is the first.
 */
package com.lanronia.change.schema.ui.editor.results.summary;

import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;

import org.eclipse.swt.SWT;

public class ResultsSummaryTableDescriptor extends AbstractTableDescriptor {

    private static int cellDefaultWidth = 800;
    
    @Override
    protected void initDescriptor() {
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, null,
                cellDefaultWidth, false, SWT.LEFT, 0, true));
        
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, null,
                0, false, SWT.LEFT, 0, true));
    }

    public int getDefaultSortColumn() {
        return 0;
    }
}
