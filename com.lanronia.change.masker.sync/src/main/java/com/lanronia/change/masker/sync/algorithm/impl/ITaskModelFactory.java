package com.lanronia.change.masker.sync.algorithm.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor;
import com.lanronia.change.masker.sync.algorithm.mapping.IMappingModel;

/**
 * This interface represents a factory of task models. The factory will be used
 * to convert a mapping model into an ITaskModel.
 *
 */
public interface ITaskModelFactory
{

    /**
     * This will create a task model based upon the given mapping.
     *
     * @param accessor
     *            The synchronization accessor to use
     * @param type
     *            The type of task model to construct (dictates task structure)
     * @param mapping
     *            The mapping
     * @param source
     *            The source of the data
     * @param target
     *            The target to push data into
     */
    ITaskModel createTaskModel(ISynchronizationAccessor accessor,
            MaskingTaskType type, IMappingModel mapping, ChangeJobItem<?> source,
            ChangeJobItem<?> target);
}
