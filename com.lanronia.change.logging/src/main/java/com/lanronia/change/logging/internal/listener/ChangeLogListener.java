/*
 * Log listener that turns qualifying error statuses into ChangeErrors and shows them in a
 * non-modal ChangeErrorDialog, for which it is also the error container. The constructor schedules
 * a UI job that builds the dialog. Each qualifying status is appended to a thread-safe list and
 * followed by a UI job that opens the dialog, because log callbacks may arrive on any thread.
 */
package com.lanronia.change.logging.internal.listener;

import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.logging.ui.dialog.ChangeErrorContainer;
import com.lanronia.change.logging.ui.dialog.ChangeErrorDialog;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/** Logging listener for Change. */
public class ChangeLogListener implements ILogListener, ChangeErrorContainer
{
    private static final String PLUGIN_QUALIFIER = "com.lanronia"; //$NON-NLS-1$

    /**
     * Copy-on-write, so additions from logging threads do not disturb the dialog reading the same
     * list object on the UI thread.
     */
    private List<ChangeError> errors = new CopyOnWriteArrayList<ChangeError>();

    /**
     * Null until the constructor's UI job has run; errors logged before then are only stored, not
     * shown.
     */
    private ChangeErrorDialog dialog;

    /** Constructor.
     *
     * Schedules the creation of the non modal error dialog
     * in the UI Thread.
     */
    public ChangeLogListener()
    {
        UIJob job = new UIJob(Messages.ChangeLogListener_1)
        {
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor)
            {
                dialog = new ChangeErrorDialog
                (
                    Display.getDefault().getActiveShell(),
                    ChangeLogListener.this,
                    true
                );
                return Status.OK_STATUS;
            }
        };
        job.setSystem(true);
        job.schedule();
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.ILogListener#logging(
     *      org.eclipse.core.runtime.IStatus, java.lang.String)
     *
     * Checks if an output window must be opened after log entry.
     */
    @Override
    public void logging(IStatus status, String plugin)
    {
        String statusPlugin = status.getPlugin();

        // A status is shown only if all three hold: its plugin id starts with the prefix or it
        // carries an ETRuntimeException; its severity is exactly ERROR; and its throwable is not
        // an Exception, meaning it is null or some other Throwable.
        if (statusPlugin.startsWith( PLUGIN_QUALIFIER ) || (status.getException() instanceof ETRuntimeException))
        {
            if (status.getSeverity() == IStatus.ERROR)
            {
                // Only errors without an attached Exception are shown here.
                if (! (status.getException() instanceof Exception) )
                {
                    showError( status );
                }
            }
        }
    }

    private void showError(IStatus status)
    {
        ChangeError err = new ChangeError( status.getMessage(), status.getException() );
        addChangeError( err );

        // Only open the dialog when no tray is shown
        if ( (dialog != null) && (dialog.getTray() == null) )
        {
            // dialog.open must run on the UI thread, so it is wrapped in a system job, which is
            // hidden from the progress UI.
            UIJob job = new UIJob(Messages.ChangeLogListener_2)
            {
                @Override
                public IStatus runInUIThread(IProgressMonitor monitor)
                {
                    dialog.open();
                    return Status.OK_STATUS;
                }
            };
            job.setSystem(true);
            job.schedule();
        }
    }

    /** {@inheritDoc} */
    public void addChangeError( ChangeError error )
    {
        errors.add( error );
    }

    /** {@inheritDoc} */
    public List<ChangeError> getChangeErrors( boolean showRecursive )
    {
        // Returns the live shared list whatever showRecursive is, so a caller that sorts the
        // result reorders this listener's own list.
        return errors;
    }

    /** {@inheritDoc} */
    public boolean hasChangeError( boolean showRecursive )
    {
        return ! errors.isEmpty();
    }
}
