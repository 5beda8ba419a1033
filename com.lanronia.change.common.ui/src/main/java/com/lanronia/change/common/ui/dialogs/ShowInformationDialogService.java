package com.lanronia.change.common.ui.dialogs;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/**
 * Allows the display of an popup dialog box with a information message.
 * 
 */
public final class ShowInformationDialogService {
    private ShowInformationDialogService() {
    }

    /**
     * Pops up a dialog box with the provided message.
     * 
     * @param message
     *            the message to be displayed.
     */
    public static void showInformationDialog(final String message) {
        // UIJob runs the dialog on the UI thread, so this may be called from any thread. The
        // dialog appears later, not before this returns.
        final UIJob errorMsgJob = new UIJob("") {  //$NON-NLS-1$
            public IStatus runInUIThread(IProgressMonitor monitor) {
                // Uses whatever shell is active when the job runs, which may be none.
                MessageDialog.openInformation(
                        Display.getCurrent()
                                .getActiveShell(),
                        Messages.ShowInformationDialogService_Information,
                        message);
                return Status.OK_STATUS;
            }
        };
        errorMsgJob.schedule();
    }
}
