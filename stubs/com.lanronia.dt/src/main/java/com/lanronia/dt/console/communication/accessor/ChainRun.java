/* Stand-in for the maker's transformation engine (com.lanronia.dt): one execution of a task chain
 * in the engine that runs inside the program (see LocalEngine). Its tasks run one after the other
 * in the thread that hands the chain over, each once the one before has completed: the chains the program builds
 * start every task on the completion of the one before. Before the first task, the targets that
 * the tasks' writers are to clear are cleared, the last task's first (the program orders the
 * tasks so that a table comes after the tables it references). A failed task ends the chain. The
 * chain's outcome is logged under its name. */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.dataobjects.LogInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskChainRunInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.constants.TaskState;
import com.lanronia.dt.console.communication.dataobjects.task.TaskProgress;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ChainRun implements Runnable {

    private final String name;
    private final int execId;
    private final TaskRuntimeProperties[] tasks;
    private final List<TaskProgress> progress = new ArrayList<TaskProgress>();
    private volatile String state = TaskState.QUEUED;
    private volatile boolean stopRequested;
    private volatile Date startTime;
    private volatile Date endTime;

    ChainRun(String name, int execId, TaskRuntimeProperties[] tasks) {
        this.name = name;
        this.execId = execId;
        this.tasks = tasks == null ? new TaskRuntimeProperties[0] : tasks;
    }

    String getName() {
        return name;
    }

    int getExecId() {
        return execId;
    }

    boolean isRunning() {
        return TaskState.QUEUED.equals(state) || TaskState.RUNNING.equals(state);
    }

    void stop() {
        stopRequested = true;
    }

    /** Records the task's progress, replacing what was recorded for the same task before. */
    synchronized void setProgress(TaskProgress taskProgress) {
        for (int i = 0; i < progress.size(); i++) {
            TaskProgress known = progress.get(i);
            if (known.getTaskId().equals(taskProgress.getTaskId())
                    && known.getTaskInstanceId().equals(taskProgress.getTaskInstanceId())) {
                progress.set(i, taskProgress);
                return;
            }
        }
        progress.add(taskProgress);
    }

    synchronized TaskChainRunInfo getRunInfo() {
        return new TaskChainRunInfo(name, execId, state, progress.toArray(new TaskProgress[0]), startTime, endTime);
    }

    public void run() {
        startTime = new Date();
        try {
            runTasks();
        } finally {
            endTime = new Date();
        }
    }

    private void runTasks() {
        state = TaskState.RUNNING;
        LocalEngine engine = LocalEngine.get();
        for (int i = tasks.length - 1; i >= 0; i--) {
            try {
                new TaskRunner(tasks[i]).clearTarget();
            } catch (SQLException e) {
                engine.log(name, execId, LogInfo.ERROR, e.getMessage(), String.valueOf(e));
                state = TaskState.FAILED;
                return;
            }
        }
        int rows = 0;
        for (TaskRuntimeProperties task : tasks) {
            if (stopRequested) {
                state = TaskState.STOPPED;
                return;
            }
            TaskProgress result = engine.runTask(task, engine.nextExecutionId(), this);
            setProgress(result);
            rows += result.getOutputRowCount();
            if (TaskState.FAILED.equals(result.getExecStatus())) {
                engine.log(name, execId, LogInfo.ERROR, "Task " + task.getTaskName() + " failed", null); //$NON-NLS-1$ //$NON-NLS-2$
                state = TaskState.FAILED;
                return;
            }
        }
        engine.log(name, execId, LogInfo.INFO, "Task chain " + name + " completed: " + rows + " rows written", null); //$NON-NLS-1$ //$NON-NLS-2$
        state = TaskState.COMPLETED;
    }
}
