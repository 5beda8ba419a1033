package com.lanronia.change.explorer.ktable;

import com.lanronia.change.explorer.model.IChangeExplorerGroup;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellEditor;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

/**
 * Editor without a control: activating it toggles the group's expansion and recomputes the table's
 * row layout.
 */
public class GroupEditor extends KTableCellEditor {

	public GroupEditor() {
		
	}
	/**
	 * Called by the table when an editor was triggered. Instead of opening an
	 * editor control, the group's expansion state is toggled immediately.
	 * 
	 * @param table
	 *            The table behind this editor
	 * @param col
	 *            The column of the cell
	 * @param row
	 *            The row of the cell
	 * @param rect
	 *            The display rectangle of the cell
	 */
	public void open(KTable table, int col, int row, Rectangle rect) {
		m_Table = table;
		m_Model = table.getModel();

		m_Rect = rect;
		m_Row = row;
		m_Col = col;
		// Fields are set first because close reads the model, column and row. Closing at once
		// makes opening act as a toggle.
		close(true);

		m_Table.redraw();
		m_Table.layout();
	}

	public void close(boolean save) {
		IChangeExplorerGroup group = (IChangeExplorerGroup)m_Model.getContentAt(m_Col, m_Row);
		group.setExpanded(!group.isExpanded());
		
		((ChangeExplorerTableModel)m_Model).populateGroupRowIndices();
		super.close(save);
	}
	
	protected Control createControl() {
		return null;
	}
	
	public void setContent(Object content) {
		// not applicable
	}
	
	public int getActivationSignals() {
		return SINGLECLICK;
	}

}
