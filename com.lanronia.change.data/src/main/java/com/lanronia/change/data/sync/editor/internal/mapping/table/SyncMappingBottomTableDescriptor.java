/*
 * Describes the seven columns of the sync mapping bottom table, in display order: a checkbox
 * selection column, then four narrow, centred, read-only indicator columns (validation, mapped,
 * masking, filter), then wide source and target columns, with a combo box editor on the target.
 * Each index constant is used both when the column is built and in the getter that returns it. The
 * label provider and the comparator therefore find columns by these numbers. Rows are sorted by
 * the source column by default.
 */
package com.lanronia.change.data.sync.editor.internal.mapping.table;

import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.comparison.editor.internal.mapping.table.AutoSyncBottomTableComparator;
import com.lanronia.change.data.editor.internal.mapping.table.IMappingBottomTableDescriptor;

import org.eclipse.swt.SWT;

public class SyncMappingBottomTableDescriptor extends AbstractTableDescriptor
        implements IMappingBottomTableDescriptor {
    /**
     * These positions must stay in step with the order of the add calls in initDescriptor, because
     * each column is created with its own constant.
     */
    private static final int SELECTION_INDEX = 0;
    private static final int VALIDATION_INDEX = 1;
    private static final int MAPPED_INDEX = 2;
    private static final int MASKING_INDEX = 3;
    private static final int FILTER_INDEX = 4;
    private static final int SOURCE_INDEX = 5;
    private static final int TARGET_INDEX = 6;

    public SyncMappingBottomTableDescriptor() {
        super();
    }

    /**
     * Columns are added in ascending index order, so each column's place in the list equals its
     * constant; for example, the source column is added sixth and has index 5.
     */
    protected void initDescriptor() {
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.CHECK_BOX, null, "", 27, false, //$NON-NLS-1$
                SWT.CENTER, SELECTION_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 24, false, //$NON-NLS-1$
                SWT.CENTER | SWT.READ_ONLY, VALIDATION_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 24, false, //$NON-NLS-1$
                SWT.CENTER | SWT.READ_ONLY, MAPPED_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 24, false, //$NON-NLS-1$
                SWT.CENTER | SWT.READ_ONLY, MASKING_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 24, false, //$NON-NLS-1$
                SWT.CENTER | SWT.READ_ONLY, FILTER_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 225, true, //$NON-NLS-1$
                SWT.READ_ONLY, SOURCE_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.COMBO_BOX, null, "", 225, true, //$NON-NLS-1$
                SWT.READ_ONLY, TARGET_INDEX, true));

        // The comparator is created after the columns and is handed this descriptor, so it can
        // read the index getters.
        this.sorter = new AutoSyncBottomTableComparator(this);
    }

    public int getDefaultSortColumn() {
        return SOURCE_INDEX;
    }

    @Override
    public Integer getSelectionIndex() {
        return SELECTION_INDEX;
    }

    @Override
    public Integer getSourceIndex() {
        return SOURCE_INDEX;
    }

    @Override
    public Integer getTargetIndex() {
        return TARGET_INDEX;
    }

    @Override
    public Integer getValidationIndex() {
        return VALIDATION_INDEX;
    }

    @Override
    public Integer getMappedIndex() {
        return MAPPED_INDEX;
    }

    @Override
    public Integer getFilterIndex() {
        return FILTER_INDEX;
    }

    /**
     * This getter is not on the interface, so callers must cast to this class to reach the masking
     * column, as the label provider does.
     */
    public int getMaskingIndex() {
        return MASKING_INDEX;
    }

}
