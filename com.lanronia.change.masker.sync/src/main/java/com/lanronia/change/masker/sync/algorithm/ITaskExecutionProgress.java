package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.masker.sync.algorithm.impl.IDataMovementTask;

import java.util.List;

/**
 * Handle for polling one run: overall status, per-task progress and errors. Both error lists stay
 * empty while the run is still going, so check the overall status before reading them.
 */
public interface ITaskExecutionProgress {

    /**
     * Returns the current execution progress of the task chain progress.
     * 
     * @return the execution progress of the task chain
     */
    ExecutionStatus getOverallProgress();

    /**
     * Retrieves the current execution progress of the data movement task.
     * 
     * @param task the data movement task to lookup
     * 
     * @return the execution progress for the task.
     */
    DataMovementTaskProgress getProgress(IDataMovementTask task);

    /**
     * Returns all the data movement tasks that are under control of the task
     * chain.
     * 
     * @return all data movement tasks in the task chain
     */
    List<IDataMovementTask> getAllTasks();

    /**
     * Retrieves the current progress for all tasks within the task chain.
     * 
     * @return the progress for all the tasks within the task chain.
     */
    List<DataMovementTaskProgress> getAllProgress();

    /**
     * Retrieves the errors (if any) reported during the task chain execution.
     * 
     * @return the reported errors. Empty if none were reported (or if the task
     *         chain is still running)
     */
    List<ChangeError> getErrors();
    
    /**
     * Retrieves the errors (if any) reported by the execution engine.
     * 
     * @return the reported errors. Empty if none were reported (or if the task
     *         chain is still running)
     */
    List<ChangeError> getErrorsFromEngine();
}
