/*
 * Supplies KTable with the column mapping grid: one fixed header row, then one body row per
 * ColumnTableRow in a ColumnTableRowList built from the atom. Nearly every cell call first passes
 * the visible column through updateColumnValue, which skips one ColumnTableRow.Columns entry
 * (MATCH for sync jobs, MASKING_RULE otherwise), so the grid shows one column fewer than
 * ColumnTableRow defines. Edits reach the row through doSetContentAt and mark the owning form part
 * dirty. Initial sizes are cached per column and clamped to fixed limits.
 */
package com.lanronia.change.data.comparison.editor.mapping.columns;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.data.comparison.editor.mapping.editors.ColumnHeaderSortEditor;
import com.lanronia.change.data.comparison.editor.mapping.table.ISortableTable;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.validation.IMappingValidator;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;

import de.kupzog.ktable.KTableCellEditor;
import de.kupzog.ktable.KTableCellRenderer;
import de.kupzog.ktable.KTableDefaultModel;
import de.kupzog.ktable.renderers.FixedCellRenderer;

import java.util.HashMap;
import java.util.List;

import org.eclipse.ui.forms.AbstractFormPart;

/**
 * KTable model for the mapping of columns
 */
public class ColumnCompareTableModel extends KTableDefaultModel implements ISortableTable {

    private static final int INITIAL_HEIGHT_MARGIN = 5;

    private static final int MAX_INITAL_ROWS = 7;

    private static final int MAX_COLUMN_WIDTH = 200;

    private static final int MAX_TABLE_WIDTH = 800;

    private int rowHeight = 18;

    private ColumnTableRowList rows;

    private ColumnHeaderSortEditor sortEditor = new ColumnHeaderSortEditor();

    private KTableCellRenderer headerRenderer = new FixedCellRenderer(4);

    private AbstractFormPart mappingPart;

    private HashMap<Integer, Integer> initialColumnWidths = new HashMap<Integer, Integer>();

    private boolean isSyncJob;

    private MaskingValidationUtil validationUtil = new MaskingValidationUtil();

    /**
     * Read once when the model is built, so an edition change later does not affect this model.
     */
    private final boolean isAllowedDataMasking = EditionManager.isAllowed(EFeature.DATA_MASKING);

    public ColumnCompareTableModel(IAtom atom, AbstractFormPart mappingPart, boolean isSyncJob,
            IMappingValidator mappingValidator) {
        rows = new ColumnTableRowList(atom, mappingValidator);
        this.mappingPart = mappingPart;
        this.isSyncJob = isSyncJob;
    }

    /**
     * Maps a visible column to a ColumnTableRow.Columns ordinal: columns before the hidden one
     * keep their index, and the rest shift up by one. For example, in a sync job with MATCH at
     * ordinal m, visible column m maps to m + 1.
     */
    @Override
    public int updateColumnValue(int columnId) {
        if (isSyncJob) {
            if (columnId >= ColumnTableRow.Columns.MATCH.ordinal()) {
                columnId++;
            }
        }
        // Bind job
        else {
            if (columnId >= ColumnTableRow.Columns.MASKING_RULE.ordinal()) {
                columnId++;
            }
        }

        return columnId;
    }

    @Override
    public int getColumnWidth(int col) {
        col = updateColumnValue(col);
        // Widths above MAX_COLUMN_WIDTH are reported as 200.
        int width = super.getColumnWidth(col);
        return (width > MAX_COLUMN_WIDTH) ? MAX_COLUMN_WIDTH : width;
    }

    public KTableCellEditor doGetCellEditor(int col, int row) {
        col = updateColumnValue(col);
        if (isHeaderCell(col, row)) {
            // Header cells sort on click, except the masking rule header when the edition does not
            // allow data masking, which gets no editor.
            if (!(ColumnTableRow.getColumn(col) == ColumnTableRow.Columns.MASKING_RULE && !isAllowedDataMasking)) {
                return sortEditor;
            } else {
                return null;
            }
        }
        ColumnTableRow tableRow = getRow(row);
        // The row is marked selected before its editor is returned, so opening any body editor
        // selects that row.
        tableRow.setSelected();
        return ColumnTableRow.getColumn(col).getEditor();
    }

    private String getValidationToolTip(boolean error, int rowNumber) {
        StringBuffer sb = new StringBuffer();
        // rowNumber counts the header row, so the header count is subtracted to index the row
        // list.
        ColumnTableRow row = rows.getRow(rowNumber - getFixedHeaderRowCount());
        IColumn column = row.getColumn();
        List<ValidatorMessage> messageList = error ? column.getErrors() : column.getWarnings();

        // Joins the error or warning messages one per line, each trimmed and with inner newlines
        // turned into spaces; an empty list gives "".
        for (ValidatorMessage aux : messageList) {
            String s = aux.getMessage();
            s = s.trim();
            s = s.replaceAll("\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
            if (sb.length() > 0) {
                sb.append("\n"); //$NON-NLS-1$
            }
            sb.append(s);
        }

        return sb.toString();
    }

    @Override
    public String doGetTooltipAt(int col, int row) {
        updateColumnValue(col);
        Object object = doGetContentAt(col, row);

        if (object != null) {
            String value = object.toString();

            if (col == ColumnTableRow.Columns.VALIDATION.ordinal() && row > 0) {
                // Validation cells holding "e" or "w" show the column's error or warning messages
                // instead of the cell text.
                if (value.equals("e")) { //$NON-NLS-1$
                    return getValidationToolTip(true, row);
                } else if (value.equals("w")) { //$NON-NLS-1$
                    return getValidationToolTip(false, row);
                }
            } else if (col == ColumnTableRow.Columns.MASKING_RULE.ordinal() && row > 0) {
                ColumnTableRow tableRow = rows.getRow(row - getFixedHeaderRowCount());

                // Shows the masking validation error for this column and its right-side data if
                // there is one, otherwise falls through to the cell text.
                String validMessage = validationUtil.getMaskingValidationError(tableRow.getColumn(), tableRow.getRightData());

                if (validMessage != null) {
                    return validMessage;
                }
            }

            return value;
        }
        // Cells with no content get an empty tooltip.
        return ""; //$NON-NLS-1$
    }

    public KTableCellRenderer doGetCellRenderer(int col, int row) {
        col = updateColumnValue(col);
        if (isHeaderCell(col, row)) {
            return headerRenderer;
        } else {
            return ColumnTableRow.getColumn(col).getRenderer();
        }
    }

    public int doGetColumnCount() {
        // One less than ColumnTableRow defines, because updateColumnValue always skips one column.
        int ret = ColumnTableRow.getNumColumns();
        ret--;
        return ret;
    }

    public Object doGetContentAt(int col, int row) {
        col = updateColumnValue(col);
        if (isHeaderCell(col, row)) {
            ColumnTableRow.Columns column = ColumnTableRow.getColumn(col);
            return column != null ? column.getHeader() : null;
        }
        // Body rows whose list index has no row give null content.
        ColumnTableRow myRow = rows.getRow(row - getFixedHeaderRowCount());
        return myRow != null ? myRow.getColumnValue(col) : null;
    }

    public int doGetRowCount() {
        // Adds the single fixed header row to the data rows.
        return rows.getNumRows() + getFixedHeaderRowCount();
    }

    public void doSetContentAt(int col, int row, Object value) {
        col = updateColumnValue(col);
        if (!isHeaderCell(col, row)) {
            boolean changed = rows.getRow(row - getFixedHeaderRowCount()).setColumnValue(value, col);
            // The part is marked dirty only when the row reports an actual change and a form part
            // was given; header cells are ignored.
            if (changed && mappingPart != null) {
                mappingPart.markDirty();
            }
        }
    }

    public int getInitialColumnWidth(int column) {
        // The first result per column is cached, so later calls return it even if the rows change.
        Integer firstVal = initialColumnWidths.get(new Integer(column));
        if (firstVal == null) {
            Integer value = new Integer(Math.min(rows.getInitialColumnWidth(column), MAX_COLUMN_WIDTH));
            initialColumnWidths.put(new Integer(column), value);
            firstVal = value;
        }
        return firstVal.intValue();
    }

    public int getInitialWidth() {
        int width = 0;
        int numColumns = ColumnTableRow.getNumColumns();
        // Sums every ColumnTableRow column, including the one the grid hides, and caps the total
        // at 800; e.g. five columns at 200 give 1000, reported as 800.
        for (int i = 0; i < numColumns; i++) {
            width += getInitialColumnWidth(i);
        }

        if (width > MAX_TABLE_WIDTH) {
            return MAX_TABLE_WIDTH;
        }

        return width;
    }

    public int getInitialRowHeight(int row) {
        return rowHeight;
    }

    public int getInitialHeight() {
        // Height fits at most seven rows plus a 5 pixel margin: 3 rows give 3 * 18 + 5 = 59, 10
        // rows give 7 * 18 + 5 = 131, and no rows give 5.
        int numRows = MAX_INITAL_ROWS;
        if (rows.getNumRows() < MAX_INITAL_ROWS) {
            numRows = rows.getNumRows();
        }
        return numRows * getInitialRowHeight(0) + INITIAL_HEIGHT_MARGIN;
    }

    public int getFixedHeaderColumnCount() {
        return 0;
    }

    @Override
    public int getFixedHeaderRowCount() {
        return 1;
    }

    public int getFixedSelectableColumnCount() {
        return 0;
    }

    public int getFixedSelectableRowCount() {
        return 0;
    }

    public int getRowHeightMinimum() {
        return rowHeight;
    }

    public boolean isColumnResizable(int col) {
        // The visible index is remapped before looking up the column's resizable flag.
        return ColumnTableRow.getColumn(updateColumnValue(col)).isResizable();
    }

    public boolean isRowResizable(int row) {
        return false;
    }

    @Override
    public void sortBy(int col) {
        rows.sortBy(col);
    }

    public ColumnTableRowList getRows() {
        return rows;
    }

    public ColumnTableRow getRow(int row) {
        // Converts a table row, which counts the header, to a list index; row 1 is the first data
        // row.
        return rows.getRow(row - getFixedHeaderRowCount());
    }

}
