/*
 * Lays out the current arrangement's groups as rows of a one-column KTable: each non-empty group
 * takes one header row, followed by its items when expanded, and one extra dummy row always ends
 * the table. populateGroupRowIndices stores each group's starting row in the group itself, and
 * getGroup, getItem and isGroupRow all map a row back through those stored indices, so they must
 * be recomputed whenever the arrangement or a group's expansion changes. The constructor
 * subscribes to the manager so that a newly selected arrangement triggers that recomputation. The
 * model also serves as a selection provider whose selection is the current row number.
 */
package com.lanronia.change.explorer.ktable;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.editor.composites.ktable.renderers.TextCellRenderer;
import com.lanronia.change.explorer.model.IChangeExplorerArrangement;
import com.lanronia.change.explorer.model.IChangeExplorerArrangementManager;
import com.lanronia.change.explorer.model.IChangeExplorerArrangementSelectionListener;
import com.lanronia.change.explorer.model.IChangeExplorerGroup;

import de.kupzog.ktable.KTableCellEditor;
import de.kupzog.ktable.KTableCellRenderer;
import de.kupzog.ktable.KTableDefaultModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class ChangeExplorerTableModel extends KTableDefaultModel implements ISelectionProvider {

	
	/**
	 * One renderer and one editor instance are shared by every cell of their kind.
	 */
	private KTableCellRenderer groupHeaderRenderer= new GroupHeaderRenderer();
	private KTableCellRenderer itemRenderer = new ItemRenderer();
	private KTableCellEditor groupEditor = new GroupEditor();	
	
	private IChangeExplorerArrangement arrangement;
	/**
	 * Counts header rows plus visible item rows, excluding the trailing dummy row.
	 */
	private int numRows = 0;
	private int currentRow = 0;
	
	private List<ISelectionChangedListener> selectionListeners = new ArrayList<ISelectionChangedListener>();
	

	private IChangeExplorerArrangementManager manager =null;
	
	public ChangeExplorerTableModel(IChangeExplorerArrangementManager manager) {
		// Only checked when assertions are enabled; a null manager otherwise fails on the next
		// line.
		assert manager != null;
		this.manager = manager;
		updateCurrentArrangement();
		
		// The listener ignores the passed arrangement and re-reads the current one from the
		// manager.
		manager.addArrangementSelectionListener(new IChangeExplorerArrangementSelectionListener() {

			public void arrangementSelected(IChangeExplorerArrangement newArrangement) {
				updateCurrentArrangement();
			}
		});
	}
	
	private void updateCurrentArrangement() {
		arrangement = manager.getCurrentArrangement();
		populateGroupRowIndices();
	}
	
	/**
	 * Example: A (2 items, expanded), B (empty), C (3 items, collapsed) gives A index 0 on rows
	 * 0-2, B and C both index 3, C's header on row 3, numRows 4 and a row count of 5. An empty
	 * group shares its index with the next group.
	 */
	public void populateGroupRowIndices() {
		int index = 0;
		final boolean sortAscending = manager.isSortAscending(); 
		for(IChangeExplorerGroup group : arrangement.getGroups()) {
			group.setTableIndex(index);
			if(!group.isEmpty()) {
				index++; // 1 for group header
				if(group.isExpanded()) {
					index += group.getItems(sortAscending).size();
				}
			}
		}
		numRows = index;		
	}
	
        
	public String doGetTooltipAt(int col, int row) {
		// Headers, the dummy row and rows that resolve to no item show no tooltip.
		if(isGroupRow(row) || getItem(row) == null || row >= doGetRowCount() -1) return "";//$NON-NLS-1$
		
		return getItem(row).getName();
	}

	public KTableCellEditor doGetCellEditor(int col, int row) {
		// The dummy-row check is needed because an empty group at the end gets an index equal to
		// numRows, which would make the dummy row look like a header.
		if(isGroupRow(row) && row < doGetRowCount() -1) {
			return groupEditor;
		}
		return null;
	}	
	
	public KTableCellRenderer doGetCellRenderer(int col, int row) {
		// the last row is a dummy row, rendered as a plain text cell
		if(row == doGetRowCount() -1) {
			// A fresh plain text renderer is created on each call for the dummy row.
			return new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, false, false);
		}
		
		if(isGroupRow(row)) {
			return groupHeaderRenderer;
		} else {
			return itemRenderer;
		}
	}
	
	/**
	 * Returns the last group, in iteration order, whose index is at or before the row; with the
	 * example above, row 3 passes A and B and ends on C, so an empty group never wins over the
	 * group sharing its index.
	 */
	private IChangeExplorerGroup getGroup(int row) {
		IChangeExplorerGroup result = null;
		Collection<? extends IChangeExplorerGroup> groups = manager.getCurrentArrangement().getGroups();
		for(IChangeExplorerGroup group : groups) {
			if(group.getTableIndex() > row) {
				break;
			} else {
				result = group;
			}
		}	
		return result;
	}
	
	/**
	 * Example: a group at index 3 and row 5 give offset 1, the group's second item; the header row
	 * gives -1 and returns null. The same sort flag used for the indices keeps offsets aligned.
	 */
	public IChangeJob getItem(int row) {
		IChangeExplorerGroup gs = getGroup(row);
		final boolean sortAscending = manager.isSortAscending();
		if(gs == null || gs.getItems(sortAscending).isEmpty() ) return null;
		if(row < doGetRowCount() -1) {
			int index = row - gs.getTableIndex() - 1;
			if(index < 0) return null;
			return gs.getItems(sortAscending).get(index);			
		}
		return null;
	}
	
	/**
	 * A row is a header exactly when it is the resolved group's starting row.
	 */
	public boolean isGroupRow(int row) {
		IChangeExplorerGroup group = getGroup(row);
		if(group != null && (row == group.getTableIndex())) {
			return true;
		}
		return false;
	}

	// -- KTableModel ---------------------------------------------------------------------------
	
	public int doGetColumnCount() {
		return 1;
	}

	public Object doGetContentAt(int col, int row) {
		// Tested before any group lookup so the dummy row never resolves to a group or item.
		if(row == doGetRowCount() -1) return ""; //$NON-NLS-1$
		
		if(isGroupRow(row)) {
			return getGroup(row);
		} else {
			return getItem(row);
		}
	}
	
	/**
	 * The dummy row is always present, so an empty arrangement still has one row.
	 */
	public int doGetRowCount() {
		// always dummy row
		return numRows + 1;
	}

	public void doSetContentAt(int col, int row, Object value) {
		// not applicable
	}
	
	public Object getContentAt(int col, int row) {
		Object obj = super.getContentAt(col, row);
		return obj;
	}
		
	// -- abstract method implementation ---------------------------------------------------------
	public int getInitialColumnWidth(int column) {
		return 10;   // set initial column width to 10 pixel.
	}

	/**
	 * Item rows, including those with no item, get their height from ItemRenderer, which also
	 * handles a null item.
	 */
	public int getInitialRowHeight(int row) {
		if(isGroupRow(row)) {
			return GroupHeaderRenderer.getHeight();
		} else {
			return ItemRenderer.getHeight(getItem(row));
		}
	}

	public int getFixedHeaderColumnCount() {
		return 0;
	}

	public int getFixedHeaderRowCount() {
		return 0;
	}

	public int getFixedSelectableColumnCount() {
		return 0;
	}

	public int getFixedSelectableRowCount() {
		// no fixed selectable rows
		return 0;
	}

	public int getRowHeightMinimum() {
		return 0;
	}

	public boolean isColumnResizable(int col) {
		return false;
	}

	public boolean isRowResizable(int row) {
		return false;
	}
	
	
	/**
	 * -- ISelectionProvider implementation ---------------------------------------------
	 * This selection provider folows the list model defined above.
	 */

	public int getCurrentRow() {
		return currentRow;
	}
	
	public void setCurrentRow(int currentRow) {
		// Clamps into 0 to numRows - 1, the last real row, so numRows 4 allows at most 3; with
		// numRows 0 any argument of -1 or more stores -1.
		if(currentRow >= numRows - 1) {
			this.currentRow = numRows - 1;
		} else if(currentRow <= 0) {
			this.currentRow = 0;
		} else {
			this.currentRow = currentRow;
		}
		// Listeners are notified even when the clamped row is unchanged.
		fireRowSelectionEvent();
	}

	private void fireRowSelectionEvent() {
		for(ISelectionChangedListener l : selectionListeners) {
			l.selectionChanged(new SelectionChangedEvent(this, getSelection()));
		}
	}
	
	
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selectionListeners.add(listener);
	}

	public ISelection getSelection() {
		// The selection holds the row number as an Integer, not the job at that row.
		return new StructuredSelection(getCurrentRow());
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionListeners.remove(listener);
	}

	public void setSelection(ISelection selection) {
		// Selections that are not structured or whose first element is not an Integer are ignored.
		if(selection instanceof IStructuredSelection
				&& ((IStructuredSelection)selection).getFirstElement() instanceof Integer) {
			Integer selectedRow = (Integer)(((IStructuredSelection)selection).getFirstElement());
			setCurrentRow(selectedRow.intValue());
		}
	}
}
