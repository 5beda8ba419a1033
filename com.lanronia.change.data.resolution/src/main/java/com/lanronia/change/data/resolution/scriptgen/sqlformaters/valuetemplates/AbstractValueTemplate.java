package com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.resolution.ColumnValue;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Abstract class to represent common utility for value generation.
 */
public abstract class AbstractValueTemplate implements IValueTemplate {
    private static final String SINGLE_QUOTE = "'";

    /**
     * Returns formated string to be used while formating values.
     *
     * @param value corresponding string value
     * @param isScriptableCKColumns flag denoting if columns can be used in scripts
     * @return the formatted string
     */
    protected String formatValue(String value, boolean isScriptableCKColumns) {
        // Value must not be null. When the columns are not scriptable, every newline gets "--"
        // after it, so the continuation lines become SQL line comments. For example, "a\nb"
        // becomes "a\n--b".
        if (!isScriptableCKColumns) {
            return value.replaceAll("\n", "\n--");
        }
        return value;
    }

    /**
     * Returns string representing time.
     *
     * @param dateTime given date time
     * @return the string representing time
     */
    protected String getTimeValue(DataTime<Time> dateTime) {
        // The pattern comes from getTimeFormatter, so subclasses change the time text by
        // overriding that method only.
        StringBuilder sb = new StringBuilder();
        sb.append(SINGLE_QUOTE);
        sb.append(getTimeFormatter().format((Date) dateTime.getTime()));
        sb.append(SINGLE_QUOTE);
        return sb.toString();
    }

    /**
     * Returns format string specific to database vendor standard.
     *
     * @return format string
     */
    protected SimpleDateFormat getTimeFormatter() {
        // A new instance is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is ever shared. The value is quoted, e.g. '13:05:09.250'.
        return new SimpleDateFormat("HH:mm:ss.SSS"); //$NON-NLS-1$
    }

    /**
     * Returns true if column value holds data of type java.sql.Time
     *
     * @param cv given ColumnValue
     * @return true if column value holds data of type java.sql.Time
     */
    protected boolean isTimeType(ColumnValue cv) {
        // Both tests are needed. A DataTime that wraps a Calendar or Timestamp is not a time here
        // and falls through to the vendor-specific branches.
        if (DataTime.class.isInstance(cv.getValue()) &&
                Time.class.isInstance(((DataTime) cv.getValue()).getTime())) {
            return true;
        }
        return false;
    }

}
