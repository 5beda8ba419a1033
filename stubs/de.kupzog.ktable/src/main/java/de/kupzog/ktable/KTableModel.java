/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: the model a table reads its cells from. Renderers are handed the model
 * of the cell they draw. */
package de.kupzog.ktable;

public interface KTableModel {

    /** @return what the cell at col/row shows */
    Object getContentAt(int col, int row);

    /** @return the tooltip of the cell at col/row; null or empty for none */
    String getTooltipAt(int col, int row);

    /** Sets what the cell at col/row holds (what an editor of the cell chose). */
    void setContentAt(int col, int row, Object value);

    /** @return the editor that a click on the cell at col/row opens, or null */
    KTableCellEditor getCellEditor(int col, int row);

    /** @return the renderer that draws the cell at col/row */
    KTableCellRenderer getCellRenderer(int col, int row);

    int getRowCount();

    int getColumnCount();

    /** @return the rows at the top that are drawn as fixed (header) cells */
    int getFixedHeaderRowCount();

    /** @return the columns at the left that are drawn as fixed (header) cells */
    int getFixedHeaderColumnCount();

    /** @return the width in pixels of the column */
    int getColumnWidth(int col);

    /** @return the height in pixels of the row */
    int getRowHeight(int row);
}
