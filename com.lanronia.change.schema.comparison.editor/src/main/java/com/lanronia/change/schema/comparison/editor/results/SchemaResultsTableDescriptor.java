/*
 * Describes the seven columns of the comparison results table: target, task, progress, compare
 * index, results, resolution and errors. Each column gets its title, width and alignment, and the
 * table sorts by the target column by default.
 */
package com.lanronia.change.schema.comparison.editor.results;

import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;

import org.eclipse.swt.SWT;

/**
 * Table descriptor for the schema comparison results table
 * 
 */
public class SchemaResultsTableDescriptor extends AbstractTableDescriptor {
	
	/**
	 * Widths: narrow for task, compare index and errors, default for progress and resolution, wide
	 * for target and results.
	 */
	private final static int SMALL_CELL_WIDTH = 110;
	private final static int DEFAUL_CELL_WIDTH = 120;
	private final static int BIG_CELL_WIDTH = 150;
	
	public SchemaResultsTableDescriptor() {
		super();
	}

	@Override
	protected void initDescriptor() {
		// Only the target column uses SWT.LEFT. The numbers 0 to 6 given to the columns follow the
		// same order as the columnIndex cases in SchemaComparisonResultsTableLabelProvider, so
		// reordering columns here needs a matching change there.
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTableDescriptor_TargetColumnTitle, BIG_CELL_WIDTH, true, SWT.LEFT,
				0, true));
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTableDescriptor_TaskColumnTitle, SMALL_CELL_WIDTH, true, 16392,
				1, true));
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTableDescriptor_ProgressColumnTitle, DEFAUL_CELL_WIDTH, true, 16392,
				2, true));
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTableDescriptor_CompareIndexColumnTitle, SMALL_CELL_WIDTH, true, 16392,
				3, true));
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTableDescriptor_ResultsColumnTitle, BIG_CELL_WIDTH, true, 16392,
				4, true));
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTableDescriptor_ResolutionColumnTitle, DEFAUL_CELL_WIDTH, true, 16392,
				5, true));
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.ResultsTableDescriptor_ErrorsColumnTitle, SMALL_CELL_WIDTH, true, 16392,
				6, true));
	}

	@Override
	public int getDefaultSortColumn() {
		// Index 0 is the target column.
		return 0;
	}

    /* (non-Javadoc)
     * @see com.lanronia.change.common.ui.table.AbstractTableDescriptor#getMinTableHeight()
     */
    @Override
    public int getMinTableHeight() {
        // Lower bound on the table height used by the base descriptor.
        return 100;
    }

}
