/*
 * Asks the user on the UI thread to approve installing server-side support and hash scripts before
 * a data comparison. The Java/CLR notice only informs and can be suppressed through a preference
 * flag. The script-install prompt runs a HashUploadingDialog inside a UIJob and reports whether it
 * was accepted.
 */
package com.lanronia.change.data.comparison.editor.callback;

import com.lanronia.change.data.comparison.algorithm.hash.HashUploadingDetails;
import com.lanronia.change.data.comparison.editor.DataComparisonEditorPlugin;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.MessageFormat;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

public class DataCompareCallBack extends AbstractDataCompareCallback {
    private static final Logger LOG = Logger.getLogger(DataCompareCallBack.class);

    @Override
    public boolean confirmCLROrJavaInstal(final ServerIdentifier sourceServer, final ServerIdentifier targetServer) {
        // A true value under this key suppresses the notice; it is read on each call, so a toggle
        // saved earlier takes effect.
        boolean hideDialog = DataComparisonEditorPlugin.getDefault().getPreferenceStore().getBoolean("P_DB2_HIDE_DIALOG_ENABLEJAVA");

        if (!hideDialog) {
            // syncExec blocks until the dialog closes, so the toggle state is stored before this
            // method returns.
            Display.getDefault().syncExec(new Runnable() {

                @Override
                public void run() {
                    MessageDialogWithToggle md = MessageDialogWithToggle.openInformation(Display.getDefault().getActiveShell(),
                            Messages.HashProvider_EnableDialogTitle, getConfirmMessage(sourceServer, targetServer), Messages.HashProvider_DoNotShowAgain, hideDialog,
                            DataComparisonEditorPlugin.getDefault().getPreferenceStore(), "P_DB2_HIDE_DIALOG_ENABLEJAVA");
                    // Stores the toggle's final state as a boolean under the key read above, so
                    // ticking the box hides the notice on later calls.
                    DataComparisonEditorPlugin.getDefault().getPreferenceStore().setValue("P_DB2_HIDE_DIALOG_ENABLEJAVA", md.getToggleState());
                }
            });
        }
        // Always approves, because the notice gives the user no way to decline.
        return true;
    }

    private String getConfirmMessage(ServerIdentifier sourceServer, ServerIdentifier targetServer) {
        String enableJavaInfo = "";
        // The Java note is added if either server is DB2, and null servers are skipped. For
        // example, a DB2 source with a null target gets the note, while two non-DB2 servers get an
        // empty string.
        if ((sourceServer != null && EnumServerType.DB2.equals(sourceServer.getServerType())) || (targetServer != null && EnumServerType.DB2.equals(targetServer.getServerType()))) {
            enableJavaInfo = Messages.DB2HashProvider_EnableJavaInfo;
        }
        return MessageFormat.format(Messages.HashProvider_EnableDialogText, enableJavaInfo);
    }

    @Override
    public boolean confirmCompressionScriptInstall(final IDataComparisonResult dataCompareResult,
            final HashUploadingDetails sourceUploadingDetails, final HashUploadingDetails targetUploadingDetails) {
        UIJob uiJob = new UIJob(Messages.DataCompareCallBack_19) {
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                HashUploadingDialog dialog = new HashUploadingDialog(Display.getCurrent().getActiveShell(), sourceUploadingDetails, targetUploadingDetails);
                if (dialog.open() == HashUploadingDialog.OK) {
                    return Status.OK_STATUS;
                } else {
                    return Status.CANCEL_STATUS;
                }
            }
        };
        // The job runs on the UI thread while join blocks this thread until the dialog yields a
        // status. An interrupt is logged and counts as a refusal.
        uiJob.schedule();
        try {
            uiJob.join();
        } catch (InterruptedException e) {
            LOG.error(e.getLocalizedMessage(), e);
            return false;
        }
        return uiJob.getResult().equals(Status.OK_STATUS);
    }
    
}
