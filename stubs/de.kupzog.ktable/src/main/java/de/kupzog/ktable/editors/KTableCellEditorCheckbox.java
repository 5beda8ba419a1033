/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: the editor of a check box cell, which turns the cell's value over when
 * the cell is clicked. */
package de.kupzog.ktable.editors;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellEditor;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

public class KTableCellEditorCheckbox extends KTableCellEditor {

    /** Sets the cell to the opposite of its value (a Boolean or its text) and closes. */
    @Override
    public void open(KTable table, int col, int row, Rectangle rect) {
        super.open(table, col, row, rect);
        Object content = m_Model.getContentAt(col, row);
        boolean checked = content != null && Boolean.parseBoolean(content.toString());
        m_Model.setContentAt(col, row, Boolean.valueOf(!checked));
        close(true);
    }

    /** A check box cell is edited in place, without a control of its own. */
    @Override
    protected Control createControl() {
        return null;
    }

    @Override
    public void setContent(Object content) {
        // the cell shows its own value
    }
}
