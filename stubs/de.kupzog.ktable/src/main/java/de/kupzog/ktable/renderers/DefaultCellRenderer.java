/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: the base cell renderer, with its style flags, colours, font and the
 * drawing helpers its subclasses use. */
package de.kupzog.ktable.renderers;

import de.kupzog.ktable.KTableCellRenderer;
import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public class DefaultCellRenderer implements KTableCellRenderer {

    /** Style flag: the focus cell is highlighted. */
    public static final int INDICATION_FOCUS = 0x10;
    /** Style flag: the row of the focus cell is highlighted. */
    public static final int INDICATION_FOCUS_ROW = 0x20;
    /** Style flag: the cell shows a comment sign in its upper right corner. */
    public static final int INDICATION_COMMENT = 0x80;

    public static final Color COLOR_BGFOCUS = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
    public static final Color COLOR_BGROWFOCUS = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
    public static final Color COLOR_FGROWFOCUS = Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
    /** The background of normal cells. */
    public static final Color COLOR_BACKGROUND = Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
    /** The dark gray of the lines between fixed cells. */
    public static final Color COLOR_LINE_DARKGRAY = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);

    /** Draws the fixed (header) cells for the renderers that leave them to it. */
    protected static final FixedCellRenderer m_FixedRenderer = new FixedCellRenderer(0);

    protected int m_Style;

    /** The display the renderer draws on. */
    protected Display m_Display = Display.getDefault();

    private Color m_bgColor;
    private Color m_fgColor;
    private Font m_Font;
    private Font m_GCFont;

    public DefaultCellRenderer(int style) {
        m_Style = style;
    }

    public void setStyle(int style) {
        m_Style = style;
    }

    /** @return the SWTX alignment of content in the cell: left, vertically centred */
    public int getAlignment() {
        return SWTX.ALIGN_HORIZONTAL_LEFT | SWTX.ALIGN_VERTICAL_CENTER;
    }

    /** Sets the font the renderer draws its text with; null keeps the font of the GC. */
    public void setFont(Font font) {
        m_Font = font;
    }

    public Color getBackground() {
        return m_bgColor != null ? m_bgColor : Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
    }

    /** Sets the background of the cells the renderer draws; null for the list background. */
    public void setBackground(Color color) {
        m_bgColor = color;
    }

    public Color getForeground() {
        return m_fgColor != null ? m_fgColor : Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
    }

    /** Sets the renderer's font on gc, keeping the font gc had for {@link #resetFont(GC)}. */
    protected void applyFont(GC gc) {
        m_GCFont = gc.getFont();
        if (m_Font != null) {
            gc.setFont(m_Font);
        }
    }

    /** Gives gc back the font it had before {@link #applyFont(GC)}. */
    protected void resetFont(GC gc) {
        if (m_GCFont != null) {
            gc.setFont(m_GCFont);
        }
    }

    /**
     * Draws the right (vertical) and bottom (horizontal) border lines of the cell.
     *
     * @return the area inside the lines
     */
    protected Rectangle drawDefaultSolidCellLine(GC gc, Rectangle rect, Color vBorderColor, Color hBorderColor) {
        gc.setForeground(hBorderColor);
        gc.drawLine(rect.x, rect.y + rect.height, rect.x + rect.width, rect.y + rect.height);
        gc.setForeground(vBorderColor);
        gc.drawLine(rect.x + rect.width, rect.y, rect.x + rect.width, rect.y + rect.height);
        return new Rectangle(rect.x, rect.y, rect.width, rect.height);
    }

    /** Draws a small red triangle in the upper right corner of the cell. */
    protected void drawCommentSign(GC gc, Rectangle rect) {
        gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_RED));
        int right = rect.x + rect.width - 1;
        gc.fillPolygon(new int[] { right - 4, rect.y, right, rect.y, right, rect.y + 4 });
    }

    /** @return the width of the content's text with the margins drawCell leaves around it */
    public int getOptimalWidth(GC gc, int col, int row, Object content, boolean fixed, KTableModel model) {
        applyFont(gc);
        int width = gc.textExtent(content == null ? "" : content.toString()).x + 6; //$NON-NLS-1$
        resetFont(gc);
        return width;
    }

    /** Draws the content's text on the cell background; fixed cells in the header colours. */
    public void drawCell(GC gc, Rectangle rect, int col, int row, Object content, boolean focus, boolean fixed,
            boolean clicked, KTableModel model) {
        applyFont(gc);
        Color line = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
        rect = drawDefaultSolidCellLine(gc, rect, line, line);
        boolean focused = focus && (m_Style & INDICATION_FOCUS) != 0;
        gc.setBackground(focused ? COLOR_BGFOCUS : fixed
                ? Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND) : getBackground());
        gc.setForeground(getForeground());
        gc.fillRectangle(rect);
        SWTX.drawTextImage(gc, content == null ? "" : content.toString(), getAlignment(), null, getAlignment(), //$NON-NLS-1$
                rect.x + 3, rect.y + 2, rect.width - 6, rect.height - 4);
        resetFont(gc);
    }
}
