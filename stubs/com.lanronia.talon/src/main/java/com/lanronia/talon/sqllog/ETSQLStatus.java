/* Stand-in for the maker's platform library (com.lanronia.talon): one entry of the SQL log, a
 * status with the time it was made and the SQL it is about. */
package com.lanronia.talon.sqllog;

import org.eclipse.core.runtime.Status;

/**
 * Entry of the SQL log.
 */
public class ETSQLStatus extends Status {

    private final long timeStamp;
    private final String sql;

    /**
     * @param severity the IStatus severity
     * @param pluginId the plug-in the entry comes from
     * @param code the status code
     * @param message the message
     * @param exception the exception, or null
     * @param timeStamp the time of the entry, in milliseconds
     * @param sql the SQL the entry is about, or an empty string
     */
    public ETSQLStatus(int severity, String pluginId, int code, String message, Throwable exception,
            long timeStamp, String sql) {
        super(severity, pluginId, code, message, exception);
        this.timeStamp = timeStamp;
        this.sql = sql;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getSQL() {
        return sql;
    }
}
