package com.lanronia.change.common.editor;

/**
 * Interface that is used by the {@link ChangeJobSaveMonitor} to notify listeners regarding save job events.
 *
 */
public interface IChangeJobSaveMonitorListener {

    /**
     * Called when a {@link ChangeSaveJob} is scheduled to run.
     *
     * @param job
     *            Newly scheduled job.
     */
    public void jobSaveScheduled(ChangeSaveJob job);

    /**
     * Called when a saving job is completed (no differentiation between successful or unsuccessful).
     *
     * @param job
     *            Save job that has completed.
     */
    public void jobSaveDone(ChangeSaveJob job);

}
