/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: the renderer of fixed (header) cells. */
package de.kupzog.ktable.renderers;

import de.kupzog.ktable.KTableModel;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public class FixedCellRenderer extends DefaultCellRenderer {

    public FixedCellRenderer(int style) {
        super(style);
    }

    /** Draws every cell it is given as a fixed cell. */
    @Override
    public void drawCell(GC gc, Rectangle rect, int col, int row, Object content, boolean focus, boolean fixed,
            boolean clicked, KTableModel model) {
        super.drawCell(gc, rect, col, row, content, focus, true, clicked, model);
    }
}
