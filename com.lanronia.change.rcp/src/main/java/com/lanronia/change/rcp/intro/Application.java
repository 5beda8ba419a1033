/*
 * Starts the GUI product: creates the SWT display, checks the workspace through the inherited
 * checkInstanceLocation with a temporary on-top shell as dialog parent, then runs the workbench
 * until it exits. The workbench return code is turned into an application exit code that tells the
 * launcher whether to stop, restart or relaunch. showError and confirm supply the SWT dialogs the
 * base class calls during that check.
 */
package com.lanronia.change.rcp.intro;

import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.logging.loggers.LoggersService;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class controls all aspects of the application's execution
 */
public class Application extends BaseApplication {

    private static final Logger LOG = LoggersService.createLogger(Application.class);
    private static final String PROP_EXIT_CODE = "eclipse.exitcode";

    private Shell shell = null;

    /**
     * The superclass constructor has already set the query optimization property; this one then
     * marks the run as a GUI rather than command-line application.
     */
    public Application() {
        super();
        ApplicationUtils.setCommandlineApplication(false);
    }

    /* (non-Javadoc)
     * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.IApplicationContext)
     */
    public Object start(IApplicationContext context) throws Exception {
        if (LOG.isDebugEnabled()) {
            LOG.debug(Messages.ApplicationStartedInGuiMode);
        }
        Display display = PlatformUI.createDisplay();
        try {
            // Created only to parent the dialogs shown by the workspace check; the ON_TOP style
            // keeps it above other windows.
            shell = new Shell(display, SWT.ON_TOP);
            try {
                if (!checkInstanceLocation()) {
                    // No workbench starts after a failed check, so the splash screen is closed
                    // here before the application exits with EXIT_OK.
                    Platform.endSplash();
                    return EXIT_OK;
                }
            } finally {
                // Disposed whatever the outcome of the check, before the workbench runs.
                shell.dispose();
            }
            
            int returnCode = PlatformUI.createAndRunWorkbench(display,
                  new ApplicationWorkbenchAdvisor(display));
            if (returnCode != PlatformUI.RETURN_RESTART) {
                return EXIT_OK;
            }
            // A restart request becomes EXIT_RELAUNCH only when the system property
            // eclipse.exitcode parses to 24; if it is unset or non-numeric, Integer.getInteger
            // gives null, and that or any other number returns EXIT_RESTART.
            return EXIT_RELAUNCH.equals(Integer.getInteger(PROP_EXIT_CODE)) ?
                EXIT_RELAUNCH : EXIT_RESTART;
        } catch (Throwable t) {            
            // Any Throwable, including one from the workspace check or the workbench, is logged
            // and passed on to the launcher.
            LOG.error(t.getMessage(), t);
            if (t instanceof Error) {
                throw (Error) t;
            }
            if (t instanceof Exception) {
                throw (Exception) t;
            }
            // A Throwable that is neither an Error nor an Exception is wrapped, since start can
            // only declare Exception.
            throw new Exception(t);
        } finally {
            if (display != null) {
                display.dispose();
            }
        }
   }

    @Override
    protected void showError(String title, String message){
        MessageDialog.openError( shell, title, message);
    }
    
    @Override
    protected boolean confirm(String title, String message){
        MessageBox mbox = new MessageBox(shell, SWT.APPLICATION_MODAL | SWT.OK | SWT.CANCEL | SWT.ICON_WARNING );
        mbox.setText( title);
        mbox.setMessage( message);
        // True only when the user presses OK; Cancel or closing the box returns false.
        if( mbox.open() == SWT.OK) {
            return true;
        }else{
            return false;
        }
    }
}
