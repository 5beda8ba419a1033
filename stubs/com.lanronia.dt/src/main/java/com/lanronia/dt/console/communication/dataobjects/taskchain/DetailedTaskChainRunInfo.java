/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the details of
 * a task chain execution. */
package com.lanronia.dt.console.communication.dataobjects.taskchain;

import com.lanronia.dt.console.communication.dataobjects.TaskChainRunInfo;

import java.util.ArrayList;

public class DetailedTaskChainRunInfo {

    private TaskChainRunInfo tcRunInfo;
    private ArrayList<TaskChainTaskInstanceInfo> taskInfoList = new ArrayList<TaskChainTaskInstanceInfo>();

    public TaskChainRunInfo getTCRunInfo() {
        return tcRunInfo;
    }

    public void setTCRunInfo(TaskChainRunInfo tcRunInfo) {
        this.tcRunInfo = tcRunInfo;
    }

    /** @return the executions of the chain's tasks, in the order they ran */
    public ArrayList<TaskChainTaskInstanceInfo> getTaskInfoList() {
        return taskInfoList;
    }
}
