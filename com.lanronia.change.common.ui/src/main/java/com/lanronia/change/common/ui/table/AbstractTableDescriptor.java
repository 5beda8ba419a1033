/*
 * Base table descriptor that holds the column list, comparator and minimum height returned through
 * IChangeTableDescriptor. Subclasses fill these in initDescriptor and must still provide
 * getDefaultSortColumn.
 */
package com.lanronia.change.common.ui.table;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ViewerComparator;

public abstract class AbstractTableDescriptor implements IChangeTableDescriptor {
    
    protected List<IChangeTableColumn> columns;
    protected ViewerComparator sorter;
    protected int heightHint;
    protected static final String EMPTY_HEADER = "";
    public static final int DEFAULT_HEIGHT_HINT = 300;
    
    public AbstractTableDescriptor() {
    	this.columns = new ArrayList<IChangeTableColumn>();
    	this.heightHint = AbstractTableDescriptor.DEFAULT_HEIGHT_HINT;
    	// This runs from the constructor after columns and heightHint are set, but before any
    	// subclass field initializers run. sorter stays null unless initDescriptor sets it.
    	this.initDescriptor();
    }
    
	@Override
	public List<IChangeTableColumn> getTableColumns() {
		// This returns the live list, so changes made by callers alter this descriptor.
		return this.columns;
	}

	@Override
	public ViewerComparator getTableViewerComparator() {
		return this.sorter;
	}
	
	protected abstract void initDescriptor();
	
	@Override
	public int getMinTableHeight() {
		return this.heightHint;
	}
}
