/*
 * Shows an information message saying a result could not be opened. showDialog may be called from
 * any thread, because the dialog is opened by a UIJob that runs on the UI thread. The job is
 * marked as a system job, so it stays out of progress views.
 */
package com.lanronia.change.common.editor.dialog;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

public final class UnableToOpenResultDialog {
    private UnableToOpenResultDialog() {
    }

    public static void showDialog() {
        UIJob job = new UIJob(Messages.Unable_To_Open_Result_Title) {

            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {

                // The shell comes from the active workbench window at the moment the job runs, not
                // when showDialog was called.
                MessageDialog.openInformation(PlatformUI.getWorkbench()
                                                        .getActiveWorkbenchWindow()
                                                        .getShell(),
                                              Messages.Unable_To_Open_Result_Title,
                                              Messages.Unable_To_Open_Result_Message);
                return Status.OK_STATUS;
            }
        };
        job.setSystem(true);
        job.schedule();
    }

}
