/*
 * Builds and holds the rows of the column-mapping table for one atom, with one ColumnTableRow per
 * column of that atom. When the atom is mapped, each row also gets the columns of the
 * corresponding atom on the other side as its right-hand choices. The list can be re-sorted by any
 * table column, and a repeated sort on the same column reverses the order. It also measures
 * starting widths for text columns and passes key and mapping listeners on to every row it holds.
 */
package com.lanronia.change.data.comparison.editor.mapping.columns;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.validation.IMappingValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;

public class ColumnTableRowList {
    private IAtom atom;
    private IMappingValidator mappingValidator;

    /**
     * Rows in display order: sortBy reorders this list in place, and getRow and the width
     * calculation read it in that order.
     */
    private ArrayList<ColumnTableRow> rows;
    /**
     * Orders rows by the values in one table column, with a direction that flips when the same
     * column is chosen again.
     */
    private static class ColumnComparator implements Comparator<ColumnTableRow>
    {
        /**
         * Starts at column 1, descending, so the first sortBy(1) flips to ascending, and the first
         * sort on any other column also starts ascending.
         */
        private int currentColumn = 1;
        private Type type = Type.DESCENDING;
        private enum Type { ASCENDING, DESCENDING; }
        /**
         * Set the column
         * @param column 0..n-1, where n is the number of columns
         */
        public void setColumn(int column) {
            // Example: sortBy(2) gives column 2 ascending, a second sortBy(2) gives descending,
            // and sortBy(0) after that gives column 0 ascending again.
            if (column == currentColumn)
            {
                if (type == Type.ASCENDING)
                    type = Type.DESCENDING;
                else
                    type = Type.ASCENDING;
            }
            else
            {
                type = Type.ASCENDING;
                currentColumn = column;
            }
        }

        // compare 2 table rows, based on the current column
        @Override
        public int compare(ColumnTableRow o1, ColumnTableRow o2) {
            // A negative column makes every pair compare equal, and Collections.sort is stable, so
            // the current row order is kept.
            if (currentColumn < 0)
                return 0;
            Object firstValue = o1.getColumnValue(currentColumn);
            Object secondValue = o2.getColumnValue(currentColumn);
            // The column's declared type decides the cast: BOOLEAN columns must give non-null
            // Boolean values and all other columns non-null String values; descending order is
            // made by swapping the operands.
            switch (ColumnTableRow.getColumn(currentColumn).getType())
            {
                case BOOLEAN:
                    if (type == Type.ASCENDING)
                        return ((Boolean)firstValue).compareTo((Boolean)secondValue);
                    else
                        return ((Boolean)secondValue).compareTo((Boolean)firstValue);

                default :
                    if (type == Type.ASCENDING)
                        return ((String)firstValue).compareTo((String)secondValue);
                    else
                        return ((String)secondValue).compareTo((String)firstValue);
            }
        }
    }
    private ColumnComparator comparator = new ColumnComparator();

    public ColumnTableRowList(IAtom atom, IMappingValidator mappingValidator) {
        this.atom = atom;
        this.mappingValidator = mappingValidator;
        this.rows = new ArrayList<ColumnTableRow>();
        createRows();
    }

    /**
     * Returns null rather than throwing when the index is outside 0..size-1.
     */
    public ColumnTableRow getRow(int index) {
        if (index < rows.size() && index >= 0)
            return rows.get(index);
        return null;
    }
    
    public int getNumRows() {
        return rows.size();
    }
    
    /**
     * Non-text columns keep their fixed width. Text columns take the widest value plus 15 pixels,
     * but never less than the fixed width. Example: fixed width 100 and text extents of 60 and 120
     * give 75 and 135, so the result is 135.
     */
    public int getInitialColumnWidth(int index) {
        ColumnTableRow.Columns column = ColumnTableRow.getColumn(index);
        if (!column.isTextColumn())
            return column.getWidth();
        Display display = Display.getCurrent();
        // With no display on the current thread, the text cannot be measured, so the fixed width
        // is used.
        if (display == null)
            return column.getWidth();
        GC gc = new GC(display);
        int width = column.getWidth();
        for (ColumnTableRow row : rows) {
            String value = (String)row.getColumnValue(index);
            int newWidth = 15 + gc.textExtent(value).x;
            if (newWidth > width)
                width = newWidth;            
        }
        // The GC holds a native graphics resource and must be disposed once the measuring is done.
        gc.dispose();
        return width;
    }

    private void createRows()
    {
        Collection<? extends IColumn> columns = atom.getColumns();
        // This stays null for an unmapped atom, and each row then receives null as its right-hand
        // column choices.
        Collection<? extends IColumn> rightColumns = null;
        if (atom.isMapped()) {
            IAtom rightAtom = atom.getCorrespondingAtomInMapping();
            rightColumns = rightAtom.getColumns();
        }
        // Rows start in the order that atom.getColumns() returns them, until sortBy is called.
        for ( IColumn column : columns )
        {
            ColumnTableRow row = new ColumnTableRow(column, mappingValidator); 
            row.setRightColumnItems(rightColumns);
            rows.add(row);
        }

    }

    public void sortBy(int column) {
        comparator.setColumn(column);
        Collections.sort(rows, comparator);
    }
    
    /**
     * The listener reaches only the rows that exist now; rows are created once, in the
     * constructor.
     */
    public void addKeyListener(IChangeKeyListener listener) {
        for ( ColumnTableRow row : rows )
        {
            row.addKeyListener(listener);
        }
    }

    public void removeKeyListener(IChangeKeyListener listener) {
        for ( ColumnTableRow row : rows )
        {
            row.removeKeyListener(listener);
        }
    }

    public void addMapChangedListener(IMapChangedListener listener) {
        for ( ColumnTableRow row : rows )
        {
            row.addMapChangedListener(listener);
        }
    }

    public void removeMapChangedListener(IMapChangedListener listener) {
        for ( ColumnTableRow row : rows )
        {
            row.removeMapChangedListener(listener);
        }
    }
}
