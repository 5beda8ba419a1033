/*
 * Describes the object details table as one text column built with CELL_DEFAULT_WIDTH and
 * SWT.LEFT, and makes that column the default sort column.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.details.object;

import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;

import org.eclipse.swt.SWT;

public class ObjectDetailsTableDescriptor extends AbstractTableDescriptor {

    private static final int CELL_DEFAULT_WIDTH = 180;

    @Override
    protected void initDescriptor() {
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", CELL_DEFAULT_WIDTH, true, SWT.LEFT, 0,
                true));
    }

    @Override
    public int getDefaultSortColumn() {
        // Index 0 is the only column added in initDescriptor.
        return 0;
    }
}
