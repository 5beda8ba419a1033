/*
 * Turns one column value into DB2 literal text for a generated script, choosing the notation from
 * the value's scriptability, nullness, Java class and JDBC type, in that order. Every branch feeds
 * the shared newline handling in AbstractValueTemplate, and a DB2Util cast may then wrap the
 * result.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.core.util.DB2Util;
import com.lanronia.change.data.resolution.ColumnValue;

import java.sql.Types;
import java.text.SimpleDateFormat;

/**
 * Implementation of IValueTemplate. Formats column values into string notation
 * required by DB2.
 *
 */
public class DB2ValueTemplate extends AbstractValueTemplate {

    public DB2ValueTemplate() {
        super();
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Formats the column value into a format syntax required by DB2.
     */
    public String formatValue(ColumnValue cv, boolean isScriptableCKColumns) {
        String value = null;
        int jdbcDataType = cv.getDataType().getJdbcDataType();

        if (!cv.isScriptable()) {
            value = "?"; //$NON-NLS-1$
        } else if (cv.isNull()) {
            value = "NULL"; //$NON-NLS-1$

        } else if (isTimeType(cv)) {
            value = getTimeValue((DataTime) cv.getValue());
        } else if (jdbcDataType == Types.BINARY ||
                jdbcDataType == Types.VARBINARY ||
                jdbcDataType == Types.LONGVARBINARY) {
            // The value's toString text goes between x'...' unchanged, with no quote doubling.
            value = "x'" + cv.getValue().toString() + "'";
        } else if (jdbcDataType == Types.BLOB) {
            value = "blob(" + "x'" + cv.getValue().toString() + "')";
        } else if ((cv.getValue() instanceof String) ||
                (cv.getValue() instanceof java.sql.Date) ||
                (cv.getValue() instanceof java.sql.Timestamp)) {
            // Embedded single quotes are doubled, so O'Brien becomes 'O''Brien'.
            value = "'" + cv.getValue().toString().replace("'", "''") + "'"; //$NON-NLS-1$//$NON-NLS-2$
        } else if (cv.getValue() instanceof Boolean) {
            if ((Boolean) cv.getValue()) {
                value = "1";
            } else {
                value = "0";
            }
        } else {
            value = cv.getValue().toString();
        }

        value = formatValue(value, isScriptableCKColumns);

        // The cast wraps text that has already been processed for newlines, and it is skipped for
        // null values, so NULL stays bare.
        if (!cv.isNull() && DB2Util.typeValueNeedsCast(cv.getDataType())) {
            value = DB2Util.getCastStatement(value, cv.getDataType());
        }

        return value;
    }

    @Override
    protected SimpleDateFormat getTimeFormatter() {
        // Milliseconds are dropped for DB2, so a time of 13:45:07.250 is written as '13:45:07'.
        return new SimpleDateFormat("HH:mm:ss"); //$NON-NLS-1$
    }

}
