/*
 * Builds an execution engine for one named run from a server accessor, a masking task type, the
 * data movement tasks and a query builder factory.
 */
package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.change.masker.sync.algorithm.impl.IDataMovementTask;
import com.lanronia.change.masker.sync.algorithm.impl.MaskingTaskType;
import com.lanronia.change.masker.sync.algorithm.impl.query.IQueryBuilderFactory;

import java.util.List;

public interface ITaskExecutionEngineFactory {

    ITaskExecutionEngine createExecutionEngine(
            ISynchronizationAccessor accessor, String name,
            MaskingTaskType taskType, List<IDataMovementTask> tasks,
            IQueryBuilderFactory querySupport);
}
