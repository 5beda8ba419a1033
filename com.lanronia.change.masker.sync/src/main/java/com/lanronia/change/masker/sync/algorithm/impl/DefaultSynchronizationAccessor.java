/*
 * Implements the engine-server calls on top of EngineUtils, which supplies the server properties,
 * task components and server handle. Each method that needs a handle fetches it anew and creates a
 * new TaskAccessor, TaskChainAccessor or LogAccessor, so no connection is kept here. The only
 * cached state is the base task name. A task chain is run by generating its TCDF text, deleting
 * any chain with the same name, deploying the new one and then executing it. Cancel and cleanup
 * both stop a running chain, but only cleanup deletes it.
 */
package com.lanronia.change.masker.sync.algorithm.impl;

import com.lanronia.change.masker.datasources.utils.EngineUtils;
import com.lanronia.change.masker.sync.algorithm.IComponentInfo;
import com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor;
import com.lanronia.dt.console.communication.accessor.LogAccessor;
import com.lanronia.dt.console.communication.accessor.TaskAccessor;
import com.lanronia.dt.console.communication.accessor.TaskChainAccessor;
import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.LogInfo;
import com.lanronia.dt.console.communication.dataobjects.MessageTypeFilter;
import com.lanronia.dt.console.communication.dataobjects.TaskChainInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskChainRunInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.TransformerRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.task.ComponentInfo;
import com.lanronia.dt.console.communication.dataobjects.taskchain.DetailedTaskChainRunInfo;
import com.lanronia.dt.console.communication.dataobjects.taskchain.TCDFGenerator;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * The default synchronization accessor. Reaches the engine server through
 * the server handle and properties provided by EngineUtils.
 * 
 */
public class DefaultSynchronizationAccessor implements ISynchronizationAccessor {

    /**
     * Cached after the first successful lookup in getBaseTaskName. While the properties or the key
     * are missing it stays null, and the lookup is repeated on the next call.
     */
    private String baseTaskName = null;

    
    /**
     * Retrieves a server property as a string.
     * 
     * @param key the key of the property value
     * @return the property as a String
     * 
     * @see com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor#getServerProperty(java.lang.String)
     */
    public String getServerProperty(String key) {
        // Null is returned both when no server properties exist and when the key is absent, so
        // callers can't tell these cases apart.
        Properties properties = EngineUtils.getServerProperties();
        if (properties != null) {
            return properties.getProperty(key);
        }

        return null;
    }

    /**
     * Retrieves the base task name from the current Deployment Tool Engine Server.
     * If it is not already set, the getServerProperties method is called to examine
     * the runtime properties structure.
     * 
     * @return the base task name
     * 
     * @see com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor#getBaseTaskName()
     */
    public String getBaseTaskName() {
        if (this.baseTaskName == null) {
            Properties props = EngineUtils.getServerProperties();
            if (props != null) {
                // The cast assumes the stored value is a String; any other value type throws
                // ClassCastException.
                this.baseTaskName = (String) props
                        .get("com.lanronia.dt.obfuscator.DataObfuscatorTaskName"); //$NON-NLS-1$
            }
        }

        return this.baseTaskName;
    }

    /**
     * @see com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor#getComponents(java.lang.String)
     */
    public Collection<IComponentInfo> getComponents(String name) {
        Collection<IComponentInfo> components = new ArrayList<IComponentInfo>();

        // A null component array yields an empty collection, so name lookups over it just find no
        // match and fall back to their empty-string defaults.
        ComponentInfo[] infos = EngineUtils.getTaskComponents(name);
        if (infos != null) {
            for (ComponentInfo info : infos) {
                components.add(new DefaultComponentInfo(info));
            }

            return components;
        }

        return components;
    }

    /**
     * @see com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor#executeTask(String,
     *      Properties, TransformerRuntimeProperties[])
     */
    public TaskInfo executeTask(String name, Properties taskProperties,
            TransformerRuntimeProperties[] properties)
            throws DTConsoleException {
        TaskInfo taskInfo = null;
        TaskAccessor tAcc = new TaskAccessor();
        ServerHandle handle = EngineUtils.getDTEngineServerHandle();
        taskInfo = tAcc.executeTask(handle, name, taskProperties, properties);
        return taskInfo;
    }

    /**
     * @see com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor#getTaskExecutionInfo(java.lang.String)
     */
    public List<TaskInfo> getTaskExecutionInfo(String taskName)
            throws DTConsoleException {
        TaskAccessor acc = new TaskAccessor();
        ServerHandle handle = EngineUtils.getDTEngineServerHandle();
        // Arrays.asList returns a fixed-size list backed by the server's array, so callers can't
        // add or remove elements. A null result instead becomes a new, modifiable empty list.
        TaskInfo[] info = acc.getTasksDetails(handle, taskName);
        if (info != null) {
            return Arrays.asList(info);
        }

        return new ArrayList<TaskInfo>();
    }

    /**
     * @see com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor#executeTaskChain(com.lanronia.dt.console.communication.dataobjects.TaskChainInfo,
     *      List)
     */
    public TaskChainRunInfo executeTaskChain(TaskChainInfo info,
            List<TaskRuntimeProperties> properties)
            throws DTConsoleException {
        // The TCDF text is generated before anything on the server changes. Any existing chain
        // with the same name is deleted before the new definition is deployed and executed by
        // name.
        TCDFGenerator tcdfGen = new TCDFGenerator();
        ServerHandle handle = EngineUtils.getDTEngineServerHandle();
        String tcdf = tcdfGen.getTCDF(info);

        TaskChainAccessor tcAcc = new TaskChainAccessor();
        if (tcAcc.doesTaskChainExist(handle, info.getTaskChainName())) {
            tcAcc.deleteTaskChain(handle, info.getTaskChainName());
        }

        tcAcc.deployTaskChain(handle, tcdf, false);
        // toArray(new TaskRuntimeProperties[0]) sizes the array to the list, so an empty list
        // sends an empty array.
        return tcAcc.executeTaskChain(handle, info.getTaskChainName(), null,
                properties.toArray(new TaskRuntimeProperties[0]));
    }

    /**
     * Existence is checked once and reused. A running chain is stopped and then deleted, an idle
     * one is only deleted, and an unknown name does nothing.
     */
    public void cleanupTaskChain(String chainName) throws DTConsoleException {
        TaskChainAccessor tcAcc = new TaskChainAccessor();
        ServerHandle handle = EngineUtils.getDTEngineServerHandle();
        boolean chainExists = tcAcc.doesTaskChainExist(handle, chainName);
        if (chainExists && tcAcc.isTaskChainRunning(handle, chainName)) {
            tcAcc.stopTaskChain(handle, chainName);
        }

        if (chainExists) {
            tcAcc.deleteTaskChain(handle, chainName);
        }

    }

    /**
     * @see com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor#getTaskChainExecutionInfo(java.lang.String,
     *      int)
     */
    public DetailedTaskChainRunInfo getTaskChainExecutionInfo(
            String taskChainName, int executionId)
            throws DTConsoleException {
        TaskChainAccessor acc = new TaskChainAccessor();
        ServerHandle handle = EngineUtils.getDTEngineServerHandle();
        TaskChainRunInfo runInfo = acc.getTaskChainRunInfo(handle,
                taskChainName, executionId);

        // Wraps the plain run info in a new detailed object; no other detail is filled in here.
        DetailedTaskChainRunInfo details = new DetailedTaskChainRunInfo();
        details.setTCRunInfo(runInfo);
        return details;
    }

    /**
     * @see com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor#getLogs(java.lang.String,
     *      int, boolean)
     */
    public LogInfo[] getLogs(String name, int executionId,
            boolean isTaskChain) throws DTConsoleException {
        ServerHandle handle = EngineUtils.getDTEngineServerHandle();
        // Logs are fetched only for a single task and for the one given execution ID. For a task
        // chain this returns null, so callers must handle a null result.
        if (!isTaskChain) {
            LogAccessor acc = new LogAccessor();
            int[] executionIds = { executionId };
            MessageTypeFilter filter = new MessageTypeFilter(true, true,
                    false, false, false);
            return acc.getLogList(handle, name, executionIds, filter, true)
                    .getLogInfo();
        }

        return null;
    }

    /**
     * @see com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor#cancelTaskChainExecution(java.lang.String)
     */
    public void cancelTaskChainExecution(String taskChainName)
            throws DTConsoleException {
        ServerHandle handle = EngineUtils.getDTEngineServerHandle();
        TaskChainAccessor acc = new TaskChainAccessor();
        // The chain is stopped only if it exists and is running. Unlike cleanupTaskChain, it is
        // never deleted and stays deployed, and a missing or idle chain is left untouched.
        if (acc.doesTaskChainExist(handle, taskChainName)
                && acc.isTaskChainRunning(handle, taskChainName)) {
            acc.stopTaskChain(handle, taskChainName);
        }
    }

}
