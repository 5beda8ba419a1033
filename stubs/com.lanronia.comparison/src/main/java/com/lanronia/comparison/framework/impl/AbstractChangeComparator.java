/* Stand-in for the maker's comparison framework (com.lanronia.comparison): runs the
 * algorithm a comparator gives for its job, telling every registered callback about the run. */
package com.lanronia.comparison.framework.impl;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.comparison.framework.api.IComparisonEvent;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractChangeComparator<T> {

    private static final String PLUGIN_ID = "com.lanronia.comparison"; //$NON-NLS-1$

    protected ChangeJob comparison;

    protected IProgressMonitor monitor;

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

    /** @return the problems that keep the job from running: a missing source or target; empty if none */
    public List<Status> isValid() {
        List<Status> statuses = new ArrayList<Status>();
        if (comparison == null || comparison.getSourceItem() == null) {
            statuses.add(new Status(IStatus.ERROR, PLUGIN_ID, "The job has no source")); //$NON-NLS-1$
        }
        if (comparison == null || comparison.getTargetItems().isEmpty()) {
            statuses.add(new Status(IStatus.ERROR, PLUGIN_ID, "The job has no target")); //$NON-NLS-1$
        }
        return statuses;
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
