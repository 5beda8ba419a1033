/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the log
 * entries a log request returns. */
package com.lanronia.dt.console.communication.dataobjects;

public class LogListInfo {

    private final LogInfo[] logInfo;

    public LogListInfo(LogInfo[] logInfo) {
        this.logInfo = logInfo;
    }

    public LogInfo[] getLogInfo() {
        return logInfo;
    }
}
