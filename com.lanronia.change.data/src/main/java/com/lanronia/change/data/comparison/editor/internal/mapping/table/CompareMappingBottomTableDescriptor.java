/*
 * Defines the seven columns of the bottom mapping table in a comparison editor and exposes each
 * column's position through the getters that IMappingBottomTableDescriptor requires.
 * initDescriptor adds the columns in order: a check-box selection column, three narrow centred
 * read-only text columns (validation, mapped and filter), a source text column, a target combo-box
 * column and a comparison-key column. It then installs a BaseTableViewerComparator built on this
 * descriptor. The default sort column is the source column.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.table;

import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.editor.internal.mapping.table.IMappingBottomTableDescriptor;

import org.eclipse.swt.SWT;

/**
 * Comparison Bottom Table Descriptor.
 *
 */
public class CompareMappingBottomTableDescriptor extends AbstractTableDescriptor implements IMappingBottomTableDescriptor {

    /**
     * These are the column positions. The columns are added in the same ascending order, 0 to 6,
     * and each value is also passed to its ChangeTableColumn and returned by a getter, so all
     * three must change together.
     */
    private static final int SELECTION_INDEX = 0;
    private static final int VALIDATION_INDEX = 1;
    private static final int MAPPED_INDEX = 2;
    private static final int FILTER_INDEX = 3;
    private static final int SOURCE_INDEX = 4;
    private static final int TARGET_INDEX = 5;
    private static final int COMPARISON_KEY_INDEX = 6;

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.table.AbstractTableDescriptor#initDescriptor()
     */
    @Override
    protected void initDescriptor() {
        // Only the selection column uses a check box and only the target column a combo box; every
        // other column is a text cell.
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.CHECK_BOX, null, "", 27,
            false, SWT.CENTER, SELECTION_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 24,
            false, SWT.CENTER | SWT.READ_ONLY, VALIDATION_INDEX, true));

        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 24, false,
            SWT.CENTER | SWT.READ_ONLY, MAPPED_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 24, false,
            SWT.CENTER | SWT.READ_ONLY, FILTER_INDEX, true));

        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 225, true,
            SWT.READ_ONLY, SOURCE_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.COMBO_BOX, null, "", 225, true,
            SWT.READ_ONLY, TARGET_INDEX, true));

        // Only this column takes a header from Messages; every other column passes an empty
        // string.
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.MappingPageBottomTableDescriptor_ComparisonKey, 100,
            true, SWT.READ_ONLY, COMPARISON_KEY_INDEX, true));

        sorter = new BaseTableViewerComparator(this);
    }

    @Override
    public int getDefaultSortColumn() {
        return SOURCE_INDEX; //Default sort to source column
    }

    @Override
    public Integer getSelectionIndex() {
        return Integer.valueOf(SELECTION_INDEX);
    }

    @Override
    public Integer getSourceIndex() {
        return Integer.valueOf(SOURCE_INDEX);
    }

    @Override
    public Integer getTargetIndex() {
        return Integer.valueOf(TARGET_INDEX);
    }

    @Override
    public Integer getValidationIndex() {
        return Integer.valueOf(VALIDATION_INDEX);
    }

    @Override
    public Integer getMappedIndex() {
        return Integer.valueOf(MAPPED_INDEX);
    }

    /**
     * Unlike the other getters this one overrides nothing, because the comparison-key column
     * exists only in this descriptor.
     */
    public Integer getComparisonKeyIndex() {
        return Integer.valueOf(COMPARISON_KEY_INDEX);
    }

    @Override
    public Integer getFilterIndex() {
        return Integer.valueOf(FILTER_INDEX);
    }
}
