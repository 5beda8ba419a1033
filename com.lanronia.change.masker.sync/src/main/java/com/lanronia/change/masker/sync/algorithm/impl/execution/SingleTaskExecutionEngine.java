package com.lanronia.change.masker.sync.algorithm.impl.execution;

import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;
import com.lanronia.change.masker.sync.algorithm.ExecutionStatus;
import com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor;
import com.lanronia.change.masker.sync.algorithm.ITaskExecutionProgress;
import com.lanronia.change.masker.sync.algorithm.impl.IDataMovementTask;
import com.lanronia.change.masker.sync.algorithm.impl.MaskingTaskType;
import com.lanronia.change.masker.sync.algorithm.impl.query.IQueryBuilderFactory;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.change.masker.sync.algorithm.utils.SyncUtils;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This engine will execute a single task by adding a dummy task to it and
 * running both through the Task Chain Execution Engine. The dummy task is
 * removed again from the reported progress.
 * 
 *
 */
public class SingleTaskExecutionEngine extends TaskChainExecutionEngine
{

    public SingleTaskExecutionEngine(String executionName, MaskingTaskType maskingType,
            ISynchronizationAccessor accessor, IQueryBuilderFactory factory)
    {
        super(executionName, maskingType, accessor, factory);
    }

    /**
     * Will execute the single task passed in
     * 
     * @param tasks
     *            The single task to be executed
     * @param monitor
     *            The progress monitor
     * @return The execution progress
     */
    @Override
    public ITaskExecutionProgress execute(List<IDataMovementTask> tasks,
            IProgressMonitor monitor)
    {
        // Without assertions enabled, a list of any size is accepted and padded the same way.
        assert (tasks != null && tasks.size() == 1);

        // The list is copied so that adding the dummy task leaves the caller's list unchanged.
        List<IDataMovementTask> newTasks = new ArrayList<IDataMovementTask>(tasks);
        // The dummy task goes last, so the real task runs first in the chain.
        newTasks.add(getDummyTask());
        return (super.execute(newTasks, monitor));
    }

    @Override
    public ITaskExecutionProgress getExecutionProgress()
    {
        ITaskExecutionProgress progress = super.getExecutionProgress();
        if (progress != null)
        {
            Map<IDataMovementTask, DataMovementTaskProgress> taskToProgressMap = new HashMap<IDataMovementTask, DataMovementTaskProgress>();
            ExecutionStatus status = progress.getOverallProgress();
            List<DataMovementTaskProgress> listProgress = progress
                    .getAllProgress();
            List<IDataMovementTask> tasks = progress.getAllTasks();
            if (listProgress != null && tasks != null)
            {
                // keep only the tasks that have a mapping, dropping the dummy task
                for (int i = listProgress.size() - 1; i >= 0; i--)
                {
                    ITableMapping map = listProgress.get(i).getMapping();
                    if (map != null)
                    {
                        taskToProgressMap.put(tasks.get(i), listProgress.get(i));
                    }
                }
            }

            // Without run info there is no chain name or id to report, so the result becomes ERROR
            // with execution id -1.
            if (this.runInfo != null)
            {
                progress = new DefaultTaskExecutionProgress(status,
                        taskToProgressMap, this.accessor,
                        runInfo.getTaskChainName(),
                        runInfo.getTaskChainExecutionId());
            }
            else
            {
                progress = SyncUtils.generateBasicProgress(ExecutionStatus.ERROR, -1, this.accessor, new ArrayList<IDataMovementTask>(taskToProgressMap.keySet()), this.executionName);
            }
        }
        return (progress);
    }

    /**
     * This will create the dummy task whose name is taken from the server
     * properties
     * 
     * @return A dummy task definition
     */
    private IDataMovementTask getDummyTask()
    {
        String dummyReaderName = this.accessor
                .getServerProperty("com.lanronia.dt.obfuscator.DataObfuscatorDummyTask"); //$NON-NLS-1$

        return (new DummyDataMovementTask(dummyReaderName));
    }

    /**
     * This will represent an implementation of a dummy task that has no
     * mapping and empty properties.
     * 
     *
     */
    private class DummyDataMovementTask implements IDataMovementTask
    {

        /**
         * This will represent the task name in the Dummy Task
         */
        private String taskName = "";

        /**
         * This will create a dummy task template
         * 
         * @param name
         *            The name of the dummy task to create
         */
        public DummyDataMovementTask(String name)
        {
            this.taskName = name;
        }

        /**
         * The fixed identifier of the dummy task
         */
        @Override
        public int getIdentifier()
        {
            // Every dummy task reports this same fixed identifier.
            return 2;
        }

        /**
         * An empty task properties
         */
        @Override
        public TaskRuntimeProperties getProperties()
        {
            TaskRuntimeProperties props = new TaskRuntimeProperties(
                    this.taskName);
            // The task name is kept, with an empty property set.
            props.setTaskRuntimeProperties(new Properties());
            return props;
        }

        /**
         * No implementation
         */
        @Override
        public ITableMapping getTableMapping()
        {
            // The null mapping is what lets getExecutionProgress filter this task's progress out.
            return null;
        }

        /**
         * The task name
         */
        @Override
        public String getTaskName()
        {
            return this.taskName;
        }
    }
}
