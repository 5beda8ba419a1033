package com.lanronia.change.logging.internal.listener;

import com.lanronia.talon.core.license.ETLicenceException;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/** Logging listener showing a warning when a licence exception is logged. */
public class ChangeLicenseListener implements ILogListener
{
    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.ILogListener#logging(
     *      org.eclipse.core.runtime.IStatus, java.lang.String)
     */
    public void logging(IStatus status, String plugin)
    {
        // Only the exception type is checked; the severity and the source plug-in do not matter.
        if (status.getException() instanceof ETLicenceException)
        {
            MessageDialog.openWarning
            (
                Display.getDefault().getActiveShell(),
                Messages.ChangeLicenseListener_0,
                createMessage( status, plugin )
            );
        }
    }

    /** Builds the dialog message.
     * @param status the log status.
     * @param plugin the plugin.
     * @return the message.
     */
    private String createMessage(IStatus status, String plugin)
    {
        // Example: a status message "Expired" gives "Expired", a blank line, then the fixed
        // licence text.
        String msg = ""; //$NON-NLS-1$
        msg += status.getMessage() + "\n\n"; //$NON-NLS-1$
        msg += Messages.ChangeLicenseListener_3;

        return msg;
    }

}
