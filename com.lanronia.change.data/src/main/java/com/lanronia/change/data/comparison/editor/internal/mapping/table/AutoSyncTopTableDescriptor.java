/*
 * Lays out an eight-column top table for the auto-sync comparison. It has a checkbox selection
 * column, four narrow read-only status columns (validation, mapped, masking, filter), a text
 * source column, a combo-box target column and a last-inspected column. initDescriptor adds the
 * columns in the same order as the index constants, so list position equals the index each getter
 * returns, which is how the base constructor finds the source and target headers. The reported job
 * type is MIGRATION.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.table;

import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;

import org.eclipse.swt.SWT;

public class AutoSyncTopTableDescriptor extends AbstractTopTableDescriptor {
	/**
	 * These values must match the order in which initDescriptor adds the columns, because columns
	 * are found by list position; reordering one side means reordering the other.
	 */
	private static final int SELECTION_INDEX = 0;
	private static final int VALIDATION_INDEX = 1;
	private static final int MAPPED_INDEX = 2;
	private static final int MASKING_INDEX = 3;
	private static final int FILTER_INDEX = 4;
	private static final int SOURCE_INDEX = 5;
	private static final int TARGET_INDEX = 6;
	private static final int INSPECT_INDEX = 7;

	
	public AutoSyncTopTableDescriptor(String originalName, String contextName) {
		super(originalName, contextName);
	}

	@Override
	protected void initDescriptor() {
		// Only the last column gets header text here. The first seven start with an empty header.
		columns.add(new ChangeTableColumn(
				UIUtil.CellEditorType.CHECK_BOX,
				null,
				"", //$NON-NLS-1$
				27,
				false,
				SWT.CENTER,
				SELECTION_INDEX,
				true));
		
		
		columns.add(new ChangeTableColumn(
				UIUtil.CellEditorType.TEXT,
				null,
				"", //$NON-NLS-1$
				24,
				false,
				SWT.CENTER | SWT.READ_ONLY,
				VALIDATION_INDEX,
				true));

		columns.add(new ChangeTableColumn(
				UIUtil.CellEditorType.TEXT,
				null,
				"", //$NON-NLS-1$
				24,
				false,
				SWT.CENTER | SWT.READ_ONLY,
				MAPPED_INDEX, 
				true));
		
		columns.add(new ChangeTableColumn(
				UIUtil.CellEditorType.TEXT, 
				null, 
				"", //$NON-NLS-1$
				24, 
				false, 
				SWT.CENTER | SWT.READ_ONLY, 
				MASKING_INDEX,
				true));

		columns.add(new ChangeTableColumn(
				UIUtil.CellEditorType.TEXT,
				null,
				"", //$NON-NLS-1$
				24,
				false,
				SWT.CENTER | SWT.READ_ONLY, 
				FILTER_INDEX,
				true));
		
		// The source and target headers are blank at this point; the base constructor then
		// replaces them with the names it was given.
		columns.add(new ChangeTableColumn(
				UIUtil.CellEditorType.TEXT,
				null,
				"", //$NON-NLS-1$
				200,
				true, 
				SWT.READ_ONLY, 
				SOURCE_INDEX,
				true));
		
		columns.add(new ChangeTableColumn(
				UIUtil.CellEditorType.COMBO_BOX,
				null,
				"", //$NON-NLS-1$
				200,
				true, 
				SWT.READ_ONLY, 
				TARGET_INDEX,
				true));
		
		columns.add(new ChangeTableColumn(
				UIUtil.CellEditorType.TEXT,
				null, 
				Messages.MappingPageTopTableDescriptor_LastInspected, 
				150, 
				true, 
				SWT.READ_ONLY, 
				INSPECT_INDEX, 
				true));
		
		// The comparator receives this descriptor so that it can read the index getters when
		// sorting.
		sorter = new TopTableViewerComparator(this);
	}
	
	/**
	 * The masking index is not part of the abstract contract, so code that needs it must hold this
	 * concrete type.
	 */
	public int getMaskingIndex() {
		return MASKING_INDEX;
	}

	@Override
	public DataJobType getJobType() {
		return DataJobType.MIGRATION;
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
