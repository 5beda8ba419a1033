/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: the base of table models. The table asks the public methods; they
 * hand the questions to the do... methods and initial sizes a subclass answers. */
package de.kupzog.ktable;

public abstract class KTableDefaultModel implements KTableModel {

    public Object getContentAt(int col, int row) {
        return doGetContentAt(col, row);
    }

    public String getTooltipAt(int col, int row) {
        return doGetTooltipAt(col, row);
    }

    public KTableCellEditor getCellEditor(int col, int row) {
        return doGetCellEditor(col, row);
    }

    public KTableCellRenderer getCellRenderer(int col, int row) {
        return doGetCellRenderer(col, row);
    }

    public int getRowCount() {
        return doGetRowCount();
    }

    public int getColumnCount() {
        return doGetColumnCount();
    }

    public int getColumnWidth(int col) {
        return getInitialColumnWidth(col);
    }

    /** A row is never lower than the model's minimum row height. */
    public int getRowHeight(int row) {
        return Math.max(getRowHeightMinimum(), getInitialRowHeight(row));
    }

    public abstract Object doGetContentAt(int col, int row);

    public abstract String doGetTooltipAt(int col, int row);

    public abstract KTableCellEditor doGetCellEditor(int col, int row);

    public abstract KTableCellRenderer doGetCellRenderer(int col, int row);

    public abstract int doGetRowCount();

    public abstract int doGetColumnCount();

    public abstract int getInitialColumnWidth(int col);

    public abstract int getInitialRowHeight(int row);

    public abstract int getRowHeightMinimum();
}
