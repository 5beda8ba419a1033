/*
 * Turns one column value into Interbase literal text. Unscriptable values become a ? placeholder,
 * nulls become NULL, and time-backed DataTime values become quoted time text. All other values are
 * quoted or left bare depending on the column's JDBC type.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.resolution.ColumnValue;

import java.sql.Types;

/**
 * Formats values into string notation recognized by Interbase
 */
public class InterbaseValueTemplate extends AbstractValueTemplate {
    private static final String QUOTE = "'"; //$NON-NLS-1$

    public InterbaseValueTemplate() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    public String formatValue(ColumnValue cv, boolean isScriptableCKColumns) {
        // The result is passed through formatValue(String, boolean), so
        // newlines are handled according to isScriptableCKColumns.
        StringBuilder value = new StringBuilder();
        int columnType = cv.getDataType().getJdbcDataType();
        if (!cv.isScriptable()) {
            value.append("?");
        } else if (cv.isNull()) {
            value.append("NULL"); //$NON-NLS-1$
        } else if (isTimeType(cv)) {
            value.append(getTimeValue((DataTime) cv.getValue()));
        } else if (requireQuote(columnType)) {
            value.append(QUOTE);
            // Doubling single quotes keeps a value like it's from closing the literal early.
            value.append(cv.getValue().toString().replace(QUOTE, QUOTE + QUOTE));
            value.append(QUOTE);
        } else {
            value.append(cv.getValue().toString());
        }

        return formatValue(value.toString(), isScriptableCKColumns);
    }

    private boolean requireQuote(int columnType) {
        switch (columnType) {
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.CLOB:
            case Types.BLOB:
            case Types.DATE:
            case Types.TIMESTAMP:
                return true;
            default:
                return false;
        }
    }

}
