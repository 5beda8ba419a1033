/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the details of
 * a task chain execution. */
package com.lanronia.dt.console.communication.dataobjects.taskchain;

import com.lanronia.dt.console.communication.dataobjects.TaskChainRunInfo;

public class DetailedTaskChainRunInfo {

    private TaskChainRunInfo tcRunInfo;

    public TaskChainRunInfo getTCRunInfo() {
        return tcRunInfo;
    }

    public void setTCRunInfo(TaskChainRunInfo tcRunInfo) {
        this.tcRunInfo = tcRunInfo;
    }
}
