/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: draws the border lines of a cell for renderers. */
package de.kupzog.ktable.renderers;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;

public final class BorderPainter {

    private BorderPainter() {
    }

    /**
     * Draws the right (vertical) and bottom (horizontal) border lines of the cell; the table hands
     * renderers the cell without its last column and row of pixels, where the lines go.
     *
     * @return the area inside the lines
     */
    public static Rectangle drawDefaultSolidCellLine(GC gc, Rectangle rect, Color vBorderColor, Color hBorderColor) {
        gc.setForeground(hBorderColor);
        gc.drawLine(rect.x, rect.y + rect.height, rect.x + rect.width, rect.y + rect.height);
        gc.setForeground(vBorderColor);
        gc.drawLine(rect.x + rect.width, rect.y, rect.x + rect.width, rect.y + rect.height);
        return new Rectangle(rect.x, rect.y, rect.width, rect.height);
    }
}
