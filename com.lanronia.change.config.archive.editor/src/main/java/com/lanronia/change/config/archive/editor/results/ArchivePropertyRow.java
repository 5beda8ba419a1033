/*
 * Turns one archive property into a tree table row whose cells are looked up by column title,
 * matching the titles in AbstractArchiveTreeTableModel.COLUMNS.
 */
package com.lanronia.change.config.archive.editor.results;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.propertysource.ui.model.AbstractTreeTableRow;

/**
 * Tree table row for properties.
 */
public class ArchivePropertyRow extends AbstractTreeTableRow<ArchiveConfigurationProperty> {

    /**
     * The wrapped property is kept by the superclass as object and is read by getText for each
     * cell.
     */
    public ArchivePropertyRow(ArchiveConfigurationProperty property) {
        super(property);
    }

    /**
     * Any column not listed returns null. The operation column requires a non-null operator.
     */
    @Override
    public String getText(String column) {
        // Titles are compared by calling equals on the argument, so a null column throws a
        // NullPointerException.
        if (column.equals(AbstractArchiveTreeTableModel.NAME_COLUMN)) {
            return object.getPropertyName();
        } else if (column.equals(AbstractArchiveTreeTableModel.DESCRIPTION_COLUMN)) {
            return object.getDescription();
        } else if (column.equals(AbstractArchiveTreeTableModel.VALUE_COLUMN)) {
            return object.getValue();
        } else if (column.equals(AbstractArchiveTreeTableModel.OPERATION_COLUMN)) {
            // The cell shows the operator's name rather than the operator object itself.
            return object.getOperator().getName();
        } 
        
        return null;
    }

}
