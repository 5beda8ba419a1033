/*
 * Draws validation status cells in a KTable: content whose string form is "e" shows the error
 * image, "w" shows the warning image, and anything else shows only the background. drawCell paints
 * the border lines, fills the background by focus and fixed state, then draws whatever image
 * getImage picks. getOptimalWidth uses the same lookup but falls back to the error image, so every
 * cell asks for the same width.
 */
package com.lanronia.change.data.comparison.editor.composites.ktable.renderers;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;

import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.renderers.BorderPainter;
import de.kupzog.ktable.renderers.DefaultCellRenderer;
import de.kupzog.ktable.renderers.FixedCellRenderer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public class ColumnValidationRenderer extends DefaultCellRenderer {
    // string "e" that indicates errors
    public static final String CONTAINS_ERRORS = "e";
    // string "w" that indicates warnings
    public static final String CONTAINS_WARNINGS = "w";
    // string "" that indicates no problems
    public static final String CONTAINS_NONE = "";
    private boolean showHGrid = true;
    private boolean showVGrid = true;
    private boolean showSelection = true;
    private Color hBorderColor = null;
    private Color vBorderColor = null;
    private static final int SMALL_GAP = 5;

    public ColumnValidationRenderer() {
        super(SWT.NONE);
    }

    @Override
    public void drawCell(GC gc, Rectangle rect, int col, int row,
            Object content, boolean focus, boolean fixed, boolean clicked,
            KTableModel model) {
        // Both grid flags start true and no shown code changes them, so normal cells get the light
        // shadow line and fixed cells get dark gray.
        Color borderVColor = getBorderColor(showVGrid, fixed, vBorderColor);
        Color borderHColor = getBorderColor(showHGrid, fixed, hBorderColor);
        Color textColor = getForeground();
        // The returned rectangle is the area inside the drawn lines, so the fill and image below
        // stay clear of the border.
        rect = drawDefaultSolidCellLine(gc, rect, borderVColor, borderHColor);
        gc.setForeground(textColor);
        if (focus && showSelection) {
            gc.setBackground(COLOR_BGFOCUS);
        } else {
            if (fixed) {
                gc.setBackground(FixedCellRenderer.COLOR_FIXEDBACKGROUND);
            } else {
                gc.setBackground(COLOR_BACKGROUND);
            }
        }
        gc.fillRectangle(rect);
        // Null content, the empty CONTAINS_NONE value and any other string give no image, leaving
        // just the filled background.
        Image image = getImage(content);
        // Only images are drawn
        if (image != null) {
            // The image sits SMALL_GAP - 2 = 3 pixels from the left edge and 1 pixel below the
            // top.
            gc.drawImage(image, rect.x + SMALL_GAP - 2, rect.y + 1);
        }
    }

    @Override
    public int getOptimalWidth(GC gc, int col, int row, Object content,
            boolean fixed, KTableModel model) {
        int width = 0;
        Image image = getImage(content);
        // Falling back to the error image makes cells with no problem as wide as flagged ones; for
        // example, a 16-pixel-wide image gives 16 + 5 = 21.
        if (image == null) {
            image = DataEditorImageRegistry
                    .getImage(DataEditorImageRegistry.VALIDATION_ERROR);
        }
        width += image.getBounds().width + SMALL_GAP;
        return width;
    }

    @Override
    protected Rectangle drawDefaultSolidCellLine(GC gc, Rectangle r,
            Color vBorderColor, Color hBorderColor) {
        return BorderPainter.drawDefaultSolidCellLine(gc, r, vBorderColor,
                hBorderColor);
    }

    /**
     * A hidden border takes the background color so the line vanishes. A shown border uses the
     * given color or the system light shadow for normal cells, and dark gray for fixed cells.
     */
    private Color getBorderColor(boolean showBorder, boolean fixed,
            Color borderColor) {
        Color color;
        if (showBorder) {
            if (!fixed) {
                color = borderColor != null ? borderColor : Display
                        .getDefault().getSystemColor(
                                SWT.COLOR_WIDGET_LIGHT_SHADOW);
            } else {
                color = COLOR_LINE_DARKGRAY;
            }
        } else {
            color = getBackground();
        }
        return color;
    }

    private Image getImage(Object content) {
        Image image = null;
        if (content != null) {
            String contents = content.toString();
            // The match is exact and case sensitive, so values such as "E" or " e" draw nothing.
            if (contents.equals(CONTAINS_ERRORS)) {
                image = DataEditorImageRegistry
                        .getImage(DataEditorImageRegistry.VALIDATION_ERROR);
            } else if (contents.equals(CONTAINS_WARNINGS)) {
                image = DataEditorImageRegistry
                        .getImage(DataEditorImageRegistry.VALIDATION_WARNING);
            }
        }
        return image;
    }
}
