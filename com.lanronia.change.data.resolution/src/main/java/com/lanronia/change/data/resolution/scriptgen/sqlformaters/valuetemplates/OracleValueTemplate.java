/*
 * Turns one column value into Oracle literal text, often wrapping it in a conversion function such
 * as to_date, to_timestamp, to_timestamp_tz or hextoraw. The server identifier given at
 * construction is read only for timestamps, where the server's major version picks between to_date
 * and to_timestamp. As in the other templates, the chosen text then passes through the shared
 * newline handling.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.core.basetypes.OracleCoreTypes;
import com.lanronia.change.data.resolution.ColumnValue;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Implementation of IValueTemplate. Formats column values into string notation
 * required by Oracle.
 */
public class OracleValueTemplate extends AbstractValueTemplate {

    /**
     * Read only when a Timestamp is formatted, either directly or inside a DataTime; other values
     * never touch it.
     */
    private ServerIdentifier serverIdentifier;

    public OracleValueTemplate(ServerIdentifier serverIdentifier) {
        super();
        this.serverIdentifier = serverIdentifier;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Formats the column value into a format syntax required by Oracle.
     */
    public String formatValue(ColumnValue cv, boolean isScriptableCKColumns) {
        String value = null;

        if (!cv.isScriptable()) {
            value = "?"; //$NON-NLS-1$
        } else if (cv.isNull()) {
            value = "NULL"; //$NON-NLS-1$
        } else if (isTimeType(cv)) {
            // getTimeValue supplies the quoted time text from the inherited HH:mm:ss.SSS
            // formatter, and that text is placed inside to_timestamp with the fixed mask.
            value = "to_timestamp(" + getTimeValue((DataTime) cv.getValue()) +
                    ",'YYYY-MM-DD HH24:MI:SS.FF')"; //$NON-NLS-1$
        } else if (cv.getValue() instanceof String) {
            // RAW columns get hextoraw around the quoted text. The base type name is compared
            // ignoring case, and a missing data type falls back to a plain quoted string.
            if(cv.getDataType() != null && OracleCoreTypes.RAW.getTypeName().equalsIgnoreCase(cv.getDataType().getBaseTypeName())) {
                value = "hextoraw('" + cv.getValue().toString().replace("'", "''") + "')";
            } else {
                value = "'" + cv.getValue().toString().replace("'", "''") + "'"; //$NON-NLS-1$//$NON-NLS-2$
            }
        } else if (cv.getValue() instanceof java.sql.Date) {
            // java.sql.Date prints as yyyy-mm-dd, which matches the to_date mask.
            value = "to_date('" + cv.getValue() + "','yyyy-mm-dd')"; //$NON-NLS-1$//$NON-NLS-2$
        } else if (cv.getValue() instanceof java.sql.Timestamp) {
            // For a major version below 9, to_date keeps seconds precision and fractional seconds
            // are dropped. Otherwise Timestamp.toString, which keeps fractional seconds, feeds
            // to_timestamp with the FF mask.
            if (serverIdentifier.getServerVersion().getMajor() < 9) {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$
                value = "to_date('" + sdf.format(cv.getValue()) //$NON-NLS-1$
                        + "','YYYY-MM-DD HH24:MI:SS')"; //$NON-NLS-1$
            } else {
                value = "to_timestamp('" //$NON-NLS-1$
                        + cv.getValue()
                        + "','YYYY-MM-DD HH24:MI:SS.FF')"; //$NON-NLS-1$
            }
        } else if (cv.getValue() instanceof DataTime) {
            DataTime dateTime = ((DataTime) cv.getValue());

            // A Calendar-backed DataTime is written as to_timestamp_tz with an offset
            // mask. getFormatedTime must produce text matching that mask.
            // A Timestamp-backed DataTime is written as a plain Timestamp value is.
            if (Calendar.class.isInstance(dateTime.getTime())) {
                value = "to_timestamp_tz ('" + dateTime.getFormatedTime()
                        + "', "
                        + "'YYYY-MM-DD HH24:MI:SS.FF TZH:TZM'" //$NON-NLS-1$
                        + " )"; //$NON-NLS-1$;
            } else if (dateTime.getTime() instanceof java.sql.Timestamp) {
                if (serverIdentifier.getServerVersion().getMajor() < 9) {
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$
                    value = "to_date('" + sdf.format(dateTime.getTime()) //$NON-NLS-1$
                            + "','YYYY-MM-DD HH24:MI:SS')"; //$NON-NLS-1$
                } else {
                    value = "to_timestamp('" //$NON-NLS-1$
                            + dateTime.getTime()
                            + "','YYYY-MM-DD HH24:MI:SS.FF')"; //$NON-NLS-1$
                }
            }

        } else if (cv.getValue() instanceof Boolean) {
            // Booleans become 1 or 0.
            if ((Boolean) cv.getValue()) {
                value = "1";
            } else {
                value = "0";
            }
        } else {
            // Any other class, such as a number, is written unquoted as its toString text.
            value = cv.getValue().toString();
        }

        return formatValue(value, isScriptableCKColumns);
    }

}
