/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: the renderer of fixed (header) cells, with their colour and the sort
 * arrows. */
package de.kupzog.ktable.renderers;

import de.kupzog.ktable.KTableModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public class FixedCellRenderer extends DefaultCellRenderer {

    /** The background of fixed (header) cells. */
    public static final Color COLOR_FIXEDBACKGROUND = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);

    /** A small arrow pointing up, the sign of an ascending sort. */
    public static final Image IMAGE_ARROWUP = createArrow(true);

    /** A small arrow pointing down, the sign of a descending sort. */
    public static final Image IMAGE_ARROWDOWN = createArrow(false);

    public FixedCellRenderer(int style) {
        super(style);
    }

    /** Draws every cell it is given as a fixed cell. */
    @Override
    public void drawCell(GC gc, Rectangle rect, int col, int row, Object content, boolean focus, boolean fixed,
            boolean clicked, KTableModel model) {
        super.drawCell(gc, rect, col, row, content, focus, true, clicked, model);
    }

    /** Draws a 9 by 5 pixel dark triangle on a transparent image. */
    private static Image createArrow(boolean up) {
        Display display = Display.getDefault();
        Image image = new Image(display, 9, 5);
        GC gc = new GC(image);
        gc.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        gc.fillRectangle(0, 0, 9, 5);
        gc.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
        gc.fillPolygon(up ? new int[] { 0, 4, 8, 4, 4, 0 } : new int[] { 0, 0, 8, 0, 4, 4 });
        gc.dispose();
        return image;
    }
}
