/* Stand-in for the maker's comparison framework (com.lanronia.comparison): runs the
 * algorithm a comparator gives for its job, telling every registered callback about the run. */
package com.lanronia.comparison.framework.impl;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.comparison.framework.api.IComparator;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.comparison.framework.api.IComparisonEvent;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractChangeComparator<T> implements IComparator<T> {

    private static final String PLUGIN_ID = "com.lanronia.comparison"; //$NON-NLS-1$

    protected ChangeJob comparison;

    protected IProgressMonitor monitor;

    /** The consistency checker of the job's kind, as getConsistencyUtility creates it. */
    protected IChangeJobConsistencyUtil consistencyUtil;

    private boolean useErrorChecking = true;

    private final List<IComparisonCallback> callbacks = new ArrayList<IComparisonCallback>();

    /** Tells every registered callback, in the order they were registered. */
    protected IComparisonCallback comparisonCallback = new IComparisonCallback() {

        public void beforeCompare() {
            for (IComparisonCallback callback : callbacks) {
                callback.beforeCompare();
            }
        }

        public void notifyProgress(IComparisonEvent event) {
            for (IComparisonCallback callback : callbacks) {
                callback.notifyProgress(event);
            }
        }

        public void afterCompare(List<Status> messages) {
            for (IComparisonCallback callback : callbacks) {
                callback.afterCompare(messages);
            }
        }
    };

    protected AbstractChangeComparator(ChangeJob comparison, IProgressMonitor monitor) {
        this.comparison = comparison;
        this.monitor = monitor;
    }

    public ChangeJob getComparison() {
        return comparison;
    }

    /** @return the kind of comparison (data, configuration, schema...) */
    protected abstract int getComparisonType();

    public abstract IComparisonAlgorithm<T> getComparisonAlgorithm();

    public void registerComparisonCallback(IComparisonCallback callback) {
        callbacks.add(callback);
    }

    public void setUseErrorChecking(boolean useErrorChecking) {
        this.useErrorChecking = useErrorChecking;
    }

    /** @return the consistency checker of the job's kind; none unless a comparator gives one */
    protected IChangeJobConsistencyUtil getConsistencyUtility() {
        return consistencyUtil;
    }

    /**
     * @return the problems that keep the job from running: a missing source or target, a source or
     *     target that is not usable, and (with error checking) what the consistency checker finds;
     *     empty if none
     */
    public List<Status> isValid() {
        List<Status> statuses = new ArrayList<Status>();
        if (comparison == null || comparison.getSourceItem() == null) {
            statuses.add(new Status(IStatus.ERROR, PLUGIN_ID, "The job has no source")); //$NON-NLS-1$
        }
        if (comparison == null || comparison.getTargetItems().isEmpty()) {
            statuses.add(new Status(IStatus.ERROR, PLUGIN_ID, "The job has no target")); //$NON-NLS-1$
        }
        if (comparison != null) {
            List<ChangeJobItem<?>> items = new ArrayList<ChangeJobItem<?>>();
            if (comparison.getSourceItem() != null) {
                items.add(comparison.getSourceItem());
            }
            items.addAll(comparison.getTargetItems());
            for (ChangeJobItem<?> item : items) {
                Status error = getStatusError(item);
                if (error != null) {
                    statuses.add(error);
                }
            }
            if (useErrorChecking && getConsistencyUtility() != null) {
                statuses.addAll(getConsistencyUtility().validateConsistency(comparison));
            }
        }
        return statuses;
    }

    /** @return why the item cannot be compared: a data source not registered or not reachable; null if it can */
    protected Status getStatusError(ChangeJobItem<?> item) {
        if (item != null && item.getSupportedTypes().contains(ServerIdentifier.class)) {
            return getSystemStatusError((ServerIdentifier) item.adapt(ServerIdentifier.class));
        }
        return null;
    }

    /** @return why the data source cannot be compared: not registered, or no connection; null if it can */
    protected Status getSystemStatusError(ServerIdentifier server) {
        if (server == null) {
            return new Status(IStatus.ERROR, PLUGIN_ID, "The data source is not registered"); //$NON-NLS-1$
        }
        if (!server.isConnectionPossible()) {
            return new Status(IStatus.ERROR, PLUGIN_ID, "Cannot connect to the data source " + server.getName()); //$NON-NLS-1$
        }
        return null;
    }

    /** Runs the algorithm, between the callbacks' beforeCompare and afterCompare. */
    public T compare() {
        comparisonCallback.beforeCompare();
        List<Status> messages = new ArrayList<Status>();
        T result = null;
        try {
            result = getComparisonAlgorithm().compare();
        } catch (RuntimeException e) {
            messages.add(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
            throw e;
        } finally {
            comparisonCallback.afterCompare(messages);
        }
        return result;
    }
}
