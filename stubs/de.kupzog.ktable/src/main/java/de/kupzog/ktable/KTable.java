/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: a canvas that draws the cells of its model row by row with the model's
 * renderers and scrolls vertically. A click selects the cell (its whole row with
 * SWT.FULL_SELECTION), tells the cell selection listeners and opens the cell's editor; hovering
 * shows the cell's tooltip. */
package de.kupzog.ktable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ScrollBar;

public class KTable extends Canvas {

    /** Style bit: the last column takes the width that the others leave. */
    private static final int FILL_WITH_LASTCOL = 1 << 17;

    private KTableModel m_Model;

    private int m_SelectedCol = -1;

    private int m_SelectedRow = -1;

    /** Where the last drawn row ends, for drawBottomSpace. */
    private int m_RowsBottom;

    private final List<KTableCellSelectionListener> m_CellSelectionListeners = new ArrayList<KTableCellSelectionListener>();

    /** Cells selected besides the clicked one (setSelection with several cells). */
    private final Set<Point> m_SelectedCells = new LinkedHashSet<Point>();

    /** The display the table draws on. */
    protected Display m_Display;

    /** The editor that the last click opened, while it is open. */
    protected KTableCellEditor m_CellEditor;

    public KTable(Composite parent, int style) {
        super(parent, style | SWT.DOUBLE_BUFFERED);
        m_Display = parent.getDisplay();
        addListener(SWT.Paint, e -> paint(e.gc));
        addListener(SWT.MouseDown, this::mouseDown);
        addListener(SWT.MouseHover, this::showTooltip);
        addListener(SWT.Resize, e -> redraw());
        ScrollBar bar = getVerticalBar();
        if (bar != null) {
            bar.addListener(SWT.Selection, e -> redraw());
        }
    }

    public void setModel(KTableModel model) {
        m_Model = model;
        m_SelectedCol = -1;
        m_SelectedRow = -1;
        m_SelectedCells.clear();
        redraw();
    }

    public KTableModel getModel() {
        return m_Model;
    }

    public void addCellSelectionListener(KTableCellSelectionListener listener) {
        m_CellSelectionListeners.add(listener);
    }

    /**
     * @return the column (x) and row (y) of the cell at the point of the table, or -1/-1 where no
     *         cell is
     */
    public Point getCellForCoordinates(int x, int y) {
        if (m_Model == null || x < 0) {
            return new Point(-1, -1);
        }
        int row = -1;
        int top = -getScrollOffset();
        for (int r = 0; r < m_Model.getRowCount(); r++) {
            int height = m_Model.getRowHeight(r);
            if (y >= top && y < top + height) {
                row = r;
                break;
            }
            top += height;
        }
        int col = -1;
        int left = 0;
        int width = getClientArea().width;
        for (int c = 0; c < m_Model.getColumnCount(); c++) {
            int w = getColumnWidth(c, width);
            if (x >= left && x < left + w) {
                col = c;
                break;
            }
            left += w;
        }
        if (row < 0 || col < 0) {
            return new Point(-1, -1);
        }
        return new Point(col, row);
    }

    /**
     * Selects the cell (with SWT.FULL_SELECTION its row); with scroll, the table scrolls until the
     * row shows. The cell selection listeners are not told.
     */
    public void setSelection(int col, int row, boolean scroll) {
        m_SelectedCol = col;
        m_SelectedRow = row;
        ScrollBar bar = getVerticalBar();
        if (scroll && bar != null && m_Model != null && row >= 0 && row < m_Model.getRowCount()) {
            updateScrollBar();
            int top = 0;
            for (int r = 0; r < row; r++) {
                top += m_Model.getRowHeight(r);
            }
            int bottom = top + m_Model.getRowHeight(row);
            int visible = getClientArea().height;
            if (top < bar.getSelection()) {
                bar.setSelection(top);
            } else if (bottom > bar.getSelection() + visible) {
                bar.setSelection(bottom - visible);
            }
        }
        redraw();
    }

    /** @return the selected rows, in ascending order; empty when nothing is selected */
    public int[] getRowSelection() {
        Set<Integer> rows = new TreeSet<Integer>();
        if (m_SelectedRow >= 0) {
            rows.add(m_SelectedRow);
        }
        for (Point cell : m_SelectedCells) {
            rows.add(cell.y);
        }
        int[] result = new int[rows.size()];
        int i = 0;
        for (Integer row : rows) {
            result[i++] = row;
        }
        return result;
    }

    /**
     * Adds the cells (x column, y row) to the selection; with scroll, the table scrolls until the
     * first of them shows. The cell selection listeners are not told.
     */
    public void setSelection(Point[] cells, boolean scroll) {
        for (Point cell : cells) {
            m_SelectedCells.add(new Point(cell.x, cell.y));
        }
        if (scroll && cells.length > 0) {
            scroll(cells[0].x, cells[0].y);
        }
        redraw();
    }

    /** Selects nothing. */
    public void clearSelection() {
        m_SelectedCol = -1;
        m_SelectedRow = -1;
        m_SelectedCells.clear();
        redraw();
    }

    /** Scrolls the table so that the row of the cell at col/row is the first one shown. */
    public void scroll(int col, int row) {
        ScrollBar bar = getVerticalBar();
        if (bar == null || m_Model == null || row < 0) {
            return;
        }
        updateScrollBar();
        int top = 0;
        for (int r = 0; r < row && r < m_Model.getRowCount(); r++) {
            top += m_Model.getRowHeight(r);
        }
        bar.setSelection(top);
        redraw();
    }

    /**
     * @return the cells that show below the fixed header rows, as the library gives them: x/y the
     *         first column and row shown, width/height how many columns and rows show (a row cut
     *         at the bottom counts)
     */
    public Rectangle getVisibleCells() {
        if (m_Model == null) {
            return new Rectangle(0, 0, 0, 0);
        }
        Rectangle area = getClientArea();
        int firstRow = -1;
        int rowCount = 0;
        int top = -getScrollOffset();
        for (int r = 0; r < m_Model.getRowCount() && top < area.height; r++) {
            int height = m_Model.getRowHeight(r);
            if (top + height > 0 && r >= m_Model.getFixedHeaderRowCount()) {
                if (firstRow < 0) {
                    firstRow = r;
                }
                rowCount++;
            }
            top += height;
        }
        int colCount = 0;
        int left = 0;
        for (int c = 0; c < m_Model.getColumnCount() && left < area.width; c++) {
            left += getColumnWidth(c, area.width);
            colCount++;
        }
        return new Rectangle(0, Math.max(firstRow, 0), colCount, rowCount);
    }

    /** Draws the cells of numOfCols columns and numOfRows rows from col/row again. */
    public void redraw(int col, int row, int numOfCols, int numOfRows) {
        if (m_Model == null || numOfCols <= 0 || numOfRows <= 0) {
            return;
        }
        Rectangle first = getCellRect(col, row);
        Rectangle last = getCellRect(col + numOfCols - 1, row + numOfRows - 1);
        redraw(first.x, first.y, last.x + last.width - first.x, last.y + last.height - first.y, false);
    }

    /** Draws the cell at col/row again. */
    public void updateCell(int col, int row) {
        redraw(col, row, 1, 1);
    }

    /**
     * The cursor shown over the border of a column that can be resized; the stand-in resizes no
     * columns by dragging, so it shows none.
     */
    public void setDefaultColumnResizeCursor(Cursor cursor) {
        // no column is resized by dragging here
    }

    /**
     * The cursor shown over the border of a row that can be resized; the stand-in resizes no rows
     * by dragging, so it shows none.
     */
    public void setDefaultRowResizeCursor(Cursor cursor) {
        // no row is resized by dragging here
    }

    /** Fills the part of the table below the last row with the background. */
    protected void drawBottomSpace(GC gc) {
        Rectangle area = getClientArea();
        if (m_RowsBottom < area.height) {
            gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
            gc.fillRectangle(0, m_RowsBottom, area.width, area.height - m_RowsBottom);
        }
    }

    private void paint(GC gc) {
        Rectangle area = getClientArea();
        if (m_Model == null) {
            gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
            gc.fillRectangle(area);
            return;
        }
        updateScrollBar();
        int top = -getScrollOffset();
        int rows = m_Model.getRowCount();
        int cols = m_Model.getColumnCount();
        for (int row = 0; row < rows && top < area.height; row++) {
            int height = m_Model.getRowHeight(row);
            if (top + height > 0) {
                int left = 0;
                for (int col = 0; col < cols; col++) {
                    int width = getColumnWidth(col, area.width);
                    KTableCellRenderer renderer = m_Model.getCellRenderer(col, row);
                    if (renderer != null) {
                        // the renderers draw the cell's lines on its right and bottom edges
                        gc.setClipping(left, top, width, height);
                        renderer.drawCell(gc, new Rectangle(left, top, width - 1, height - 1), col, row,
                                m_Model.getContentAt(col, row), isSelected(col, row), isFixed(col, row), false, m_Model);
                        gc.setClipping((Rectangle) null);
                    }
                    left += width;
                }
            }
            top += height;
        }
        m_RowsBottom = Math.max(top, 0);
        drawBottomSpace(gc);
    }

    private void mouseDown(Event e) {
        if (e.button != 1 || m_Model == null) {
            return;
        }
        setFocus();
        Point cell = getCellForCoordinates(e.x, e.y);
        if (cell.y < 0) {
            return;
        }
        if (isFixed(cell.x, cell.y)) {
            for (KTableCellSelectionListener listener : new ArrayList<KTableCellSelectionListener>(m_CellSelectionListeners)) {
                listener.fixedCellSelected(cell.x, cell.y, e.stateMask);
            }
        } else {
            m_SelectedCol = cell.x;
            m_SelectedRow = cell.y;
            m_SelectedCells.clear();
            redraw();
            for (KTableCellSelectionListener listener : new ArrayList<KTableCellSelectionListener>(m_CellSelectionListeners)) {
                listener.cellSelected(cell.x, cell.y, e.stateMask);
            }
        }
        KTableCellEditor editor = m_Model.getCellEditor(cell.x, cell.y);
        if (editor != null && (editor.getActivationSignals() & KTableCellEditor.SINGLECLICK) != 0) {
            m_CellEditor = editor;
            editor.open(this, cell.x, cell.y, getCellRect(cell.x, cell.y));
        }
    }

    private void showTooltip(Event e) {
        Point cell = getCellForCoordinates(e.x, e.y);
        String tooltip = cell.y < 0 ? null : m_Model.getTooltipAt(cell.x, cell.y);
        setToolTipText(tooltip == null || tooltip.length() == 0 ? null : tooltip);
    }

    /** @return where the cell at col/row is drawn in the table */
    public Rectangle getCellRect(int col, int row) {
        int top = -getScrollOffset();
        for (int r = 0; r < row; r++) {
            top += m_Model.getRowHeight(r);
        }
        int left = 0;
        int width = getClientArea().width;
        for (int c = 0; c < col; c++) {
            left += getColumnWidth(c, width);
        }
        return new Rectangle(left, top, getColumnWidth(col, width), m_Model.getRowHeight(row));
    }

    private int getColumnWidth(int col, int tableWidth) {
        int width = m_Model.getColumnWidth(col);
        if ((getStyle() & FILL_WITH_LASTCOL) != 0 && col == m_Model.getColumnCount() - 1) {
            int others = 0;
            for (int c = 0; c < col; c++) {
                others += m_Model.getColumnWidth(c);
            }
            width = Math.max(width, tableWidth - others);
        }
        return width;
    }

    private boolean isSelected(int col, int row) {
        boolean fullRow = (getStyle() & SWT.FULL_SELECTION) != 0;
        for (Point cell : m_SelectedCells) {
            if (cell.y == row && (fullRow || cell.x == col)) {
                return true;
            }
        }
        return row == m_SelectedRow && (fullRow || col == m_SelectedCol);
    }

    private boolean isFixed(int col, int row) {
        return row < m_Model.getFixedHeaderRowCount() || col < m_Model.getFixedHeaderColumnCount();
    }

    private int getScrollOffset() {
        ScrollBar bar = getVerticalBar();
        return bar == null ? 0 : bar.getSelection();
    }

    /** The scroll bar spans the height of all rows, one page being the visible height. */
    private void updateScrollBar() {
        ScrollBar bar = getVerticalBar();
        if (bar == null || m_Model == null) {
            return;
        }
        int total = 0;
        for (int r = 0; r < m_Model.getRowCount(); r++) {
            total += m_Model.getRowHeight(r);
        }
        int visible = Math.max(getClientArea().height, 1);
        int selection = Math.min(bar.getSelection(), Math.max(total - visible, 0));
        bar.setValues(selection, 0, Math.max(total, visible), visible, 20, visible);
        bar.setEnabled(total > visible);
    }
}
