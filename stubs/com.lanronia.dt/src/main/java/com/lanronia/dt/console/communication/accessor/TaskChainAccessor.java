/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * engine's task chains - deploying, running in the background, progress, stopping (see
 * LocalEngine and ChainRun). */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.TaskChainRunInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.task.TaskProgress;
import com.lanronia.dt.console.communication.dataobjects.taskchain.DetailedTaskChainRunInfo;
import com.lanronia.dt.console.communication.dataobjects.taskchain.TCDFGenerator;
import com.lanronia.dt.console.communication.dataobjects.taskchain.TaskChainTaskInstanceInfo;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.util.Properties;

public class TaskChainAccessor {

    public boolean doesTaskChainExist(ServerHandle handle, String chainName) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        return engine.getTaskChain(chainName) != null;
    }

    /**
     * Deploys a chain definition written by TCDFGenerator.
     * @param replace whether a chain of the same name is replaced; otherwise it is an error
     */
    public void deployTaskChain(ServerHandle handle, String tcdf, boolean replace) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        String name = TCDFGenerator.getTaskChainName(tcdf);
        if (name == null || name.length() == 0) {
            throw new DTConsoleException("The task chain definition names no chain"); //$NON-NLS-1$
        }
        if (!replace && engine.getTaskChain(name) != null) {
            throw new DTConsoleException("Task chain " + name + " is already deployed"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        engine.deployTaskChain(name, tcdf);
    }

    public void deleteTaskChain(ServerHandle handle, String chainName) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        if (engine.getTaskChain(chainName) == null) {
            throw new DTConsoleException("Task chain " + chainName + " is not deployed"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        engine.deleteTaskChain(chainName);
    }

    /**
     * Runs the deployed chain with the tasks' properties, in the order given, and returns once
     * it has run (see LocalEngine).
     */
    public TaskChainRunInfo executeTaskChain(ServerHandle handle, String chainName, Properties chainProperties,
            TaskRuntimeProperties[] taskProperties) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        if (engine.getTaskChain(chainName) == null) {
            throw new DTConsoleException("Task chain " + chainName + " is not deployed"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        ChainRun run = new ChainRun(chainName, engine.nextExecutionId(), taskProperties);
        engine.putChainRun(run);
        run.run();
        return run.getRunInfo();
    }

    public boolean isTaskChainRunning(ServerHandle handle, String chainName) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        ChainRun run = engine.getChainRun(chainName);
        return run != null && run.isRunning();
    }

    /** Stops the chain after the task that runs now. */
    public void stopTaskChain(ServerHandle handle, String chainName) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        ChainRun run = engine.getChainRun(chainName);
        if (run != null) {
            run.stop();
        }
    }

    /**
     * @return the execution of the chain with the executions of its tasks, each under its task id
     *         and instance id
     * @throws DTConsoleException when the chain has no such execution
     */
    public DetailedTaskChainRunInfo getTaskChainExecInfo(ServerHandle handle, String chainName, int execId)
            throws DTConsoleException {
        TaskChainRunInfo runInfo = getTaskChainRunInfo(handle, chainName, execId);
        DetailedTaskChainRunInfo details = new DetailedTaskChainRunInfo();
        details.setTCRunInfo(runInfo);
        LocalEngine engine = LocalEngine.get();
        for (TaskProgress progress : runInfo.getTaskProgressInfo()) {
            String taskName = progress.getTaskInstanceId().length() == 0 ? progress.getTaskId()
                    : progress.getTaskId() + "$" + progress.getTaskInstanceId(); //$NON-NLS-1$
            for (TaskInfo info : engine.getTaskExecutions(taskName)) {
                if (info.getExecId() == progress.getTaskExecId()) {
                    details.getTaskInfoList().add(new TaskChainTaskInstanceInfo(new TaskInfo(progress.getTaskId(),
                            info.getExecId(), info.getExecStatus(), info.getInputRowCount(), info.getOutputRowCount(),
                            info.getStartTime(), info.getEndTime()), progress.getTaskInstanceId()));
                }
            }
        }
        return details;
    }

    /** @throws DTConsoleException when the chain has no such execution */
    public TaskChainRunInfo getTaskChainRunInfo(ServerHandle handle, String chainName, int execId)
            throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        ChainRun run = engine.getChainRun(chainName);
        if (run == null || run.getExecId() != execId) {
            throw new DTConsoleException("Task chain " + chainName + " has no execution " + execId); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return run.getRunInfo();
    }
}
