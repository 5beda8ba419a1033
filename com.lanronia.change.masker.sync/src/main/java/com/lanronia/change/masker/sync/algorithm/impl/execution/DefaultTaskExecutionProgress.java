package com.lanronia.change.masker.sync.algorithm.impl.execution;

import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.masker.sync.Messages;
import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;
import com.lanronia.change.masker.sync.algorithm.ExecutionStatus;
import com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor;
import com.lanronia.change.masker.sync.algorithm.ITaskExecutionProgress;
import com.lanronia.change.masker.sync.algorithm.impl.IDataMovementTask;
import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.LogInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is the default implementation of the progress of a task execution.
 * 
 *
 */
public class DefaultTaskExecutionProgress implements ITaskExecutionProgress
{

    private ExecutionStatus overallStatus = null;
    private Map<IDataMovementTask, DataMovementTaskProgress> taskToProgressMap = null;
    private ISynchronizationAccessor accessor = null;
    private String taskChainName = null;
    private int taskChainExecutionId = -1;
    

    /**
     * Creates a new task execution progress object from the given information.
     * 
     * @param finalStatus
     *            The final overall status of the execution
     * @param taskToProgressMap
     *            The map which links a task to its progress
     * @param acc
     *            The accessor used to obtain further information about the task
     * @param tcName
     *            The name of the task chain associated with the task
     * @param tcExecId
     *            The task chain execution ID associated with the task
     */
    public DefaultTaskExecutionProgress(ExecutionStatus finalStatus,
            Map<IDataMovementTask, DataMovementTaskProgress> taskToProgressMap,
            ISynchronizationAccessor acc, String tcName, int tcExecId)
    {
        // These checks run only when assertions are enabled. The map is kept by reference, so
        // later changes the caller makes to it show through every getter.
        assert (finalStatus != null);
        assert (taskToProgressMap != null);
        this.overallStatus = finalStatus;
        this.taskToProgressMap = taskToProgressMap;
        this.accessor = acc;
        this.taskChainName = tcName;
        this.taskChainExecutionId = tcExecId;
    }

    /**
     * Returns the overall progress for the execution of a set of tasks
     * 
     * @return The overall progress for the execution of a set of tasks
     */
    public ExecutionStatus getOverallProgress()
    {
        return (this.overallStatus);
    }

    /**
     * Will return the progress for the given task.
     * 
     * @param task
     *            The task whose progress must be found
     * 
     * @return The progress associated with the given task
     */
    public DataMovementTaskProgress getProgress(IDataMovementTask task)
    {
        // Returns null for a task that is not a key. Lookup uses the task's equals and hashCode.
        return (this.taskToProgressMap.get(task));
    }

    /**
     * Returns all the progress objects for a set of tasks. This can be used to
     * show progress for all the tasks.
     * 
     * @return The progress for all the tasks
     */
    public List<DataMovementTaskProgress> getAllProgress()
    {
        // A new list on each call, in the map's iteration order.
        return (new ArrayList<DataMovementTaskProgress>(this.taskToProgressMap
                .values()));
    }

    /**
     * Returns all the tasks associated with the progress
     * 
     * @return The tasks associated with the progress
     */
    public List<IDataMovementTask> getAllTasks()
    {
        // SingleTaskExecutionEngine pairs this list with getAllProgress by index. It relies on
        // keySet and values iterating in the same order.
        return (new ArrayList<IDataMovementTask>(this.taskToProgressMap
                .keySet()));
    }

    /**
     * This will return any errors that occurred during the execution of the
     * task
     * 
     * @return The errors that occurred during the execution of the task
     */
    public List<ChangeError> getErrors()
    {
        // Errors are produced only when the overall status is ERROR. Each failed task yields one
        // generic Task_Aborted entry with no log detail. Every key must map to a non-null
        // progress.
        List<ChangeError> errors = new ArrayList<ChangeError>();

        if ((this.overallStatus == ExecutionStatus.ERROR)
                && (this.taskToProgressMap != null)
                && (!this.taskToProgressMap.isEmpty()))
        {

            Iterator<IDataMovementTask> iterDM = this.taskToProgressMap
                    .keySet().iterator();

            while (iterDM.hasNext())
            {
                IDataMovementTask task = iterDM.next();
                DataMovementTaskProgress progress = this.taskToProgressMap
                        .get(task);

                if (progress.getStatus() == ExecutionStatus.ERROR)
                {
                    ChangeError error = new ChangeError(Messages.Error_Label,
                            Messages.Task_Aborted, new Date());
                    errors.add(error);
                }
            }
        }
        return (errors);
    }

    /**
     * This will return errors that occurred during the execution of the task on
     * the task engine.
     * 
     * @return The errors that occurred during the execution of the task
     */
    public List<ChangeError> getErrorsFromEngine()
    {
        // Only the logs of the first failed task found are reported, read under the accessor's
        // base task name and that task's execution id. If no task failed, the chain's own logs are
        // read instead. The accessor must be non-null whenever the status is ERROR.
        List<ChangeError> errors = new ArrayList<ChangeError>();

        if (this.overallStatus == ExecutionStatus.ERROR)
        {
            boolean errorInTask = false;
            if ((this.taskToProgressMap != null)
                    && (!this.taskToProgressMap.isEmpty()))
            {
                Iterator<IDataMovementTask> iterDM = this.taskToProgressMap
                        .keySet().iterator();

                while (iterDM.hasNext())
                {
                    IDataMovementTask task = iterDM.next();
                    DataMovementTaskProgress progress = this.taskToProgressMap
                            .get(task);

                    if (progress.getStatus() == ExecutionStatus.ERROR)
                    {
                        errorInTask = true;
                        // get the error and log it
                        int execId = progress.getExecId();
                        String taskName = accessor.getBaseTaskName();
                        addLoggedErrors(errors, taskName, execId, false);
                        break;
                    }
                }
            }
            
            if (!errorInTask)
            {
                addLoggedErrors(errors, this.taskChainName, this.taskChainExecutionId, true);
            }

        }

        return (errors);
    }

    /**
     * This will add the errors logged for the given task or task chain.
     * 
     * @param errors
     *            A reference to a list of task engine errors to add
     * 
     * @param taskName
     *            The task name or the task chain name for which errors are to
     *            be reported
     * @param execId
     *            The task or chain execution id whose errors must be reported
     * @param isChain
     *            This value is true if the execId and parameter represents a
     *            chain
     */
    private void addLoggedErrors(List<ChangeError> errors, String taskName,
            int execId, boolean isChain)
    {
        try
        {
            // A null log array adds nothing. A DTConsoleException becomes a single error carrying
            // its message and cause; other exceptions propagate.
            LogInfo[] logs = accessor.getLogs(taskName, execId, isChain);
            if (logs != null)
            {
                for (int i = 0; i < logs.length; i++)
                {
                    ChangeError error = new ChangeError(logs[i].getMessage(),
                            logs[i].getDetails(), logs[i].getCreationTime());
                    errors.add(error);

                }
            }
        }
        catch (DTConsoleException ex)
        {
            ChangeError error = new ChangeError(ex.getMessage(), ex.getCause());
            errors.add(error);
        }
    }
}
