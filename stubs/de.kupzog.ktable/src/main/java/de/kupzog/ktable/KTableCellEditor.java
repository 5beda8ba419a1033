/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: the editor a table opens over a cell, with the control that
 * createControl makes (an editor without a control acts at once when it opens). */
package de.kupzog.ktable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

public abstract class KTableCellEditor {

    /** Activation signal: a single click on the cell opens the editor. */
    public static final int SINGLECLICK = 1 << 2;

    protected KTable m_Table;
    protected KTableModel m_Model;
    protected Rectangle m_Rect;
    protected int m_Row;
    protected int m_Col;
    protected Control m_Control;

    /** Opens the editor's control over the cell at col/row, showing the cell's content. */
    public void open(KTable table, int col, int row, Rectangle rect) {
        m_Table = table;
        m_Model = table.getModel();
        m_Rect = rect;
        m_Row = row;
        m_Col = col;
        m_Control = createControl();
        if (m_Control != null) {
            setBounds(rect);
            setContent(m_Model.getContentAt(col, row));
            m_Control.setVisible(true);
            m_Control.setFocus();
        }
    }

    /** Closes the editor: its control goes and the table draws the cell again. */
    public void close(boolean save) {
        if (m_Control != null && !m_Control.isDisposed()) {
            m_Control.dispose();
        }
        m_Control = null;
        if (m_Table != null && m_Table.m_CellEditor == this) {
            m_Table.m_CellEditor = null;
        }
        if (m_Table != null && !m_Table.isDisposed()) {
            m_Table.redraw();
        }
    }

    /** Places the editor's control over the given area of the table. */
    public void setBounds(Rectangle rect) {
        if (m_Control != null) {
            m_Control.setBounds(rect);
        }
    }

    /** Escape closes the editor dropping the edit, Return and Tab close it keeping the edit. */
    protected void onTraverse(TraverseEvent e) {
        if (e.detail == SWT.TRAVERSE_ESCAPE) {
            close(false);
            e.doit = false;
        } else if (e.detail == SWT.TRAVERSE_RETURN || e.detail == SWT.TRAVERSE_TAB_NEXT
                || e.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
            close(true);
            e.doit = false;
        }
    }

    /** Escape closes the editor dropping the edit, Return closes it keeping the edit. */
    protected void onKeyPressed(KeyEvent e) {
        if (e.character == SWT.ESC) {
            close(false);
        } else if (e.character == SWT.CR) {
            close(true);
        }
    }

    /** @return which user actions open the editor (SINGLECLICK) */
    public int getActivationSignals() {
        return SINGLECLICK;
    }

    protected abstract Control createControl();

    public abstract void setContent(Object content);
}
