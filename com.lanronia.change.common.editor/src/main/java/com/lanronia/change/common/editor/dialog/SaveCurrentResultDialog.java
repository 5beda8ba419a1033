/*
 * Asks the user whether to save an editor's current change job, and saves it in a background job.
 * The constructor captures the editor's job and manager and builds the SaveJob. Callers should
 * register listeners with addListener before calling saveCurrentResult so they hear when the save
 * ends. saveResult holds the answer from shouldSaveCurrentResult and is cleared when a save fails.
 */
package com.lanronia.change.common.editor.dialog;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeSaveJob;
import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;

import java.text.MessageFormat;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class SaveCurrentResultDialog {
    private boolean saveResult;
    private static final Logger LOG = Logger.getLogger(SaveCurrentResultDialog.class);
    private ChangeEditor editor;
    private ChangeJob changeJob;
    private IChangeEditorManager editorManager;
    private SaveJob saveJob;

    public SaveCurrentResultDialog(ChangeEditor editor) {
        this.editor = editor;
        this.changeJob = editor.getChangeJob();
        this.editorManager = editor.getContentDesciptor().getEditorManager();
        // The job name is built from the Save_Job pattern, with the change job's name as its
        // argument.
        this.saveJob = new SaveJob(MessageFormat.format(Messages.Save_Job, changeJob.getName()));
    }

    public boolean shouldSaveCurrentResult() {
        // syncExec runs the question on the UI thread and waits for it, so this method can be
        // called from any thread, and saveResult is set before it returns.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {

                saveResult =
                        MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
                                                   Messages.Current_Result,
                                                   Messages.Override_Result_Message);
            }
        });
        return saveResult;
    }

    public void saveCurrentResult() {
        // If validation fails, only the first message is shown and no save is scheduled.
        // MessageDialog must be opened on the UI thread, so this method must be called there.
        List<String> errors = editorManager.validate();
        if (!errors.isEmpty()) {
            MessageDialog.openError(Display.getDefault().getActiveShell(),
                                    Messages.Unable_To_Save,
                                    errors.get(0));
        } else {
            // Marking the job as user-initiated lets the platform show its progress to the user.
            saveJob.setUser(true);
            saveJob.schedule();

        }
    }

    public void addListener(IJobChangeListener listener) {
        saveJob.addJobChangeListener(listener);
    }

    class SaveJob extends ChangeSaveJob {

        public SaveJob(String name) {
            super(name);
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {

            try {
                // The task has no known total, so progress is shown as indeterminate.
                monitor.beginTask(MessageFormat.format(Messages.Save_Job,
                                                       changeJob.getName()),
                                  IProgressMonitor.UNKNOWN);
                // A failed save is logged and clears saveResult. The job then returns an error
                // status, so listeners can tell from the status.
                editorManager.saveChangeJob(changeJob, monitor, false);
            } catch (ChangeJobSaveException ex) {
                LOG.error(ex.getLocalizedMessage(), ex);
                saveResult = false;
                return new Status(IStatus.ERROR,
                                  SaveCurrentResultDialog.class.getPackage().getName(),
                                  ex.getLocalizedMessage(),
                                  ex);
            }

            return Status.OK_STATUS;
        }

    }

}
