package com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates;

import com.lanronia.change.data.resolution.ColumnValue;

/**
 * Interface to be implemented to format column values into desired string
 * notation
 */
public interface IValueTemplate {

    /**
     * Formats the supplied data to string value suitable to store in SQL DDL
     * script.
     *
     * @param cv the value to be formated into string
     * @param isScriptableCKColumns flag denoting if columns can be used in script
     * @return string representing supplied data
     */
    String formatValue(ColumnValue cv, boolean isScriptableCKColumns);
}
