/*
 * Runs an InspectConnectionJob in the background and then dispatches success or failure callbacks.
 * verify schedules an outer job that starts the connection job and marks the optional BusyQueue
 * busy while it waits. That job then schedules a dispatch job, which runs each success or failure
 * runnable in its own job, or calls the EditorFallback on the UI thread when no failure runnable
 * was given. The running flag is shared by all calls and makes verify ignore new requests until
 * the outer job ends, unless forceRun is set.
 */
package com.lanronia.change.common.editor.action;

import com.lanronia.change.common.ui.util.BusyQueue;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.progress.UIJob;

public class VerifyConnectionAction {

        private static final Logger LOG = Logger.getLogger(VerifyConnectionAction.class);

        /**
         * Used only when the check fails and the caller gave no failure runnable. It may be null,
         * in which case nothing happens on failure.
         */
        private EditorFallback editorFallback;

        private InspectConnectionJob connectionJob;

        /**
         * True from an accepted verify call until its outer job finishes. Both the finally block
         * and the clean-up job set it back to false.
         */
        private boolean running;

        public VerifyConnectionAction(EditorFallback editorFallback, InspectConnectionJob connectionJob) {

                this.editorFallback = editorFallback;
                this.connectionJob = connectionJob;
        }

        public void verify(final Runnable runnable, final Runnable failedRunnable, final BusyQueue queue) {

                // Same as verify with forceRun false, so a call made while a check is running is
                // dropped without running either runnable.
                verify(runnable, failedRunnable, queue, false);
        }

        public void verify(final Runnable runnable, final Runnable failedRunnable, final BusyQueue queue, boolean forceRun) {

                // forceRun bypasses the guard and starts another outer job alongside one that may
                // still be running. Both reuse the same connection job instance.
                if (!running || forceRun) {
                        running = true;

                        // The per-call lists hold the non-null runnables; a null argument just
                        // leaves its list empty.
                        final ArrayList<Runnable> runnableList = new ArrayList<>();
                        final ArrayList<Runnable> altRunnableList = new ArrayList<>();

                        if (runnable != null) {
                                runnableList.add(runnable);
                        }
                        if (failedRunnable != null) {
                                altRunnableList.add(failedRunnable);
                        }

                        Job inspectJob = new Job(Messages.VerifyConnectionAction_Check) {

                                @Override
                                protected IStatus run(IProgressMonitor monitor) {

                                        try {
                                                LOG.debug("Verify connection started.");
                                                monitor.beginTask(Messages.VerifyConnectionAction_Check, IProgressMonitor.UNKNOWN);

                                                // The connection job is scheduled before the busy
                                                // mark is set. The mark is ended in finally even
                                                // when the join is interrupted.
                                                connectionJob.setPriority(Job.SHORT);
                                                connectionJob.schedule();
                                                // -1 is only a placeholder. setBusyEnd is called
                                                // only when a queue is present, with the id it
                                                // returned.
                                                long id = -1;

                                                if (queue != null) {
                                                        id = queue.setBusyStart(Messages.VerifyConnectionAction_Check);
                                                }

                                                try {
                                                        connectionJob.join();
                                                }
                                                catch (InterruptedException e) {
                                                        // An interrupted wait returns without dispatching
                                                        // any runnable; the outer finally still resets
                                                        // running.
                                                        return Status.OK_STATUS;
                                                }
                                                finally {
                                                        if (queue != null) {
                                                                queue.setBusyEnd(id);
                                                        }
                                                }

                                                Job job = new Job(Messages.VerifyConnectionAction_Check) {
                                                        @Override
                                                        public IStatus run(IProgressMonitor monitor) {

                                                                // Read after the join, so success reflects this run
                                                                // of the connection job.
                                                                if (connectionJob.getSuccess()) {
                                                                        // Each runnable gets its own job, so this dispatch
                                                                        // job finishes without waiting for them, and one
                                                                        // runnable's exception does not stop the others.
                                                                        for (Runnable run : runnableList) {
                                                                                execRunnable(run);
                                                                        }
                                                                }
                                                                else {
                                                                        if (!altRunnableList.isEmpty()) {
                                                                                for (Runnable run : altRunnableList) {
                                                                                        execRunnable(run);
                                                                                }
                                                                        }
                                                                        else {
                                                                                /*
                                                                                 * No failure handler given, so fall back in the UI thread.
                                                                                 */
                                                                                UIJob uiJob = new UIJob(Messages.VerifyConnectionAction_Check) {

                                                                                        @Override
                                                                                        public IStatus runInUIThread(IProgressMonitor monitor) {

                                                                                                // runInUIThread lets the fallback change the
                                                                                                // editor's page from the UI thread.
                                                                                                if (editorFallback != null) {
                                                                                                        editorFallback.fallback();
                                                                                                }
                                                                                                return Status.OK_STATUS;
                                                                                        }
                                                                                };
                                                                                uiJob.setPriority(Job.SHORT);
                                                                                uiJob.schedule();
                                                                        } // End if
                                                                } // if

                                                                return Status.OK_STATUS;
                                                        }
                                                };

                                                job.setPriority(Job.SHORT);
                                                job.schedule();
                                                try {
                                                        // The join waits only for dispatching; runnables
                                                        // started through execRunnable may still be running
                                                        // afterwards.
                                                        job.join();
                                                }
                                                catch (InterruptedException e) {
                                                        return Status.OK_STATUS;
                                                }

                                                // Clears the lists and resets running in a separate
                                                // job. The runnables were already handed to their
                                                // own jobs, so clearing the lists does not stop
                                                // them.
                                                Job clearLists = new Job(Messages.VerifyConnectionAction_Check) {
                                                        @Override
                                                        public IStatus run(IProgressMonitor monitor) {

                                                                runnableList.clear();
                                                                altRunnableList.clear();
                                                                running = false;
                                                                return Status.OK_STATUS;
                                                        }
                                                };

                                                clearLists.setPriority(Job.SHORT);
                                                clearLists.schedule();

                                                LOG.debug("Verify connection finished.");
                                        }
                                        finally {
                                                // Reset even when an exception is thrown, so a
                                                // failed check does not block later verify calls.
                                                running = false;
                                        } // try-finally
                                        return Status.OK_STATUS;
                                }

                                @Override
                                public boolean shouldSchedule() {

                                        // Each call's list holds at most the one runnable added
                                        // above, so this returns true for the schedule made here.
                                        if (runnableList.size() <= 1) {
                                                return true;
                                        }

                                        return false;
                                }
                        };

                        inspectJob.setPriority(Job.SHORT);
                        inspectJob.schedule();
                } // if
        } // verify

        /**
         * Wraps the runnable in a short-priority job. It runs on a worker thread, so any UI work
         * inside the runnable must move itself to the display thread.
         */
        private void execRunnable(final Runnable runnable) {

                Job job = new Job(Messages.VerifyConnectionAction_Check) {
                        @Override
                        public IStatus run(IProgressMonitor monitor) {

                                runnable.run();
                                return Status.OK_STATUS;
                        }
                };

                job.setPriority(Job.SHORT);
                job.schedule();
        }

        /**
         * Lets callers see whether a non-forced verify would currently be ignored.
         */
        public boolean isRunning() {

                return running;
        }

} // VerifyConnectionAction
