/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): one page of
 * the log entries of a task execution. */
package com.lanronia.dt.console.communication.dataobjects;

public class LogInfoWrapper extends LogListInfo {

    private final int totalCount;

    /**
     * @param logInfo the entries of the page
     * @param totalCount the number of entries of the execution that pass the filter
     */
    public LogInfoWrapper(LogInfo[] logInfo, int totalCount) {
        super(logInfo);
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
