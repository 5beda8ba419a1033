/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): one execution
 * of a task chain and the progress of its tasks. */
package com.lanronia.dt.console.communication.dataobjects;

import com.lanronia.dt.console.communication.dataobjects.task.TaskProgress;

import java.util.Date;

public class TaskChainRunInfo {

    private final String taskChainName;
    private final int taskChainExecutionId;
    private final String execStatus;
    private final TaskProgress[] taskProgressInfo;
    private Date taskChainStartTime;
    private Date taskChainEndTime;

    public TaskChainRunInfo(String taskChainName, int taskChainExecutionId, String execStatus,
            TaskProgress[] taskProgressInfo) {
        this.taskChainName = taskChainName;
        this.taskChainExecutionId = taskChainExecutionId;
        this.execStatus = execStatus;
        this.taskProgressInfo = taskProgressInfo;
    }

    /**
     * @param startTime when the execution started, null while it is queued
     * @param endTime when it ended, null while it runs
     */
    public TaskChainRunInfo(String taskChainName, int taskChainExecutionId, String execStatus,
            TaskProgress[] taskProgressInfo, Date startTime, Date endTime) {
        this(taskChainName, taskChainExecutionId, execStatus, taskProgressInfo);
        this.taskChainStartTime = startTime;
        this.taskChainEndTime = endTime;
    }

    /** @return the chain's state, the same as getExecStatus() */
    public String getTaskChainStatus() {
        return execStatus;
    }

    public Date getTaskChainStartTime() {
        return taskChainStartTime;
    }

    public Date getTaskChainEndTime() {
        return taskChainEndTime;
    }

    public String getTaskChainName() {
        return taskChainName;
    }

    public int getTaskChainExecutionId() {
        return taskChainExecutionId;
    }

    /** @return the chain's state, one of the TaskState names */
    public String getExecStatus() {
        return execStatus;
    }

    /** @return the progress of each task the chain has started so far */
    public TaskProgress[] getTaskProgressInfo() {
        return taskProgressInfo;
    }
}
