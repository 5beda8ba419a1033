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

    public void setContentAt(int col, int row, Object value) {
        doSetContentAt(col, row, value);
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

    /**
     * Reads the model's sizes again; the stand-in asks getInitialColumnWidth and
     * getInitialRowHeight each time it draws, so there is nothing to keep.
     */
    public void initialize() {
        // sizes are read when the table draws
    }

    /** @return whether the cell at col/row lies in the fixed header rows or columns */
    public boolean isHeaderCell(int col, int row) {
        return row < getFixedHeaderRowCount() || col < getFixedHeaderColumnCount();
    }

    /** @return the fixed columns that can be selected like normal cells: none */
    public int getFixedSelectableColumnCount() {
        return 0;
    }

    /** @return the fixed rows that can be selected like normal cells: none */
    public int getFixedSelectableRowCount() {
        return 0;
    }

    /** @return whether the user may change the width of the column */
    public boolean isColumnResizable(int col) {
        return false;
    }

    /** @return whether the user may change the height of the row */
    public boolean isRowResizable(int row) {
        return false;
    }

    public abstract Object doGetContentAt(int col, int row);

    /** @return the tooltip of the cell; none unless a model tells one */
    public String doGetTooltipAt(int col, int row) {
        return null;
    }

    /** Keeps what an editor chose for the cell; a model without editors keeps nothing. */
    public void doSetContentAt(int col, int row, Object value) {
        // nothing to keep
    }

    public abstract KTableCellEditor doGetCellEditor(int col, int row);

    public abstract KTableCellRenderer doGetCellRenderer(int col, int row);

    public abstract int doGetRowCount();

    public abstract int doGetColumnCount();

    public abstract int getInitialColumnWidth(int col);

    public abstract int getInitialRowHeight(int row);

    public abstract int getRowHeightMinimum();
}
