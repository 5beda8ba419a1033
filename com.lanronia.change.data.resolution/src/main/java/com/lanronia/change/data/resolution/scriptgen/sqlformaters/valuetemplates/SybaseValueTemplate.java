/*
 * Turns one column value into Sybase literal text for a generated script, following the same
 * branch order as the SQL Server template but without hierarchyid or DataTime casts. Binary types,
 * including BLOB, become 0x text, strings and JDBC dates are quoted with doubled single quotes,
 * and booleans become 1 or 0.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.resolution.ColumnValue;

import java.sql.Types;

/**
 * Implementation of IValueTemplate. Formats column values into string notation
 * required by Sybase.
 */
public class SybaseValueTemplate extends AbstractValueTemplate {

    public SybaseValueTemplate() {
        super();
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Formats the column value into a format syntax required by Sybase.
     */
    public String formatValue(ColumnValue cv,
            boolean isScriptableCKColumns) {
        String value = null;
        int jdbcDataType = cv.getDataType().getJdbcDataType();

        if (!cv.isScriptable()) {
            value = "?"; //$NON-NLS-1$
        } else if (cv.isNull()) {
            value = "NULL"; //$NON-NLS-1$
        } else if (isTimeType(cv)) {
            // Only a time-backed DataTime is caught here; any other DataTime reaches the final
            // branch and is written as its bare toString text.
            value = getTimeValue((DataTime) cv.getValue());
        } else if (jdbcDataType == Types.BINARY ||
                jdbcDataType == Types.VARBINARY ||
                jdbcDataType == Types.LONGVARBINARY ||
                jdbcDataType == Types.BLOB) {
            value = "0x" + cv.getValue().toString();
        } else if ((cv.getValue() instanceof String) ||
                (cv.getValue() instanceof java.sql.Date) ||
                (cv.getValue() instanceof java.sql.Timestamp)) {
            value = "'" + cv.getValue().toString().replace("'", "''") + "'"; //$NON-NLS-1$//$NON-NLS-2$
        } else if (cv.getValue() instanceof Boolean) {
            if ((Boolean) cv.getValue()) {
                value = "1";
            } else {
                value = "0";
            }
        } else {
            // Numbers and other classes are written unquoted via toString.
            value = cv.getValue().toString();
        }

        return formatValue(value, isScriptableCKColumns);
    }


}
