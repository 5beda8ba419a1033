/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: drawing helpers of the library. */
package de.kupzog.ktable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public final class SWTX {

    public static final int ALIGN_HORIZONTAL_LEFT = 1;
    public static final int ALIGN_HORIZONTAL_CENTER = 2;
    public static final int ALIGN_HORIZONTAL_RIGHT = 4;
    public static final int ALIGN_VERTICAL_TOP = 8;
    public static final int ALIGN_VERTICAL_CENTER = 16;
    public static final int ALIGN_VERTICAL_BOTTOM = 32;

    private SWTX() {
    }

    /** @return the library's colour of that name ("bgfocus": the background of a focus cell), or null */
    public static Color getColor(String name) {
        if ("bgfocus".equals(name)) { //$NON-NLS-1$
            return Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
        }
        return null;
    }

    /**
     * Draws an image followed by a text inside the box x, y, w, h, each placed by its alignment
     * (ALIGN_* flags). Text that does not fit is cut at the box; nothing is drawn outside it.
     */
    public static void drawTextImage(GC gc, String text, int textAlign, Image image, int imageAlign, int x, int y,
            int w, int h) {
        Rectangle oldClip = gc.getClipping();
        gc.setClipping(oldClip.intersection(new Rectangle(x, y, Math.max(w, 0), Math.max(h, 0))));
        try {
            int imageWidth = 0;
            if (image != null) {
                Rectangle ib = image.getBounds();
                imageWidth = ib.width + 2;
                gc.drawImage(image, place(imageAlign, x, w, ib.width, true), place(imageAlign, y, h, ib.height, false));
            }
            if (text != null && text.length() > 0) {
                Point extent = gc.textExtent(text);
                int tx = place(textAlign, x + imageWidth, w - imageWidth, extent.x, true);
                int ty = place(textAlign, y, h, extent.y, false);
                gc.drawText(text, tx, ty, true);
            }
        } finally {
            gc.setClipping(oldClip);
        }
    }

    private static int place(int align, int start, int room, int size, boolean horizontal) {
        if (horizontal) {
            if ((align & ALIGN_HORIZONTAL_RIGHT) != 0) {
                return start + room - size;
            }
            if ((align & ALIGN_HORIZONTAL_CENTER) != 0) {
                return start + (room - size) / 2;
            }
            return start;
        }
        if ((align & ALIGN_VERTICAL_BOTTOM) != 0) {
            return start + room - size;
        }
        if ((align & ALIGN_VERTICAL_CENTER) != 0) {
            return start + (room - size) / 2;
        }
        return start;
    }
}
