/*
 * Runs a masked data synchronization from a job's source item to its first target item and streams
 * progress to a comparison callback. compare validates both connections, picks a task type and
 * builds a task model. It then counts rows on source and target in two parallel background jobs to
 * get a total row count and a datatype weight for time estimation. An execution engine runs the
 * tasks while compare polls it at a preference-driven interval, turning each snapshot into
 * DataSyncEvent and DataSyncErrorEvent notifications. Cancellation is checked between stages, and
 * a cancelled run returns a CANCELLED progress instead of null.
 */
package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.change.common.jobs.estimator.DatatypeWeightEstimator;
import com.lanronia.change.common.jobs.estimator.TimeEstimator;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.masker.sync.SyncConstants;
import com.lanronia.change.masker.sync.algorithm.impl.DefaultSynchronizationAccessor;
import com.lanronia.change.masker.sync.algorithm.impl.DefaultTaskModelFactory;
import com.lanronia.change.masker.sync.algorithm.impl.IDataMovementTask;
import com.lanronia.change.masker.sync.algorithm.impl.ITaskModel;
import com.lanronia.change.masker.sync.algorithm.impl.ITaskModelFactory;
import com.lanronia.change.masker.sync.algorithm.impl.MaskingTaskType;
import com.lanronia.change.masker.sync.algorithm.impl.execution.DefaultTaskExecutionEngineFactory;
import com.lanronia.change.masker.sync.algorithm.impl.query.QueryBuilderType;
import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.IMappingModel;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.change.masker.sync.algorithm.utils.SyncUtils;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.comparison.framework.api.IComparisonEvent;
import com.lanronia.connection.utils.resolution.AuthenticationCallbackFactory;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.SystemConnectionUtil;
import com.lanronia.ems.connection.TargetSystemConnection;
import com.lanronia.ems.connection.authentication.IAuthenticationCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Entry point for data synchronization algorithm
 * 
 */
public class DataSyncAlgorithm implements IComparisonAlgorithm<Object> {

    private static final Logger LOG = Logger.getLogger(DataSyncAlgorithm.class);

    private ChangeJob job = null;

    private IMappingModel mapping = null;

    private IComparisonCallback callback = null;

    private ISynchronizationAccessor accessor = null;

    private ITaskModelFactory modelFactory = null;

    private ITaskExecutionEngineFactory engineFactory = null;

    private IProgressMonitor monitor = null;

    /**
     * Created only once the total weights are known; notifyProgress does nothing while it is null.
     */
    private TimeEstimator timeEstimator;

    /**
     * Last completed-row count seen for each task execution id, used to turn cumulative counts
     * into increments.
     */
    private Map<Integer, Integer> currentTaskCompletedRows;

    /**
     * Sum over all tasks of the larger of the source and target row counts.
     */
    private long totalNumberOfRows;

    /**
     * Sum of the estimated weights of those rows, used as the estimator's total amount of work.
     */
    private double totalWeights;

    /**
     * Percent of source count queries finished; written by the source count job under the object
     * lock.
     */
    private int estimationPercentageSource = 0;

    /**
     * Percent of target count queries finished; written by the target count job under the object
     * lock.
     */
    private int estimationPercentageTarget = 0;

    /**
     * Create instance of data sync algorithm
     * 
     * @param job
     * @param mapping
     * @param callback
     * @param monitor
     */
    public DataSyncAlgorithm(ChangeJob job, IMappingModel mapping,
            IComparisonCallback callback, IProgressMonitor monitor) {
        // Delegates with the default accessor, task model factory and execution engine factory.
        this(job, mapping, callback, monitor,
                new DefaultSynchronizationAccessor(),
                new DefaultTaskModelFactory(),
                new DefaultTaskExecutionEngineFactory());
    }

    /**
     * Create instance of data sync algorithm
     * 
     * @param job
     * @param mapping
     * @param callback
     * @param monitor
     * @param accessor
     * @param modelFactory
     * @param engineFactory
     */
    public DataSyncAlgorithm(ChangeJob job, IMappingModel mapping,
            IComparisonCallback callback, IProgressMonitor monitor,
            ISynchronizationAccessor accessor, ITaskModelFactory modelFactory,
            ITaskExecutionEngineFactory engineFactory) {
        super();
        assert (job != null);
        assert (mapping != null);
        assert (modelFactory != null);
        assert (engineFactory != null);
        assert (accessor != null);
        // The callback is the only argument not asserted non-null.
        assert (monitor != null);

        this.job = job;
        this.mapping = mapping;
        this.callback = callback;
        this.accessor = accessor;
        this.modelFactory = modelFactory;
        this.engineFactory = engineFactory;
        this.monitor = monitor;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.lanronia.comparison.framework.api.IComparisonAlgorithm#compare()
     */
    public Object compare() {
        // Cancellation before any work returns a CANCELLED progress over an empty task list.
        if (monitor.isCanceled()) {
            return createCancelProgress(new ArrayList<IDataMovementTask>());
        }

        // Only the first target item is used here and throughout; if either side fails validation,
        // nothing runs and null is returned.
        if (validateItems(job.getSourceItem(), job.getTargetItems().get(0))) {
            MaskingTaskType taskType = MaskingTaskType.getMaskingType(accessor,
                    job.getSourceItem(), job.getTargetItems().get(0));
            if (monitor.isCanceled()) {
                return createCancelProgress(new ArrayList<IDataMovementTask>());
            }
            ITaskModel model = modelFactory.createTaskModel(accessor, taskType,
                    mapping, job.getSourceItem(), job.getTargetItems().get(0));
            List<IDataMovementTask> tasks = model.getTasks();
            // Must run before the estimator is built, since it fills totalWeights; it blocks until
            // both count jobs end.
            calculateWeightsAndTotalRows(model);
            timeEstimator = new TimeEstimator(totalWeights);
            currentTaskCompletedRows = new HashMap<Integer, Integer>();

            if (monitor.isCanceled()) {
                // From this point the cancelled progress covers the tasks already built.
                return createCancelProgress(tasks);
            }

            // The execution name is the job name, or a timestamp when the name is missing.
            ITaskExecutionEngine engine = engineFactory.createExecutionEngine(
                    accessor, getExecutionName(job), taskType, tasks,
                    model.getQueryBuilderFactory());

            // Blocks until the engine leaves RUNNING; compare then returns null, so results reach
            // callers only through the callback.
            executeEngineTasks(tasks, engine);
        }
        return null;
    }

    /**
     * Falls back to the current time in milliseconds as a decimal string when the job name is null
     * or empty.
     */
    private String getExecutionName(ChangeJob job) {
        if (job.getName() != null && !job.getName().equals("")) { //$NON-NLS-1$
            return job.getName();
        }
        return String.valueOf(System.currentTimeMillis());
    }

    private void executeEngineTasks(List<IDataMovementTask> tasks,
            ITaskExecutionEngine engine) {
        try {
            // Announces the execution phase before the first, possibly long, execute call.
            callback.notifyProgress(new EstimationEvent(
                    Messages.DataSyncAlgorithm_3));
            ITaskExecutionProgress progress = engine.execute(tasks, monitor);
            // The first snapshot is reported at once, so listeners see the start before the first
            // sleep.
            notifyProgress(progress);
            int refreshInterval = SyncConstants.DEFAULT_SYNC_REFRESH_INTERVAL;
            int interval = SyncUtils.getSyncRefreshInterval();

            // If the preference has interval stored,
            // use it
            if (interval > 0) {
                // The preference is in seconds while Thread.sleep takes milliseconds, so a stored
                // 5 becomes 5000 ms; a zero or negative value leaves refreshInterval at the
                // constant's raw value.
                refreshInterval = interval * 1000;
            }

            // Polls until the overall status is anything other than RUNNING.
            while (progress.getOverallProgress() == ExecutionStatus.RUNNING) {

                try {
                    Thread.sleep(refreshInterval);
                } catch (InterruptedException e) {
                    // An interrupt only shortens one wait; polling continues.
                    LOG.debug(e.getMessage(), e);
                }
                progress = engine.getExecutionProgress();
                notifyProgress(progress);
            }
        } finally {
            // Runs even if execute, polling or a listener throws, so the engine is released on
            // every path.
            engine.dispose();
        }

    }

    /**
     * Both count jobs call this at the same time, hence synchronized. Each job updates only its
     * own percentage, and the message shows their integer average, e.g. source 100 and target 50
     * give 75.
     */
    private synchronized void notifyEstimationProgress(QueryBuilderType type,
            int processedPercentage) {
        switch (type) {
        case COUNT_SOURCE:
            estimationPercentageSource = processedPercentage;
            break;

        case COUNT_TARGET:
            estimationPercentageTarget = processedPercentage;
            break;
            
        default:
            break;
        }

        callback.notifyProgress(new EstimationEvent(String.format(
                Messages.DataSyncAlgorithm_0, (estimationPercentageSource + estimationPercentageTarget) / 2)));
    }

    /**
     * Counts rows for each table mapping on source and target at the same time. For each task it
     * then adds the larger count and its datatype weight to totalNumberOfRows and totalWeights.
     */
    private void calculateWeightsAndTotalRows(ITaskModel model) {

        /**
         * Notify EstimationEvent.
         */
        callback.notifyProgress(new EstimationEvent());

        int taskCount = 0;
        int tasksSize = model.getTasks().size();
        long rowCount = 0;
        totalWeights = 0;
        // Each count job writes only its own map, so neither map is shared between the two
        // threads.
        Map<ITableMapping, Long> targetCountMap = new HashMap<ITableMapping, Long>();
        Map<ITableMapping, Long> sourceCountMap = new HashMap<ITableMapping, Long>();
        RowCountThread sourceThread = new RowCountThread(QueryBuilderType.COUNT_SOURCE, model, sourceCountMap);
        RowCountThread targetThread = new RowCountThread(QueryBuilderType.COUNT_TARGET, model, targetCountMap);

        // Both jobs are scheduled before either join, so the source and target counts run in
        // parallel.
        sourceThread.schedule();
        targetThread.schedule();

        try {
            sourceThread.join();
            targetThread.join();
        } catch (InterruptedException e) {
            LOG.error(e.getLocalizedMessage(), e);
        }

        for (IDataMovementTask task : model.getTasks()) {
            callback.notifyProgress(new EstimationEvent(String.format(
                    Messages.DataSyncAlgorithm_0, ++taskCount, tasksSize)));
            ITableMapping tableMapping = task.getTableMapping();
            // A missing count is read as 0 and the larger side wins, e.g. 1200 source and 800
            // target rows give 1200.
            rowCount = Math.max(
                    sourceCountMap.get(tableMapping) != null ? sourceCountMap
                            .get(tableMapping) : 0, targetCountMap
                            .get(tableMapping) != null ? targetCountMap
                            .get(tableMapping) : 0);
            totalNumberOfRows += rowCount;
            // The weight comes from the source column JDBC types combined with the chosen row
            // count.
            totalWeights += DatatypeWeightEstimator.getEstimatedRowsWeight(
                    getColumnsDatatype(tableMapping), rowCount);
        }

        // An empty message clears the estimation text.
        callback.notifyProgress(new EstimationEvent(Messages.DataSyncAlgorithm_EMPTY_STRING));
    }

    /**
     * Source-side JDBC type codes, in column mapping order.
     */
    private List<Integer> getColumnsDatatype(ITableMapping tableMapping) {
        List<Integer> datatypes = new ArrayList<Integer>();
        for (IColumnMapping columnMapping : tableMapping.getColumnMapping()) {
            datatypes.add(columnMapping.getSourceColumnJdbcDatatype());
        }
        return datatypes;
    }

    /**
     * Non-error status message for the estimation phase; without an argument it carries a default
     * text.
     */
    private class EstimationEvent implements IComparisonEvent {

        private String message = Messages.DataSyncAlgorithm_2;

        public EstimationEvent() {

        }

        public EstimationEvent(String message) {
            setMessage(message);
        }

        /**
         * {@inheritDoc}
         */
        public Object getMessage() {
            return message;
        }

        /**
         * {@inheritDoc}
         */
        public boolean isErrorMessage() {
            return false;
        }

        /**
         * {@inheritDoc}
         */
        public void setMessage(Object message) {
            // Stores the string form, so a null argument throws NullPointerException.
            this.message = message.toString();
        }

    }

    /**
     * Background Eclipse job that runs one count query per task against either the source or the
     * target server. It fills countMap and reports percent done.
     */
    private class RowCountThread extends Job {

        private final QueryBuilderType type;

        private final ITaskModel model;

        private final Map<ITableMapping, Long> countMap;

        private final int taskCount;

        public RowCountThread(QueryBuilderType type, ITaskModel model,
                Map<ITableMapping, Long> countMap) {
            super(Messages.DataSyncAlgorithm_1 + type.toString());
            this.type = type;
            this.model = model;
            this.taskCount = model.getTasks().size();
            this.countMap = countMap;
            // Reports under the algorithm's monitor as a group with one unit per task; as a system
            // job it stays out of the usual job listings.
            setProgressGroup(DataSyncAlgorithm.this.monitor, taskCount);
            setSystem(true);
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {
            // Cancellation is read from the algorithm's monitor, not from the job's own monitor
            // parameter.
            if (DataSyncAlgorithm.this.monitor.isCanceled()) {
                return Status.CANCEL_STATUS;
            }

            ServerIdentifier serverId = null;
            String catalog = null;

            // The server is fixed for the whole job: the source item's for COUNT_SOURCE and the
            // first target's for COUNT_TARGET.
            switch (type) {
            case COUNT_SOURCE:
                serverId = ChangeEMFUtil.getServerId(job.getSourceItem());
                break;

            case COUNT_TARGET:
                serverId = ChangeEMFUtil.getServerId(job.getTargetItems().get(0));
                break;
            default:
                break;
            }

            int currentTask = 0;
            for (IDataMovementTask task : model.getTasks()) {
                if (DataSyncAlgorithm.this.monitor.isCanceled()) {
                    return Status.CANCEL_STATUS;
                }
                currentTask++;
                ITableMapping tableMapping = task.getTableMapping();
                // The query builder for this count type generates the count SQL for the table
                // mapping.
                String countQuery = model.getQueryBuilderFactory()
                        .createQueryBuilder(type).generateQuery(tableMapping);

                switch (type) {
                case COUNT_SOURCE:
                    catalog = tableMapping.getSourceCatalog();
                    break;

                case COUNT_TARGET:
                    catalog = tableMapping.getTargetCatalog();
                    break;
                default:
                    break;
                }

                // Runs the count against the catalog of the matching side of the mapping.
                long count = SyncUtils.getRowCount(serverId, catalog, countQuery);
                countMap.put(tableMapping, count);
                // Integer percent of tasks counted, e.g. 3 of 4 gives 75; with no tasks the loop
                // never runs, so there is no division by zero.
                notifyEstimationProgress(type, currentTask * 100 / taskCount);
            }
            return Status.OK_STATUS;
        }

    }

    /**
     * Builds a CANCELLED progress with execution id -1 over the given tasks, carrying the job
     * name.
     */
    private ITaskExecutionProgress createCancelProgress(
            List<IDataMovementTask> tasks) {
        return SyncUtils.generateBasicProgress(ExecutionStatus.CANCELLED, -1,
                accessor, tasks, job.getName());
    }

    /**
     * Turns one engine snapshot into time-estimator updates and callback events; does nothing
     * without a callback, a snapshot or an estimator.
     */
    private void notifyProgress(ITaskExecutionProgress progress) {
        if (callback == null
                || progress == null
                || timeEstimator == null) {
            return;
        }

        for (DataMovementTaskProgress taskProgress : progress.getAllProgress()) {
            // Completed rows are cumulative per execution id, so only the increase since the
            // previous snapshot is charged, e.g. 300 then 500 charges 200 rows' weight; a first
            // sighting counts from 0.
            Integer completedRows = currentTaskCompletedRows.get(taskProgress
                    .getExecId()) == null ? 0 : currentTaskCompletedRows
                    .get(taskProgress.getExecId());
            currentTaskCompletedRows.put(taskProgress.getExecId(), taskProgress
                    .getCompletedRows());

            timeEstimator.jobUnitsFinished(DatatypeWeightEstimator
                    .getEstimatedRowsWeight(
                            getColumnsDatatype(taskProgress.getMapping()),
                            taskProgress.getCompletedRows()
                                    - completedRows));
        }
        // The estimated row total is passed as the event's remainingRows argument, with the
        // estimator's remaining time and completion percent.
        callback.notifyProgress(new DataSyncEvent(progress, totalNumberOfRows,
                timeEstimator.getRemainingJobTime(), timeEstimator
                        .getCompletionPercent()));
        // Each error is sent as its own event; once the overall status is ERROR, only the first
        // error is sent.
        for (ChangeError error : progress.getErrors()) {
            callback.notifyProgress(new DataSyncErrorEvent(error, progress));
            if (progress.getOverallProgress() == ExecutionStatus.ERROR) {
                break;
            }
        }
    }

    /**
     * True only when both items adapt to ServerIdentifier and a default connection validates for
     * each. The source is checked first, so the target is not tried when the source fails, and a
     * ConnectException yields false.
     */
    protected boolean validateItems(ChangeJobItem<?> source,
            ChangeJobItem<?> target) {
        try {

            // One default authentication callback serves both connection checks.
            IAuthenticationCallback callback = AuthenticationCallbackFactory.createAuthenticationCallback(AuthenticationCallbackFactory.AuthenticationType.DEFAULT);
            if (!source.getSupportedTypes().contains(ServerIdentifier.class)) {
                return false;
            }

            ServerIdentifier sourceIdentifier = (ServerIdentifier) source
                    .adapt(ServerIdentifier.class);
            TargetSystemConnection sourceConnection = SystemConnectionUtil
                    .validateDefaultConnection(sourceIdentifier, callback);
            if (sourceConnection == null) {
                return false;
            }

            if (!target.getSupportedTypes().contains(ServerIdentifier.class)) {
                return false;
            }
            ServerIdentifier targetIdentifier = (ServerIdentifier) target
                    .adapt(ServerIdentifier.class);
            TargetSystemConnection targetConnection = SystemConnectionUtil
                    .validateDefaultConnection(targetIdentifier, callback);
            if (targetConnection == null) {
                return false;
            }
            return true;
        } catch (ConnectException e) {
            return false;
        }

    }
}
