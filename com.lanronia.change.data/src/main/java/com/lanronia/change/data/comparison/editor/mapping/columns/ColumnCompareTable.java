package com.lanronia.change.data.comparison.editor.mapping.columns;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellEditor;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Custom version of KTable for the column compare section. Exposes the
 * currently active cell editor, which KTable keeps in a protected field.
 * 
 */
public class ColumnCompareTable extends KTable {
    
    public ColumnCompareTable(Composite parent, int style) {
        super(parent, style);
    }
    
    @Override
    public ColumnCompareTableModel getModel() {
        // Assumes the model set on this table is a ColumnCompareTableModel; any other model throws
        // ClassCastException.
        return (ColumnCompareTableModel)super.getModel();
    }
 
    /**
     * Exposes KTable's protected m_CellEditor field.
     */
    public KTableCellEditor getCurrentEditor() {
        return m_CellEditor;
    }
    
}
