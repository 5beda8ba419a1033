package com.lanronia.change.masker.sync.algorithm.impl.execution;

import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;
import com.lanronia.change.masker.sync.algorithm.ExecutionStatus;
import com.lanronia.change.masker.sync.algorithm.ITaskExecutionEngine;
import com.lanronia.change.masker.sync.algorithm.ITaskExecutionProgress;
import com.lanronia.change.masker.sync.algorithm.impl.IDataMovementTask;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This is an empty task engine that will be used when no tasks are given.
 * 
 */
public class EmptyExecutionEngine implements ITaskExecutionEngine
{

    /**
     * This will do nothing and simply return the execution progress
     * 
     * @return The execution progress
     */
    public ITaskExecutionProgress execute(List<IDataMovementTask> tasks,
            IProgressMonitor monitor)
    {
        // The tasks and monitor are ignored.
        return (getExecutionProgress());
    }

    /**
     * This will do nothing and simply return the execution progress
     * 
     * @return The execution progress
     */
    public ITaskExecutionProgress getExecutionProgress()
    {
        // A fresh COMPLETE result with no tasks is built on each call. The null accessor is never
        // used, because error lookups run only on ERROR status.
        return new DefaultTaskExecutionProgress(ExecutionStatus.COMPLETE,
                new HashMap<IDataMovementTask, DataMovementTaskProgress>(),
                null, "", 0);
    }

    /**
     * This will do nothing...
     */
    @Override
    public void dispose()
    {
        // Do nothing here, this engine does not execute a task.
    }
}
