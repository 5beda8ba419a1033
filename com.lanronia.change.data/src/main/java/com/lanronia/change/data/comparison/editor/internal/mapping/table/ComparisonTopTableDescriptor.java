/*
 * Defines the seven columns of the top mapping table for a comparison job and passes the source
 * and target server names on to AbstractTopTableDescriptor. The column layout matches the bottom
 * table except for narrower source and target columns and a final last-inspected column in place
 * of the comparison key. The sorter is a TopTableViewerComparator, which reads these positions
 * back through the int getters and checks getJobType to choose how each column is ordered.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.table;

import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;

import org.eclipse.swt.SWT;

/**
 * Comparison Top Table Descriptor.
 *
 */
public class ComparisonTopTableDescriptor extends AbstractTopTableDescriptor {

    /**
     * TopTableViewerComparator matches the sort column's data against these values through the
     * getters, so changing a value changes which ordering rule applies to that column.
     */
    private static final int SELECTION_INDEX = 0;
    private static final int VALIDATION_INDEX = 1;
    private static final int MAPPED_INDEX = 2;
    private static final int FILTER_INDEX = 3;
    private static final int SOURCE_INDEX = 4;
    private static final int TARGET_INDEX = 5;
    private static final int INSPECT_INDEX = 6;

    /**
     * Constructor
     * 
     * @param sourceName the name of the source server.
     * @param targetName the name of the target server.
     */
    public ComparisonTopTableDescriptor(String sourceName, String targetName) {
        super(sourceName, targetName);
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.table.AbstractTableDescriptor#initDescriptor()
     */
    @Override
    protected void initDescriptor() {
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.CHECK_BOX, null, "", 27,
            false, SWT.CENTER, SELECTION_INDEX, true));

        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 24,
            false, SWT.CENTER | SWT.READ_ONLY, VALIDATION_INDEX, true));

        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 24, false,
            SWT.CENTER | SWT.READ_ONLY, MAPPED_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 24, false,
            SWT.CENTER | SWT.READ_ONLY, FILTER_INDEX, true));

        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 200, true,
            SWT.READ_ONLY, SOURCE_INDEX, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.COMBO_BOX, null, "", 200, true,
            SWT.READ_ONLY, TARGET_INDEX, true));

        // This column is one of the three the comparator sorts by the label provider's text,
        // ignoring case.
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.MappingPageTopTableDescriptor_LastInspected,
            150, true, SWT.READ_ONLY, INSPECT_INDEX, true));

        sorter = new TopTableViewerComparator(this);
    }

    @Override
    public DataJobType getJobType() {
        // Because this is not MIGRATION, the comparator's masking branch is skipped without its
        // cast to AutoSyncTopTableDescriptor ever being evaluated.
        return DataJobType.COMPARISON;
    }

    @Override
    public int getFilterIndex() {
        return FILTER_INDEX;
    }

    @Override
    public int getInspectIndex() {
        return INSPECT_INDEX;
    }

    @Override
    public int getMappedIndex() {
        return MAPPED_INDEX;
    }

    @Override
    public int getSelectionIndex() {
        return SELECTION_INDEX;
    }

    @Override
    public int getSourceIndex() {
        return SOURCE_INDEX;
    }

    @Override
    public int getTargetIndex() {
        return TARGET_INDEX;
    }

    @Override
    public int getValidationIndex() {
        return VALIDATION_INDEX;
    }
}
