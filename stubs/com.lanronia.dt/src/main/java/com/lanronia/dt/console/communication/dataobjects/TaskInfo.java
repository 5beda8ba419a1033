/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): one execution
 * of a task. */
package com.lanronia.dt.console.communication.dataobjects;

public class TaskInfo {

    private final String taskName;
    private final int execId;
    private final String execStatus;
    private final int inputRowCount;
    private final int outputRowCount;

    public TaskInfo(String taskName, int execId, String execStatus, int inputRowCount, int outputRowCount) {
        this.taskName = taskName;
        this.execId = execId;
        this.execStatus = execStatus;
        this.inputRowCount = inputRowCount;
        this.outputRowCount = outputRowCount;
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
