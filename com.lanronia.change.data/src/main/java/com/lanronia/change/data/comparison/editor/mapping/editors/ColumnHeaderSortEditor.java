package com.lanronia.change.data.comparison.editor.mapping.editors;

import com.lanronia.change.data.comparison.editor.mapping.table.ISortableTable;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellEditor;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

/**
 * Header cell editor that sorts rather than edits; it creates no control.
 */
public class ColumnHeaderSortEditor extends KTableCellEditor{
	
	@Override
	public void open(KTable table, int col, int row, Rectangle rect) {
		m_Table = table;
		m_Model = table.getModel();
		m_Rect = rect;
		// set origin-position of the editor
		m_Row = row;

		// map the column
		if (m_Model instanceof ISortableTable){
			// Sortable models may translate the clicked column to a different index.
			m_Col = ((ISortableTable)m_Model).updateColumnValue(col);
		}
		else{
			m_Col = col;
		}

		// close the current cell editor
		close(true);

		// update the cell value
		m_Table.updateCell(m_Col, m_Row);
	}
	
	/**
	 * Closes the editor, sorting the table by the column.
	 */
	@Override
	public void close(boolean save) {
		// The selection is cleared because sorting reorders the rows.
		if(m_Model instanceof ISortableTable){			
			((ISortableTable)m_Model).sortBy(m_Col);
			m_Table.clearSelection();
		}		
		super.close(save);
		m_Table.redraw();		
	}

	public void setContent(Object content) {	
		
	}

	@Override
	public int getActivationSignals() {
		return SINGLECLICK;
	}
	
	@Override
	protected Control createControl() {
		return null;
	}

}
