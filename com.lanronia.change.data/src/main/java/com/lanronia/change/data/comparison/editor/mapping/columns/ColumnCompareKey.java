/*
 * Wraps one predefined IKey for the comparison key drop down; the no-argument constructor instead
 * makes the custom entry, which has no key, so getKey returns null for it.
 */
package com.lanronia.change.data.comparison.editor.mapping.columns;

import com.lanronia.change.data.mapping.specification.api.IKey;

/**
 * Represents a key in the form used in the column comparison key drop down
 */
public class ColumnCompareKey {

    private IKey key;
    private boolean custom;

    public ColumnCompareKey(IKey key) {
        this.key = key;
        this.custom = false;
    }

    public ColumnCompareKey() {
        this.custom = true;
    }

    public boolean isCustom() {
        return custom;
    }

    public IKey getKey() {
        return key;
    }

    public String getName() {
        if (isCustom()) {
            return Messages.ColumnCompareKey_KeyCustom;
        } else {
            // Predefined entries show the key name followed by its type code in brackets, e.g.
            // name "PK" with code "U" gives "PK (U)".
            return new StringBuilder(String.valueOf(key.getPredefinedName()))
                    .append(" (").append(key.getType().getCode()).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}
