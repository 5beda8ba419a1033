package com.lanronia.change.masker.sync.algorithm.impl;

import com.lanronia.change.masker.sync.algorithm.impl.query.IQueryBuilderFactory;

import java.util.List;

/**
 * This interface represents the logical information about a task chain.
 *
 */
public interface ITaskModel
{

    /**
     * This will return the list of data movement tasks. The order of the tasks
     * corresponds to the order in which the tasks are expected to be executed.
     *
     * @return The list of data movement tasks.
     */
    List<IDataMovementTask> getTasks();


    /**
     * The factory that creates query builders for this model's tasks, such as the SELECT builder a
     * reader uses.
     */
    IQueryBuilderFactory getQueryBuilderFactory();
}
