/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: draws one cell of a table. */
package de.kupzog.ktable;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public interface KTableCellRenderer {

    /**
     * Draws the cell at col/row with the given content into rect.
     *
     * @param focus the cell has the focus
     * @param fixed the cell is a fixed (header) cell
     * @param clicked the cell is being clicked
     */
    void drawCell(GC gc, Rectangle rect, int col, int row, Object content, boolean focus, boolean fixed,
            boolean clicked, KTableModel model);

    /** @return the width in pixels the cell at col/row needs to show its content */
    int getOptimalWidth(GC gc, int col, int row, Object content, boolean fixed, KTableModel model);
}
