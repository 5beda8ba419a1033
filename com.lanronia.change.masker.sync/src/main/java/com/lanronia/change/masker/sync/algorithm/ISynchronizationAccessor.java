package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.LogInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskChainInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskChainRunInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.TransformerRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.taskchain.DetailedTaskChainRunInfo;

import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Used to provide access to calls to the engine server. The server accepts
 * either Task or Task Chain based on job configuration which requires different
 * calls as well as TCDF support.
 * 
 */
public interface ISynchronizationAccessor {

    /**
     * Retrieves a server property as a string.
     * 
     * @param key the key of the property value
     * @return the property as a String
     */
    String getServerProperty(String key);

    /**
     * Returns the name of the base task.
     * 
     * @return the name of the base task.
     */
    String getBaseTaskName();

    /**
     * Returns a list of components for the specified task
     * 
     * @param name the name of the task to fetch components
     * 
     * @return the found list of components
     */
    Collection<IComponentInfo> getComponents(String name);

    /**
     * Executes the task with the specified name, properties and transformation.
     * 
     * @param name the name of the task to execute
     * @param taskProperties the task specific runtime properties
     * @param properties the runtime properties for the task transformers
     * 
     * @return the task execution information
     * 
     * @throws DTConsoleException
     */
    TaskInfo executeTask(String name, Properties taskProperties,
            TransformerRuntimeProperties[] properties)
            throws DTConsoleException;

    /**
     * Retrieves the execution information, including the execution count (number
     * of times it has been run).
     * 
     * @param taskName the name of the task to lookup
     * 
     * @return the execution information for this task. (May include multiple
     *         runs)
     * 
     * @throws DTConsoleException
     */
    List<TaskInfo> getTaskExecutionInfo(String taskName)
            throws DTConsoleException;

    /**
     * Executes the specified task chain.
     * 
     * TCDF information is generated from the base task chain and the server
     * message protocol is executed to validate, delete, deploy, and finally,
     * execute the task chain.
     * 
     * @param taskChainInfo the task chain definition to use during execution
     * @param properties the properties for each task in the task chain
     * 
     * @return the current status of the task chain execution
     * 
     * @throws DTConsoleException
     */
    TaskChainRunInfo executeTaskChain(TaskChainInfo taskChainInfo,
            List<TaskRuntimeProperties> properties) throws DTConsoleException;

    /**
     * Retrieves execution information of the task chain.
     * 
     * @param taskChainName name of the task chain to lookup
     * @param executionId the execution Id of the task chain
     * 
     * @return the detailed task chain information
     * 
     * @throws DTConsoleException
     */
    DetailedTaskChainRunInfo getTaskChainExecutionInfo(String taskChainName,
            int executionId) throws DTConsoleException;

    /**
     * Cancels the task chain.
     * 
     * @param taskChainName name of the task chain to abort.
     * 
     * @throws DTConsoleException
     */
    void cancelTaskChainExecution(String taskChainName)
            throws DTConsoleException;

    /**
     * Cleanup for a task chain. If there is a prior execution, this deletes it
     * so a new execution context can be set.
     * 
     * @param taskChainName name of the task chain to cleanup
     * 
     * @throws DTConsoleException
     */
    void cleanupTaskChain(String taskChainName) throws DTConsoleException;

    /**
     * Returns a list of logs, based on a specific task/taskchain
     * 
     * @param name the name of the task or task chain to retrieve logs for
     * @param executionId the execution ID to retrieve logs for
     * @param isTaskChain true if the name parameter is a task chain
     * @return the logs related to the execution
     * 
     * @throws DTConsoleException
     */
    LogInfo[] getLogs(String name, int executionId, boolean isTaskChain)
            throws DTConsoleException;
}
