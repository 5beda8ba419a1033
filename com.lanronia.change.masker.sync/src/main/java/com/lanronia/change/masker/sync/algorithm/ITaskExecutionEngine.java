package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.change.masker.sync.algorithm.impl.IDataMovementTask;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Runs data movement tasks and keeps a progress handle for the run.
 */
public interface ITaskExecutionEngine {

    /**
     * Starts the given tasks and returns the handle that getExecutionProgress returns afterwards.
     */
    ITaskExecutionProgress execute(List<IDataMovementTask> tasks,
            IProgressMonitor monitor);
    
    
    /**
     * Returns the current handle/status of the generated tasks for the execution
     * engine.
     * 
     * @return the handle of the execution engine. Null means the task has not
     *         been executed linked to this handle
     */
    ITaskExecutionProgress getExecutionProgress();
    
    
    /**
     * Disposes of the execution engine. This is typically called after
     * generation and is used when any pre/post execution is necessary for the
     * engine.
     */
    void dispose();
}
