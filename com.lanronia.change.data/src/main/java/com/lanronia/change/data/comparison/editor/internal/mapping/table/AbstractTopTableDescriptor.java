/*
 * Defines the contract for top mapping tables: each subclass supplies fixed column indexes and a
 * job type, and construction writes the source and target header names into the columns found at
 * those indexes. Sorting defaults to the source column, and the minimum table height is a fixed
 * hint.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.table;

import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;

/**
 * This class contains everything that is common between the generic Top table,
 * and the Top tables in the specific comparison editors.
 *
 */
public abstract class AbstractTopTableDescriptor extends
		AbstractTableDescriptor {
	
	public static final int HEIGHT_HINT = 100;
	
	/**
	 * The index getters run here, during construction, so subclass overrides must not depend on
	 * their own instance fields; constants, as in the subclass shown, work.
	 */
	public AbstractTopTableDescriptor(String originalName, String contextName) {
		setNames(originalName, contextName);
	}
	
	private void setNames(String originalName, String contextName) {
		// The column list must already hold entries at the source and target indexes when this
		// runs, or get throws IndexOutOfBoundsException.
		columns.get(this.getSourceIndex()).setColumnName(originalName);
		columns.get(this.getTargetIndex()).setColumnName(contextName);		
	}
	
	public abstract int getSelectionIndex();
	public abstract int getValidationIndex(); 
	public abstract int getSourceIndex();
	public abstract int getTargetIndex();
	public abstract int getInspectIndex();
	public abstract int getMappedIndex();
	public abstract int getFilterIndex();
	public abstract DataJobType getJobType();
	
	public int getDefaultSortColumn() {
		return getSourceIndex();
	}
	
	public int getMinTableHeight() {
		return HEIGHT_HINT;
	}
}
