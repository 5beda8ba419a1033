/*
 * Chooses a row type by the object's runtime type: properties get property rows, strings and null
 * get group rows, and any other type gets null.
 */
package com.lanronia.change.config.archive.editor.results;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.propertysource.ui.model.ITreeTableRow;

/**
 * Static factory for archive tree table rows.
 */
public final class ArchiveTreeTableRowFactory {
    
    private ArchiveTreeTableRowFactory() {}
    
    public static ITreeTableRow createTreeTableRow(Object row) {
        if (row instanceof ArchiveConfigurationProperty) {
            return new ArchivePropertyRow((ArchiveConfigurationProperty)row);
        } else if ((row instanceof String) || (row == null)) { //null equates to default group
            return new ArchivePropertyGroupRow((String)row);
        }
        
        // The grouping code in this package passes only properties, source-name strings or null,
        // so it never receives this null.
        return null;      
    }
}
