/*
 * Group row whose wrapped object is the source name; it shows text only in the name column and
 * falls back to a default label when the name is null.
 */
package com.lanronia.change.config.archive.editor.results;

import com.lanronia.change.config.propertysource.ui.model.AbstractTreeTableRow;

/**
 * Tree table row for property groups.
 */
public class ArchivePropertyGroupRow extends AbstractTreeTableRow<String> {
    public static final String DEFAULT = Messages.ArchivePropertyGroupRow_0;
    
    public ArchivePropertyGroupRow(String groupName) {
        super(groupName);
    }

    @Override
    public String getText(String column) {
        if (column.equals(AbstractArchiveTreeTableModel.NAME_COLUMN)) {
            // A null name marks the default group, which holds properties that have no source
            // name.
            if (object != null) {
                return object;
            }
            return DEFAULT;
        }
        return null;
    }
}
