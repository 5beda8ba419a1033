/*
 * Adapts TableModel's current rows to a read-only KTable that shows one side of the comparison,
 * source or target, as chosen by the constructor flag. Column 0 is a resolve column: its cells
 * show an arrow when the row resolves away from this side, and its header shows resolved/total
 * counts. Columns from 1 on map to this side's column names at index col-1. Table row 0 is the
 * single fixed header, so body row r reads TableModel row r-1. Rows present only on the other side
 * render as grey blanks, runs of non-unique rows get alternating backgrounds, and the colors and
 * GC made in the constructor stay in use until dispose.
 */
package com.lanronia.change.data.comparison.editor.results.table;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.ImageTextRenderer;
import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.TextCellRenderer;
import com.lanronia.change.data.comparison.editor.results.Messages;
import com.lanronia.change.data.comparison.editor.results.rows.SelectedTableRow;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.RowIdentifier;
import com.lanronia.change.data.result.util.RowComparisonResultUtil;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellEditor;
import de.kupzog.ktable.KTableCellRenderer;
import de.kupzog.ktable.KTableDefaultModel;

import java.util.Collection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;

/**
 * TableSelectedTableModel - This class defines the table model for the Results
 * Table
 */

public class TableSelectedTableModel extends KTableDefaultModel {

    private KTable table;
    private final int rowHeightMin = 18;
    private int columnCount = 1;
    private final int minInitColumnWidth = 100;
    private final int maxInitColumnWidth = 250;
    private boolean sourceTable;
    private Color matchedDataColor;
    private Color rowDoesntExistColor;
    private Color duplicateRowColor1;
    private Color duplicateRowColor2;
    /**
     * Used only to measure header text in getInitialColumnWidth.
     */
    private GC gc;

    /**
     * Tooltips appear only for content longer than minTooltipLength characters and are cut to
     * maxTooltipLength characters.
     */
    private final int minTooltipLength = 10;
    private final int maxTooltipLength = 100;
    private final TableModel tableModel;

    public TableSelectedTableModel(KTable table,
            TableModel tableModel,
            boolean dataSourceTable) {
        super();

        this.table = table;
        this.tableModel = tableModel;
        this.sourceTable = dataSourceTable;
        matchedDataColor = new Color(table.getDisplay(), 75, 75, 75);
        rowDoesntExistColor = new Color(table.getDisplay(), 220, 220, 220);
        duplicateRowColor1 = new Color(table.getDisplay(), 135, 206, 235);
        duplicateRowColor2 = new Color(table.getDisplay(), 170, 206, 235);

        gc = new GC(table.getDisplay());

        IAtomComparisonResult result = tableModel.getResult();
        if (result != null) {
            if (dataSourceTable) {
                // One column per name on this side plus the resolve column; with no result,
                // columnCount stays 1 and only the resolve column shows.
                columnCount = result.getSourceColumnNameList().size() + 1;
            } else {
                columnCount = result.getTargetColumnNameList().size() + 1;
            }
        }
        // Called only after the fields behind this model's overridden getters have been set.
        initialize();
    }

    @Override
    public String doGetTooltipAt(int col, int row) {
        // tooltip for the header cell of the resolve column
        if ( col == 0 && row == 0 ) {
            return Messages.TableSelectedTableModel_ResolveTooltip;
        }

        Object object = getColumnContent(col, row);
        int length;
        // Example: a 150-character value yields its first 100 characters bound into the dots
        // message, while a value of exactly 10 characters gets an empty tooltip.
        if (object != null && (length = object.toString().length()) > minTooltipLength) {
            String content = object.toString();
            return length <= maxTooltipLength ? content : Messages.bind(Messages.ResultsDatabasesTableModel_DotDotDot, content.substring(0,
                    maxTooltipLength));
        }
        return ""; //$NON-NLS-1$
    }

    @Override
    public KTableCellEditor doGetCellEditor(int col, int row) {
        // Returning no editor, together with the empty doSetContentAt, keeps every cell read-only.
        return null;
    }

    @Override
    public KTableCellRenderer doGetCellRenderer(int col, int row) {
        TextCellRenderer cellRenderer;
        KTableCellRenderer imageRenderer;
        int rowIndex;

        if (row > -1 && col > -1) {
            rowIndex = row - this.getFixedHeaderRowCount();

            // For the header row, rowIndex is -1 and so counts as out of range.
            boolean inRange = tableModel.getRows().size() > rowIndex && rowIndex > -1;

            // set rowDoesn't exist color for both tables
            if (isBlankRowCell(col, row) && col > 0)
                return new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, false, true, false, null,
                        rowDoesntExistColor);

            // Column 0 of a blank row reaches this point too, because the grey case above skips
            // column 0, so it still gets an arrow renderer.
            if (!isHeaderCell(col, row) && inRange) {
                if (col == 0) {
                    // we are in the first column

                    // return the correct arrow renderer
                    imageRenderer = getImageRenderer(rowIndex);
                    return imageRenderer;
                } else {
                    // we are in a scrollable column
                    cellRenderer = getTextRenderer(col, rowIndex);

                    // highlight duplicate rows with a unique background color
                    if (cellRenderer != null) {
                        // Only non-unique rows get a new background; all other rows keep the
                        // renderer's default.
                        highlightDuplicateRows(cellRenderer, rowIndex);
                        return cellRenderer;
                    }
                }
            }
        }

        // return standard renderer if nothing else works above
        // (we will end up here for the header cell)
        return new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, true, true);
    }

    /**
     * Highlights rows with the given RowIdentifier that appear consecutively.
     */
    private void highlightDuplicateRows(TextCellRenderer cellRenderer, int rowIndex) {
        // r starts as this cell's row and then trails one step behind the backward walk, so each
        // comparison is between neighbouring rows.
        IRowComparisonResult r = tableModel.getRows().get(rowIndex).getResultObject();
        RowIdentifier cmp = (sourceTable ? r.getSourceRowIdentifier() : r.getTargetRowIdentifier());
        if (!cmp.isUnique()) { // this is a (potential) duplicate row

            // Counts the group boundaries between this row and the start of its run of non-unique
            // rows; the parity of the count picks the color.
            int duplicateGroups = 0;
            // walk back through the preceding duplicate rows
            for (int i = rowIndex - 1; i >= 0; --i) {
                IRowComparisonResult currentRow = tableModel.getRows().get(i).getResultObject();
                // A unique row ends the run, and so does passing row 0.
                if (RowComparisonResultUtil.isUnique(currentRow)) {
                    break; // not a duplicate
                } else if (RowComparisonResultUtil.different(r, currentRow)) {
                    // count the number of breaks in the row.
                    duplicateGroups++;
                }
                r = currentRow;
            }

            // alternate colors between neighbouring duplicate groups
            boolean highlight = (duplicateGroups % 2 == 0);

            // Example: if walking back finds one neighbouring pair that
            // RowComparisonResultUtil.different reports as differing before a unique row, the
            // count is 1, which is odd, so duplicateRowColor1 is used; with no such pair the count
            // is 0 and duplicateRowColor2 is used.
            Color background = (highlight ? duplicateRowColor2 : duplicateRowColor1);
            cellRenderer.setBackground(background);
            return;
        }
    }

    private TextCellRenderer getTextRenderer(int col, int rowIndex) {
        TextCellRenderer cellRenderer;
        // Table column col shows column result col-1, because column 0 is the resolve column.
        IColumnComparisonResult colRes = tableModel.getRows().get(rowIndex).getColumnComparisonResult(col - 1);
        if (!colRes.isMatched()) {
            cellRenderer = new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, true, true, Display
                    .getDefault().getSystemColor(SWT.COLOR_RED));
        } else {
            cellRenderer = new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, true, true,
                    matchedDataColor);
        }
        return cellRenderer;
    }

    private KTableCellRenderer getImageRenderer(int rowIndex) {
        IRowComparisonResult r = tableModel.getRows().get(rowIndex).getResultObject();
        KTableCellRenderer imageRenderer;

        // An arrow shows only on the side a row resolves from: a right arrow in the source table
        // for SOURCE_TO_TARGET, and a left arrow in the target table for TARGET_TO_SOURCE. Every
        // other case gets a plain text renderer.
        if (sourceTable && IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET.equals(r.getResolveDirection())) {
            imageRenderer = new ImageTextRenderer(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_RIGHT));
        } else if (!sourceTable && IRowComparisonResult.ResolveDirection.TARGET_TO_SOURCE.equals(r.getResolveDirection())) {
            imageRenderer = new ImageTextRenderer(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_LEFT));
        } else {
            imageRenderer = new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, true, true);
        }
        return imageRenderer;
    }

    @Override
    public int doGetColumnCount() {
        // Guards against a zero count, so the table always keeps the resolve column.
        return (columnCount == 0) ? 1 : columnCount;
    }

    /**
     * @param col
     *            The cell's column index (column 0 is the resolve column)
     * @return the column name corresponding to the index, or the resolved/total
     *         row count for column 0.
     */
    private String getColumnName(int col) {
        if (col == 0) {
            // Counts only the filtered rows of the current page. Example: 10 shown rows, 3
            // SOURCE_TO_TARGET and 2 TARGET_TO_SOURCE give "3/10" in the source table and "2/10"
            // in the target table.
            int total = tableModel.getRows().size();
            int target = 0;
            int source = 0;

            for (SelectedTableRow currentRow : tableModel.getRows()) {
                if (currentRow.getResultObject().getResolveDirection() == IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET) {
                    source++;
                } else if (currentRow.getResultObject().getResolveDirection() == IRowComparisonResult.ResolveDirection.TARGET_TO_SOURCE) {
                    target++;
                }
            }

            if (sourceTable) {
                return source + "/" + total; //$NON-NLS-1$
            } else {
                return target + "/" + total; //$NON-NLS-1$
            }
        }
        col -= 1; // subtract 1 to account for extra col with res button.
        return (sourceTable ? getColumnName(tableModel.getResult().getSourceColumnNameList(), col) : getColumnName(tableModel.getResult().getTargetColumnNameList(), col));
    }

    /**
     * @param names
     *            The list of names
     * @param col
     *            The column index
     * @return the column name at the corresponding index in the list, or an
     *         empty string if the index is out of range.
     */
    private String getColumnName(Collection<String> names, int col) {
        // Walks the collection, since a Collection has no index access; an index past the end
        // yields an empty string.
        int count = 0;
        for (String name : names) {
            if (count++ == col) {
                return name;
            }
        }
        return ""; //$NON-NLS-1$
    }

    @Override
    public Object doGetContentAt(int col, int row) {
        Object columnContent = getColumnContent(col, row);
        String rowTxt = columnContent.toString();
        int index1 = rowTxt.indexOf("\r");
        int index2 = rowTxt.indexOf("\n");
        // Picks the earlier of the first \r and the first \n, or -1 when neither occurs. Example:
        // "abc\r\ndef" gives index 3, and the cell shows "abc ... ".
        int index = (index1 < 0 ? index2 : (index2 < 0 ? index1 : Math.min(index1, index2)));

        if (index != -1 && index < rowTxt.length()) {
            // replace whatever we used to get the cell's contents with a small string
            // that indicates this cell is a multi-line value.

            return rowTxt.substring(0, index) + " ... ";//$NON-NLS-1$
        }

        // Single-line content is returned unchanged, including values that are not Strings.
        return columnContent;
    }

    private Object getColumnContent(int col, int row) {
        int rowIndex;
        Object rowText;

        if (row > -1 && col > -1) {
            rowIndex = row - this.getFixedHeaderRowCount();
            boolean inRange = tableModel.getRows().size() > rowIndex && rowIndex > -1;

            if (isHeaderCell(col, row)) { // handle the header column separately
                String columnTitle = getColumnName(col);
                return columnTitle == null ? "" : columnTitle;
            } else if (inRange) {

                // The table column index is passed as is, together with the side this table shows.
                rowText = tableModel.getRows().get(rowIndex).getColumnValue(col, sourceTable);

                IRowComparisonResult.ComparisonResultType result = tableModel.getRows().get(rowIndex)
                        .getResultObject().getComparisonResultType();
                boolean onlyInLeft = result.equals(IRowComparisonResult.ComparisonResultType.LEFT_ONLY);
                boolean onlyInRight = result.equals(IRowComparisonResult.ComparisonResultType.RIGHT_ONLY);

                // A row that exists only on the other side has no value here, so its cells read
                // empty.
                if ((onlyInLeft && !sourceTable) || (onlyInRight && sourceTable)) {
                    return ""; //$NON-NLS-1$
                }

                if (rowText == null) {
                    // A null value is shown as a placeholder message, which keeps it distinct from
                    // an empty string.
                    return Messages.TableSelectedTableModel_NULLVALUE;
                } else {
                    return rowText;
                }
            }
        }

        // Negative indices and rows past the end of the current list read as empty.
        return ""; //$NON-NLS-1$
    }

    public int doGetRowCount() {
        if (tableModel.getRows() != null) {
            // Adds one row for the fixed header.
            return tableModel.getRows().size() + getFixedHeaderRowCount();
        } else
            return getFixedHeaderRowCount();
    }

    @Override
    public void doSetContentAt(int col, int row, Object content) {

    }

    @Override
    public int getInitialColumnWidth(int col) {
        // Without a table the width is 1. Column 0 gets the arrow image width plus 5 pixels,
        // whatever its header text.
        if (this.table != null) {
            // special case for first column with an image.
            if (col == 0) {
                // give the arrow column a fixed size
                return DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_LEFT).getImageData().width + 5;
            }

            // Row 0 is the header, so the width follows the column title: its pixel width plus 10,
            // kept between 100 and 250. Example: a 60-pixel title gives 100, a 200-pixel title
            // gives 210, and a 300-pixel title gives 250.
            String content = doGetContentAt(col, 0).toString();
            return Math.min(Math.max(gc.stringExtent(content).x + 10, minInitColumnWidth), maxInitColumnWidth);
        } else
            return 1;
    }

    @Override
    public int getInitialRowHeight(int row) {
        return rowHeightMin;
    }

    @Override
    public int getFixedHeaderColumnCount() {
        return 0;
    }

    @Override
    public int getFixedHeaderRowCount() {
        return 1;
    }

    @Override
    public int getFixedSelectableColumnCount() {
        // Fixes the resolve column only when at least one data column follows it.
        return doGetColumnCount() > 1 ? 1 : 0;
    }

    @Override
    public int getFixedSelectableRowCount() {
        return 0;
    }

    @Override
    public int getRowHeightMinimum() {
        return rowHeightMin;
    }

    @Override
    public boolean isColumnResizable(int col) {
        return true;
    }

    @Override
    public boolean isRowResizable(int row) {
        return false;
    }

    /**
     * Returns true for in-range body cells, column 0 included, whose row exists only on the other
     * side; getColumnContent applies the same test to return an empty string.
     */
    private boolean isBlankRowCell(int col, int row) {
        int rowIndex;

        if (row > -1 && col > -1) {
            rowIndex = row - this.getFixedHeaderRowCount();
            boolean inRange = tableModel.getRows().size() > rowIndex && rowIndex > -1;

            if (!isHeaderCell(col, row) && inRange) {
                IRowComparisonResult.ComparisonResultType result = tableModel.getRows().get(rowIndex)
                        .getResultObject().getComparisonResultType();
                boolean onlyInLeft = result.equals(IRowComparisonResult.ComparisonResultType.LEFT_ONLY);
                boolean onlyInRight = result.equals(IRowComparisonResult.ComparisonResultType.RIGHT_ONLY);

                if ((onlyInLeft && !sourceTable) || (onlyInRight && sourceTable)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a KTable row number to its comparison result; the header row and rows past the end give
     * null.
     */
    public IRowComparisonResult getRowContent(int selectedRow) {
        int rowIndex;
        rowIndex = selectedRow - this.getFixedHeaderRowCount();
        boolean inRange = tableModel.getRows().size() > rowIndex && rowIndex > -1;
        if (inRange) {
            return tableModel.getRows().get(rowIndex).getResultObject();
        } else {
            return null;
        }
    }

    /**
     * Releases the colors and GC made in the constructor; nulling each one makes a second call do
     * nothing.
     */
    public void dispose() {
        if (matchedDataColor != null) {
            matchedDataColor.dispose();
            matchedDataColor = null;
        }
        if (rowDoesntExistColor != null) {
            rowDoesntExistColor.dispose();
            rowDoesntExistColor = null;
        }
        if (duplicateRowColor1 != null) {
            duplicateRowColor1.dispose();
            duplicateRowColor1 = null;
        }
        if (duplicateRowColor2 != null) {
            duplicateRowColor2.dispose();
            duplicateRowColor2 = null;
        }
        if (gc != null) {
            gc.dispose();
            gc = null;
        }
    }
}
