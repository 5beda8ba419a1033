/*
 * Turns one column value into SQL Server literal text for a generated script. After the
 * placeholder, null and time checks, binary JDBC types become 0x text, strings and JDBC dates are
 * quoted, and hierarchyid strings go through hierarchyid::Parse. Booleans become 1 or 0, and
 * zone-aware or plain DataTime values are cast to datetimeoffset or datetime2.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.core.basetypes.SQLServerCoreTypes;
import com.lanronia.change.data.resolution.ColumnValue;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

/**
 * Implementation of IValueTemplate. Formats column values into string notation
 * required by SQL Server.
 *
 */
public class SqlServerValueTemplate extends AbstractValueTemplate {

    public SqlServerValueTemplate() {
        super();
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Formats the column value into a format syntax required by SQL Server.
     */
    public String formatValue(ColumnValue cv, boolean isScriptableCKColumns) {
        String value = null;
        int jdbcDataType = cv.getDataType().getJdbcDataType();

        if (!cv.isScriptable()) {
            value = "?"; //$NON-NLS-1$
        } else if (cv.isNull()) {
            value = "NULL"; //$NON-NLS-1$
        } else if (isTimeType(cv)) {
            // This check runs before the binary and DataTime branches, so a DataTime holding a
            // java.sql.Time always leaves as quoted time text from getTimeValue.
            value = getTimeValue((DataTime) cv.getValue());
        } else if (jdbcDataType == Types.BINARY ||
                jdbcDataType == Types.VARBINARY ||
                jdbcDataType == Types.LONGVARBINARY ||
                jdbcDataType == Types.BLOB) {
            // BLOB shares the 0x form with the other binary types, and the toString text is
            // appended unchanged.
            value = "0x" + cv.getValue().toString();
        } else if ((cv.getValue() instanceof String) ||
                (cv.getValue() instanceof java.sql.Date) ||
                (cv.getValue() instanceof java.sql.Timestamp)) {
            // The base type name is compared ignoring case, and the hierarchyid form applies only
            // to values that reach this quoted branch.
            if(SQLServerCoreTypes.HIERARCHYID.getTypeName().equalsIgnoreCase(cv.getDataType().getBaseTypeName())) {
                value = "hierarchyid::Parse('" + cv.getValue().toString().replace("'", "''") + "')";
            } else {
                value = "'" + cv.getValue().toString().replace("'", "''") + "'"; //$NON-NLS-1$//$NON-NLS-2$
            }
        } else if (cv.getValue() instanceof Boolean) {
            if ((Boolean) cv.getValue()) {
                value = "1";
            } else {
                value = "0";
            }
        } else if (cv.getValue() instanceof DataTime) {
            DataTime dateTime = ((DataTime) cv.getValue());

            if (Calendar.class.isInstance(dateTime.getTime())) {

                // DataTime's own toString supplies the text inside the cast, for both
                // datetimeoffset and datetime2.
                value = "cast( '" + dateTime.toString() + "' as datetimeoffset )";
            } else if (Timestamp.class.isInstance(dateTime.getTime())) {
                value = "cast( '" + dateTime.toString() + "' as datetime2 )";
            }
        } else {
            value = cv.getValue().toString();
        }

        return formatValue(value, isScriptableCKColumns);
    }



}
