/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the progress
 * of one task of a running task chain. A task deployed as "name$n" reports the task id "name" and
 * the instance id "n". */
package com.lanronia.dt.console.communication.dataobjects.task;

public class TaskProgress {

    private final String taskId;
    private final String taskInstanceId;
    private final int taskExecId;
    private final String execStatus;
    private final int inputRowCount;
    private final int outputRowCount;

    public TaskProgress(String taskId, String taskInstanceId, int taskExecId, String execStatus,
            int inputRowCount, int outputRowCount) {
        this.taskId = taskId;
        this.taskInstanceId = taskInstanceId;
        this.taskExecId = taskExecId;
        this.execStatus = execStatus;
        this.inputRowCount = inputRowCount;
        this.outputRowCount = outputRowCount;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskInstanceId() {
        return taskInstanceId;
    }

    public int getTaskExecId() {
        return taskExecId;
    }

    /** @return one of the TaskState names */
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
