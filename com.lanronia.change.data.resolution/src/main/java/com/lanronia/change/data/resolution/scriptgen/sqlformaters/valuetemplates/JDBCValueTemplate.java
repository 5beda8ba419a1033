package com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.resolution.ColumnValue;

/**
 * Implementation of IValueTemplate. Formats column values into string notation
 * required by generic JDBC syntax.
 *
 */
public class JDBCValueTemplate extends AbstractValueTemplate {

    public JDBCValueTemplate() {
        super();
    }

    /**
     * {@inheritDoc}
     *
     * Formats the column value into a generic JDBC values syntax.
     */
    public String formatValue(ColumnValue cv, boolean isScriptableCKColumns) {
        String value = null;

        // Boolean has no branch of its own here, so it is written as its toString, e.g. true.
        if (!cv.isScriptable()) {
            value = "?"; //$NON-NLS-1$
        } else if (cv.isNull()) {
            value = "NULL"; //$NON-NLS-1$
        } else if (isTimeType(cv)) {
            value = getTimeValue((DataTime) cv.getValue());
        } else if ((cv.getValue() instanceof String) ||
                (cv.getValue() instanceof java.sql.Date) ||
                (cv.getValue() instanceof java.sql.Timestamp)) {
            value = "'" + cv.getValue().toString().replace("'", "''") + "'"; //$NON-NLS-1$//$NON-NLS-2$
        } else {
            value = cv.getValue().toString();
        }

        // Newline prefixing applies to every branch, including NULL and the "?" placeholder.
        return formatValue(value, isScriptableCKColumns);
    }

}
