/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): one task of a
 * task chain execution - the execution of the task and the instance id it ran under (a task
 * deployed as "name$n" runs as instance "n" of task "name"). */
package com.lanronia.dt.console.communication.dataobjects.taskchain;

import com.lanronia.dt.console.communication.dataobjects.TaskInfo;

public class TaskChainTaskInstanceInfo {

    private final TaskInfo taskInfo;
    private final String taskInstanceId;

    public TaskChainTaskInstanceInfo(TaskInfo taskInfo, String taskInstanceId) {
        this.taskInfo = taskInfo;
        this.taskInstanceId = taskInstanceId;
    }

    /** @return the execution, named by the task's id */
    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    /** @return the instance id, "" for the task's first instance */
    public String getTaskInstanceId() {
        return taskInstanceId;
    }
}
