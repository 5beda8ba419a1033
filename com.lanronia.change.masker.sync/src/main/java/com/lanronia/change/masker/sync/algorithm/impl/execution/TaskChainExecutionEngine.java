/*
 * Builds a task chain from a list of data movement tasks, submits it through the synchronization
 * accessor and reports how far it has run. execute stores the tasks and monitor, adds pre-task SQL
 * (deletes and identity-on) and post-task SQL (identity-off) to each task's runtime properties,
 * and links each task after the first to its predecessor with an action fired on completion. It
 * then submits the chain and returns the first progress snapshot. getExecutionProgress polls the
 * accessor by chain name and execution id and matches the reported progress to tasks by name, or
 * cancels the chain once the monitor is canceled. runInfo, tasks and monitor are set only by
 * execute, and dispose cleans up the chain by execution name.
 */
package com.lanronia.change.masker.sync.algorithm.impl.execution;

import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;
import com.lanronia.change.masker.sync.algorithm.ExecutionStatus;
import com.lanronia.change.masker.sync.algorithm.ISynchronizationAccessor;
import com.lanronia.change.masker.sync.algorithm.ITaskExecutionEngine;
import com.lanronia.change.masker.sync.algorithm.ITaskExecutionProgress;
import com.lanronia.change.masker.sync.algorithm.impl.IDataMovementTask;
import com.lanronia.change.masker.sync.algorithm.impl.MaskingTaskType;
import com.lanronia.change.masker.sync.algorithm.impl.query.IQueryBuilder;
import com.lanronia.change.masker.sync.algorithm.impl.query.IQueryBuilderFactory;
import com.lanronia.change.masker.sync.algorithm.impl.query.QueryBuilderType;
import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.utils.SyncUtils;
import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.ChainEventInfo;
import com.lanronia.dt.console.communication.dataobjects.RunTaskActionInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskChainInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskChainRunInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.TransformerRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.task.TaskProgress;
import com.lanronia.dt.console.communication.dataobjects.taskchain.DetailedTaskChainRunInfo;
import com.lanronia.dt.shared.parser.property.model.UserAppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Default implementation of ITaskExecutionEngine.
 *
 */
public class TaskChainExecutionEngine implements ITaskExecutionEngine {

    private static final Logger LOG = Logger.getLogger(TaskChainExecutionEngine.class);

    /** Task Chain Run Information */
    protected TaskChainRunInfo runInfo = null;

    /** Synchronization Accessor */
    protected ISynchronizationAccessor accessor = null;

    /** Tasks */
    protected List<IDataMovementTask> tasks = null;

    /** Current Action Id */
    protected int currentActionId = 1;

    /** Synchronization Type */
    protected MaskingTaskType type = null;

    /** Execution Name */
    protected String executionName = null;

    /** Query Factory */
    protected IQueryBuilderFactory queryFactory = null;
    
    /**
     * Read for cancellation only when runInfo is non-null, so a failed submission never touches
     * it.
     */
    protected IProgressMonitor monitor = null;

    /**
     * Constructor.
     *
     * @param executionName
     *            The name of the execution.
     * @param type
     *            The type of execution.
     * @param accessor
     *            The accessor.
     * @param queryFactory
     *            The queryFactory.
     */
    public TaskChainExecutionEngine(String executionName,
        MaskingTaskType type, ISynchronizationAccessor accessor,
        IQueryBuilderFactory queryFactory) {
        // These checks run only when assertions are enabled; otherwise null arguments are stored
        // as given.
        assert executionName != null;
        assert accessor != null;
        assert type != null;
        assert queryFactory != null;
        this.executionName = executionName;
        this.type = type;
        this.accessor = accessor;
        this.queryFactory = queryFactory;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.lanronia.change.masker.sync.algorithm.ITaskExecutionEngine#getExecutionProgress
     * ()
     */
    public ITaskExecutionProgress getExecutionProgress() {
        // The overall status starts as RUNNING and changes only when every task has reported and
        // none is running or queued, or when any task reports an error.
        ExecutionStatus overallStatus = ExecutionStatus.RUNNING;
        Map<IDataMovementTask, DataMovementTaskProgress> taskToProgressMap =
            new HashMap<IDataMovementTask, DataMovementTaskProgress>();
        String chainName = "";
        int execId = -1;
        // Because of short-circuit evaluation the monitor is read only after a successful
        // submission; a canceled monitor or a null runInfo both lead to generateCancelProgress.
        if ((runInfo != null) && (!monitor.isCanceled())) {
        	
            chainName = runInfo.getTaskChainName();
            execId = runInfo.getTaskChainExecutionId();
            Map<String, IDataMovementTask> nameToTaskMap =
                new HashMap<String, IDataMovementTask>();
            try {
                DetailedTaskChainRunInfo details =
                		accessor.getTaskChainExecutionInfo(chainName, runInfo.getTaskChainExecutionId());
                TaskProgress[] progressObjects =
                    details.getTCRunInfo()
                        .getTaskProgressInfo();
                // Tasks are matched to server progress by name; if two tasks share a name, the
                // later one in the list replaces the earlier in this map.
                for (IDataMovementTask task : tasks) {
                    nameToTaskMap.put(task.getTaskName(), task);
                }
                boolean containsRunning = false;
                boolean containsError = false;
                if (progressObjects != null) {
                    for (TaskProgress info : progressObjects) {
                        String taskName = getTaskName(info);
                        if (nameToTaskMap.containsKey(taskName)) {
                            IDataMovementTask movementTask =
                                nameToTaskMap.get(taskName);
                            DataMovementTaskProgress progress =
                                createTaskProgress(movementTask, info);
                            ExecutionStatus status = progress.getStatus();
                            if (status == ExecutionStatus.ERROR) {
                                containsError = true;
                            } else if (status == ExecutionStatus.RUNNING ||
                                status == ExecutionStatus.QUEUED) {
                                containsRunning = true;
                            }
                            taskToProgressMap.put(movementTask, progress);
                            // Removing the entry marks the task as reported, so any later progress
                            // entry with the same name is ignored, and the entries left over are
                            // tasks the server has not reported yet.
                            nameToTaskMap.remove(taskName);
                        }
                    }
                    // Example: three tasks, two reported COMPLETE and one absent, leaves one entry
                    // in the map, so the status stays RUNNING. An ERROR anywhere wins over running
                    // tasks. A null progress array also leaves the status RUNNING, with an empty
                    // map.
                    if ((!containsRunning && nameToTaskMap.isEmpty()) ||
                    		containsError) {
                        overallStatus = containsError? ExecutionStatus.ERROR : ExecutionStatus.COMPLETE;
                    }
                }
            } catch (DTConsoleException e) {
                // When the accessor fails, the partial results are discarded and every task is
                // reported as ERROR.
                LOG.error(e.getLocalizedMessage(), e);
                overallStatus = ExecutionStatus.ERROR;
                taskToProgressMap.clear();
                for (IDataMovementTask task : tasks) {
                    taskToProgressMap.put(task, SyncUtils.createProgress(task,
                        ExecutionStatus.ERROR, null));
                }
            }
            return new DefaultTaskExecutionProgress(overallStatus,
                taskToProgressMap, accessor, chainName, execId);
        }
        // execId is still -1 here, because it is only assigned inside the branch above.
        return generateCancelProgress(execId);
    }

    /**
     * With run info, asks the accessor to cancel the chain by name and reports CANCELLED, or ERROR
     * if the cancel call throws. Without run info, meaning submission failed or execute was never
     * called, it reports ERROR under the execution name.
     */
    private ITaskExecutionProgress generateCancelProgress(int executionId) {
        if (runInfo != null) {
            try {
                accessor.cancelTaskChainExecution(runInfo.getTaskChainName());
            } catch (DTConsoleException e) {
                return SyncUtils.generateBasicProgress(ExecutionStatus.ERROR,
                    executionId, accessor, tasks, runInfo
                        .getTaskChainName());
            }
            return SyncUtils.generateBasicProgress(
                ExecutionStatus.CANCELLED, executionId, accessor, tasks,
                runInfo.getTaskChainName());
        }
        return SyncUtils.generateBasicProgress(ExecutionStatus.ERROR,
            executionId, accessor, tasks, executionName);
    }

    private String getTaskName(TaskProgress info) {
        // Builds the lookup key as task id plus "$" and instance id. For example, id "T1" with
        // instance "2" gives "T1$2", while a null or empty instance gives just "T1".
        String taskName = info.getTaskId();
        if (info.getTaskInstanceId() != null &&
            !info.getTaskInstanceId().equals("")) {
            taskName += new StringBuilder("$").append(info.getTaskInstanceId())
                .toString();
        }
        return taskName;
    }

    private DataMovementTaskProgress createTaskProgress(
        IDataMovementTask task, TaskProgress progress) {
        ExecutionStatus status = SyncUtils.getExecutionStatus(progress);
        // A status other than ERROR with no progress object is reported as QUEUED.
        if (status != ExecutionStatus.ERROR && progress == null) {
            status = ExecutionStatus.QUEUED;
        }
        return SyncUtils.createProgress(task, status, progress);
    }

    /**
     * Helper method that generates the action information between two tasks.
     *
     * @param chainInfo
     *            The task chain information.
     * @param task
     *            The target task.
     * @return The newly generated action information.
     */
    protected RunTaskActionInfo generateActionInformation(TaskChainInfo chainInfo,
        IDataMovementTask task) {
        RunTaskActionInfo actionInfo = null;
        // The task with identifier 1 (or lower) starts the chain and gets no action, so null is
        // returned. Every later task gets an action that targets it and an event that fires when
        // the task with the previous identifier reports "Completed". The predecessor is found by
        // identifier, not by its position in the list.
        if (task.getIdentifier() > 1) {
            actionInfo = new RunTaskActionInfo();            
            String taskName =
                type.getTaskName(accessor);
            actionInfo.setPreCondition(getPrecondition(chainInfo, taskName, task));
            actionInfo.setTargetTaskId(task.getTaskName());
            // Example: with currentActionId 1 the action is "A1" and the event "E1". The counter
            // then moves to 2, so the next call produces "A2" and "E2".
            String actionId = new StringBuilder("A").append(currentActionId)
                .toString();
            actionInfo.setActionId(actionId);
            ChainEventInfo eventInfo = new ChainEventInfo();
            eventInfo.setActionId(actionId);
            eventInfo.setEventCondition("Completed");
            eventInfo.setEventName(new StringBuilder("E").append(currentActionId)
                .toString());
            eventInfo.setEventStatus(true);
            eventInfo.setSourceTaskName(SyncUtils.generateTaskName(accessor,
                type, task.getIdentifier() - 1));
            actionInfo.setEventInfo(eventInfo);
            currentActionId++;
        }
        return actionInfo;
    }
    
    /**
     * The first branch applies only when the chain's action array is non-null and empty. It joins
     * the base name for identifier 1 with bracketed generated names for identifiers 2 up to
     * identifier-1, separated by " && ". For identifier 3 this gives "base && [name of 2]".
     * Otherwise the precondition is the task's own name for identifier 2, or the bracketed
     * generated name of identifier-1 for higher identifiers.
     */
    private String getPrecondition(TaskChainInfo chainInfo, String baseTaskName, IDataMovementTask task){
    	String precondition = "";
    	if(chainInfo.getRunTaskActionInfos() != null && chainInfo.getRunTaskActionInfos().length == 0){
    		for(int i=1; i< task.getIdentifier(); i++){
    			String preConditionTaskName = baseTaskName;
    			if(i> 1){
    				precondition += " && ";
    				preConditionTaskName = "[" + SyncUtils.generateTaskName(accessor,
    	                    type, i) +"]";
    			}
    			precondition += preConditionTaskName;
    		}
    		return precondition;
    	} else {
    		precondition = task.getTaskName();
    		if(task.getIdentifier() >2){
    			precondition = "[" + SyncUtils.generateTaskName(accessor,
                        type, task.getIdentifier() - 1) +"]";
    		}
    	}
    	return precondition;
    }

    /**
     * Protected method to execute the task chain.
     *
     * @param info
     *            The initial run task information.
     * @param properties
     *            A list of task runtime properties for the run.
     *
     * @return A TaskChainRunInfo object.
     */
    protected TaskChainRunInfo executeTaskChain(TaskChainInfo info,
        List<TaskRuntimeProperties> properties) {
        // Any exception from submission is logged and turned into null, which getExecutionProgress
        // then reports as ERROR through generateCancelProgress.
        try {
            return accessor.executeTaskChain(info, properties);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.lanronia.change.masker.sync.algorithm.ITaskExecutionEngine#execute(java
     * .util.List, org.eclipse.core.runtime.IProgressMonitor)
     */
    public ITaskExecutionProgress execute(List<IDataMovementTask> tasks, IProgressMonitor monitor) {
        // Kept in fields because getExecutionProgress and generateCancelProgress read them on
        // later polls.
        this.tasks = tasks;
        this.monitor = monitor;
        TaskChainInfo chainInfo = new TaskChainInfo(executionName);
        List<TaskRuntimeProperties> properties =
            new ArrayList<TaskRuntimeProperties>();
        // Pre-task commands are added before the actions are built, and post-task commands after
        // them, both before the chain is submitted.
        doPreTaskProcessing(tasks);
        String uiInfo = "";
        for (IDataMovementTask task : tasks) {
            properties.add(task.getProperties());
            RunTaskActionInfo actionInfo =
                generateActionInformation(chainInfo, task);
            if (actionInfo != null) {
                chainInfo.addRunTaskAction(actionInfo);
            }
            // The UI string joins "name%%N:N" entries with "%%", where N = 100 +
            // 10*(identifier-1). For example, tasks T1 (id 1) and T2 (id 2) give
            // "T1%%100:100%%T2%%110:110".
            if (task.getIdentifier() > 1) {
                uiInfo += "%%";
            }
            uiInfo +=
                new StringBuilder(task.getTaskName()).append("%%")
                    .append(100 + 10 * (task.getIdentifier() - 1)).append(":")
                    .append(100 + 10 * (task.getIdentifier() - 1)).toString();
        }
        chainInfo.setUIInfo(uiInfo);
        chainInfo.setProperties(new Properties());
        doPostTaskProcessing(tasks);
        // If submission fails runInfo is null, so the returned progress carries ERROR for every
        // task.
        runInfo = executeTaskChain(chainInfo, properties);
        return getExecutionProgress();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.lanronia.change.masker.sync.algorithm.ITaskExecutionEngine#dispose()
     */
    public void dispose() {
        // Cleanup goes by execution name rather than run info, so it is attempted even when
        // submission failed; failures are only logged.
        try {
            accessor.cleanupTaskChain(executionName);
        } catch (DTConsoleException e) {
            LOG.error(e.getLocalizedMessage(), e);
            // ignore
        }
    }

    private void doPreTaskProcessing(List<IDataMovementTask> tasks) {
        if (tasks != null && tasks.size() > 0) {
            // Only the first task in the list gets the delete statements, and they cover all
            // tasks. The flag is cleared after the first task even if it already had a pre-task
            // command, in which case no deletes are generated at all.
            boolean generateDelete = true;
            for (IDataMovementTask task : tasks) {
                TaskRuntimeProperties taskProperties = task.getProperties();
                Properties runtimeProps =
                    taskProperties.getTaskRuntimeProperties();
                // A command already set on the task is kept; an empty generated command sets
                // nothing.
                if (!runtimeProps
                    .containsKey("PRE_TASK_EXECUTION")) {
                    String command = buildPreTaskQuery(task, tasks, generateDelete);
                    if(command != null && !command.equals("")){
	                    runtimeProps.put(
	                        "PRE_TASK_EXECUTION", getUserAppInfo(task, command).toPropertyValue(false));
                    }
                }
                generateDelete = false;
            }
        }
    }

    private void doPostTaskProcessing(List<IDataMovementTask> tasks) {
        if (tasks != null) {
            for (IDataMovementTask task : tasks) {
                TaskRuntimeProperties taskProperties = task.getProperties();
                Properties runtimeProps =
                    taskProperties.getTaskRuntimeProperties();
                // An existing post-task command is kept. EXECUTE_CONDITION is set to always only
                // together with a generated command.
                if (!runtimeProps
                    .containsKey("POST_TASK_EXECUTION")) {
                    String command = buildPostTaskQuery(task);
                    if(command != null && !command.equals("")){
	                    runtimeProps.put(
	                        "POST_TASK_EXECUTION", getUserAppInfo(task, command).toPropertyValue(false));
                        runtimeProps.put("EXECUTE_CONDITION","EXECUTE_CONDITION_ALWAYS");
                    }
                }
            }
        }
    }

    /**
     * Wraps a SQL command with the connection settings of the task's writer transformer, which is
     * the one whose STATE is "Writer" ignoring case (the last one if several match). The task must
     * have such a transformer, and Hashtable rejects null values, so the writer must also define
     * every copied property.
     */
    private UserAppInfo getUserAppInfo(IDataMovementTask task, String query) {
        UserAppInfo info = null;
        Hashtable<String, String> hashTable = new Hashtable<String, String>();
        TransformerRuntimeProperties[] runProps =
            task.getProperties().getTransformerRuntimeProperties();
        TransformerRuntimeProperties writerProps = null;
        if (runProps != null && runProps.length > 0) {
            for (int i = 0; i < runProps.length; i++) {
                String state =
                    runProps[i].getRuntimeProperties().getProperty(
                        "STATE");
                if (state != null &&
                    state.equalsIgnoreCase("Writer")) {
                    writerProps = runProps[i];
                }
            }
        }
        Properties runtimeProps = writerProps.getRuntimeProperties();
        hashTable.put("DRIVER", runtimeProps
            .getProperty("DRIVER"));
        hashTable.put("URL", runtimeProps
            .getProperty("URL"));
        String val =
            runtimeProps
                .getProperty("TRUSTED_CONNECTION");
        // Only the exact, case-sensitive value "true" selects the trusted connection; any other
        // value copies USER and PASSWORD instead.
        if (val != null && val.equals("true")) {
            hashTable.put("TRUSTED_CONNECTION", val);
        } else {
            hashTable.put("USER", runtimeProps
                .getProperty("USER"));
            hashTable
                .put("PASSWORD", runtimeProps
                    .getProperty("PASSWORD"));
        }
        String value =
            runtimeProps
                .getProperty("ORACLE_INTERNAL_LOGON");
        // ORACLE_INTERNAL_LOGON is passed on only when it is present and non-empty.
        if (value != null && !value.equalsIgnoreCase("")) {
            hashTable.put("ORACLE_INTERNAL_LOGON", value);
        }
        hashTable.put("COMMAND", query);
        info =
            new UserAppInfo("APP_JAVA",
                "com.lanronia.dt.common.JDBCCommand", hashTable);
        return info;
    }

    /**
     * Builds the pre-task SQL text. When generateDelete is set, a delete is emitted for each task
     * with a table mapping, in reverse list order and each followed by ";". For example, tasks A,
     * B and C give the deletes for C, then B, then A. Identity-on statements for this task follow.
     */
    private String buildPreTaskQuery(IDataMovementTask task, List<IDataMovementTask> tasks, boolean generateDelete) {
        StringBuffer query = new StringBuffer();
        if(generateDelete){
	    	IQueryBuilder queryBuilder = queryFactory.createQueryBuilder(
            QueryBuilderType.DELETE);
	        
	        for (int i=tasks.size() - 1; i >= 0; i--) {
	        	IDataMovementTask curTask = tasks.get(i);
	        	if (curTask.getTableMapping() != null) {
		            String deleteQuery = queryBuilder.generateQuery(curTask.getTableMapping());
		            query.append(deleteQuery);
		            query.append(";");
	        	}
	        }
        }
        // One identity-on statement is appended per identity column and no separator is added, so
        // two identity columns yield the statement twice back to back.
        if (task.getTableMapping() != null && task.getTableMapping().getColumnMapping() != null) {
        	for (IColumnMapping mapping : task.getTableMapping().getColumnMapping()) {
                if (mapping.isIdentityColumn()) {
                    IQueryBuilder builder =
                        queryFactory.createQueryBuilder(QueryBuilderType.IDENTITY_ON);
                    query.append(builder.generateQuery(task
                        .getTableMapping()));
                }
            }
        }
        return query.toString();
    }

    /**
     * Mirrors the identity handling of the pre-task query with identity-off statements, one per
     * identity column; a task without identity columns or mappings yields an empty string and no
     * post command.
     */
    private String buildPostTaskQuery(IDataMovementTask task) {
        StringBuffer sb = new StringBuffer("");
        if (task.getTableMapping() != null && task.getTableMapping().getColumnMapping() != null) {
            for (IColumnMapping column : task.getTableMapping().getColumnMapping()) {
                if (column.isIdentityColumn()) {
                    IQueryBuilder builder =
                        queryFactory
                            .createQueryBuilder(QueryBuilderType.IDENTITY_OFF);
                    sb.append(builder
                        .generateQuery(task.getTableMapping()));
                }
            }
        }
        return sb.toString();
    }
}
