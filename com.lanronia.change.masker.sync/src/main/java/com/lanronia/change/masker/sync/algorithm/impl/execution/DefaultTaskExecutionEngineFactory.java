/*
 * Chooses a task execution engine from the number of tasks to run: none, one, or several. The task
 * list is only counted here and is not handed to the engine, so the caller passes the same list to
 * the engine's execute method afterwards.
 */
package com.lanronia.change.masker.sync.algorithm.impl.execution;

import com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor;
import com.lanronia.change.masker.sync.algorithm.ITaskExecutionEngine;
import com.lanronia.change.masker.sync.algorithm.ITaskExecutionEngineFactory;
import com.lanronia.change.masker.sync.algorithm.impl.IDataMovementTask;
import com.lanronia.change.masker.sync.algorithm.impl.MaskingTaskType;
import com.lanronia.change.masker.sync.algorithm.impl.query.IQueryBuilderFactory;

import java.util.List;

/**
 * This class will be used to create the default implementation of the task
 * execution engine.
 * 
 *
 */
public class DefaultTaskExecutionEngineFactory implements ITaskExecutionEngineFactory
{

    /**
     * @see com.lanronia.change.masker.sync.algorithm.ITaskExecutionEngineFactory#createExecutionEngine(com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor,
     *      java.lang.String,
     *      com.lanronia.change.masker.sync.algorithm.impl.MaskingTaskType,
     *      java.util.List,
     *      com.lanronia.change.masker.sync.algorithm.impl.query.IQueryBuilderFactory)
     */
    @Override
    public ITaskExecutionEngine createExecutionEngine(
            ISynchronizationAccessor accessor, String executionName,
            MaskingTaskType maskingType, List<IDataMovementTask> tasks,
            IQueryBuilderFactory queryFactory)
    {
        // lets check if there are any tasks to execute
        if ((tasks == null) || tasks.isEmpty())
        {
            // A null list and an empty list both take this branch; the engine runs nothing and
            // reports COMPLETE with no task progress.
            return (new EmptyExecutionEngine());
        }
        else if (tasks.size() == 1)
        {
            // A lone task is padded with a dummy task and run as a two-task chain, and the dummy
            // is dropped from the reported progress.
            return (new SingleTaskExecutionEngine(executionName, maskingType, accessor, queryFactory));
        }
        else
        {
            // Two or more tasks run directly through the chain engine.
            return (new TaskChainExecutionEngine(executionName, maskingType,accessor, queryFactory));
        }
    }
}
