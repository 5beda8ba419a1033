/*
 * Schedules the change job in the explorer's current row by handing it to CommonScheduleJobAction.
 * The action stays enabled only while a non-group row holds a job. Both the constructor and every
 * selection change read the model's current row and pass the item, or null, through setChangeJob.
 */
package com.lanronia.change.explorer.actions;

import com.lanronia.change.common.ui.actions.CommonScheduleJobAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.explorer.ktable.ChangeExplorerTableModel;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * A thin wrapper for the {@link CommonScheduleJobAction}. It runs the common action when selected
 */
public class ExplorerScheduleJobAction extends Action implements ISelectionChangedListener {
    private ChangeExplorerTableModel model = null;
    private IChangeJob job = null;

    /**
     * @param model
     *            the model for the change explorer
     */
    public ExplorerScheduleJobAction(final ChangeExplorerTableModel model) {
        super(Messages.ScheduleJobAction_SCHEDULE_JOB);
        assert model != null;
        this.model = model;
        this.model.addSelectionChangedListener(this);
        // Seeds the state from the row that is already current, so the action has the right
        // enablement before any selection event arrives.
        if (model.getCurrentRow() >= 0 && model.isGroupRow(model.getCurrentRow()) == false) {
            setChangeJob(model.getItem(model.getCurrentRow()));
        } else {
            setChangeJob(null);
        }
    }

    @Override
    public void run() {
        if (this.job != null) {
            CommonScheduleJobAction ca = new CommonScheduleJobAction(this.job);
            ca.run();
        }
    }

    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        // The event itself is not inspected; a negative current row or a group row clears the job
        // and disables the action.
        if (this.model.getCurrentRow() >= 0 && this.model.isGroupRow(this.model.getCurrentRow()) == false) {
            setChangeJob(model.getItem(model.getCurrentRow()));
        } else {
            setChangeJob(null);
        }
    }

    private void setChangeJob(final IChangeJob job) {
        this.job = job;
        this.setEnabled((job != null));
    }

}
