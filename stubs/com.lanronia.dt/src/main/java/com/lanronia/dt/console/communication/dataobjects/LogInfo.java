/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): one entry of
 * the log the engine keeps for a task execution. */
package com.lanronia.dt.console.communication.dataobjects;

import java.util.Date;

public class LogInfo {

    /** Message types, as MessageTypeFilter selects them. */
    public static final int ERROR = 0;
    public static final int WARNING = 1;
    public static final int INFO = 2;
    public static final int DEBUG = 3;
    public static final int TRACE = 4;

    private final int type;
    private final String message;
    private final String details;
    private final Date creationTime;

    public LogInfo(int type, String message, String details, Date creationTime) {
        this.type = type;
        this.message = message;
        this.details = details;
        this.creationTime = creationTime;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public Date getCreationTime() {
        return creationTime;
    }
}
