package com.lanronia.change.config.archive.editor.results;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.propertysource.ui.model.AbstractTreeTableRow;

/**
 * Tree table row for properties.
 */
public class ArchivePropertyRow extends AbstractTreeTableRow<ArchiveConfigurationProperty> {

    public ArchivePropertyRow(ArchiveConfigurationProperty property) {
        super(property);
    }

    /**
     * Any column not listed returns null. The operation column requires a non-null operator.
     */
    @Override
    public String getText(String column) {
        if (column.equals(AbstractArchiveTreeTableModel.NAME_COLUMN)) {
            return ((ArchiveConfigurationProperty)object).getPropertyName();
        } else if (column.equals(AbstractArchiveTreeTableModel.DESCRIPTION_COLUMN)) {
            return ((ArchiveConfigurationProperty)object).getDescription();
        } else if (column.equals(AbstractArchiveTreeTableModel.VALUE_COLUMN)) {
            return ((ArchiveConfigurationProperty)object).getValue();
        } else if (column.equals(AbstractArchiveTreeTableModel.OPERATION_COLUMN)) {
            return ((ArchiveConfigurationProperty)object).getOperator().getName();
        } 
        
        return null;
    }

}
