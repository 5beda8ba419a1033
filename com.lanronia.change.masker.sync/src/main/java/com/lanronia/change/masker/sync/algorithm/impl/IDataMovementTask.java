package com.lanronia.change.masker.sync.algorithm.impl;

import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;

/**
 * This interface represents an instance of a synchronization task that will
 * move data between a source table and a target table
 *
 */
public interface IDataMovementTask
{

    /**
     * @return the name of the task
     */
    String getTaskName();

    /**
     * @return the integer identifier for this task
     */
    int getIdentifier();

    /**
     * @return the table mapping that defines how data is to be moved by this
     *         task
     */
    ITableMapping getTableMapping();

    /**
     * @return the task run time properties associated with this task
     */
    TaskRuntimeProperties getProperties();
}
