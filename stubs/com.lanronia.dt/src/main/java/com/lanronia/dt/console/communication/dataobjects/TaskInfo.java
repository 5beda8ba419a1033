/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): one execution
 * of a task. */
package com.lanronia.dt.console.communication.dataobjects;

import java.util.Date;

public class TaskInfo {

    private final String taskName;
    private final int execId;
    private final String execStatus;
    private final int inputRowCount;
    private final int outputRowCount;
    private Date startTime;
    private Date endTime;

    public TaskInfo(String taskName, int execId, String execStatus, int inputRowCount, int outputRowCount) {
        this.taskName = taskName;
        this.execId = execId;
        this.execStatus = execStatus;
        this.inputRowCount = inputRowCount;
        this.outputRowCount = outputRowCount;
    }

    /**
     * @param startTime when the execution started
     * @param endTime when it ended, null while it runs
     */
    public TaskInfo(String taskName, int execId, String execStatus, int inputRowCount, int outputRowCount,
            Date startTime, Date endTime) {
        this(taskName, execId, execStatus, inputRowCount, outputRowCount);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** @return the name the task ran under, the same as getTaskName() */
    public String getTaskId() {
        return taskName;
    }

    public int getTaskExecutionId() {
        return execId;
    }

    /** @return the state of the execution, one of the TaskState names */
    public String getStateAsString() {
        return execStatus;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getExecId() {
        return execId;
    }

    public String getExecStatus() {
        return execStatus;
    }

    public int getInputRowCount() {
        return inputRowCount;
    }

    public int getOutputRowCount() {
        return outputRowCount;
    }
}
