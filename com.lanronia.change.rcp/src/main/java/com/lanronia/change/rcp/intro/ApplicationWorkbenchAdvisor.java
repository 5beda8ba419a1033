/*
 * Drives the workbench lifecycle for the product: it supplies the window advisor, the initial
 * perspective and the default page input, and hooks into startup, idle and shutdown. An
 * OpenDocumentEventProcessor built from the display at construction is asked to open files on
 * every idle pass of the event loop. After startup it sets up the system tray, optionally prepares
 * a backup workspace inside a progress dialog and prunes a preference page; before shutdown it
 * asks to save and closes all editors, vetoing the exit if either step fails.
 */
package com.lanronia.change.rcp.intro;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.systemtray.SystemTrayManager;
import com.lanronia.change.rcp.RootElement;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.talon.ui.OpenDocumentEventProcessor;

import java.net.URL;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.ide.IDE;
import org.osgi.framework.Bundle;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

    /**
     * Perspective shown in the first window, returned by getInitialWindowPerspectiveId.
     */
    private static final String PERSPECTIVE_ID = "com.lanronia.change.rcp.perspective";
    /**
     * Parent node in the preference dialog under which filterPreferences looks for the task
     * scheduler page.
     */
    private static final String COMMON_PREFERENCE_ID = "com.lanronia.change.common.ui.preferences.ChangeManagementPreferencePage";
    private static final String TASK_SCHEDULER_PREFERENCE_ID = "com.lanronia.change.common.ui.preferences.TaskSchedulerPreferencePage";

    private static final Logger LOG = Logger.getLogger(ApplicationWorkbenchAdvisor.class);

    private OpenDocumentEventProcessor openDocProcessor;

    public ApplicationWorkbenchAdvisor(Display display) {
        openDocProcessor = new OpenDocumentEventProcessor(display);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.ui.application.WorkbenchAdvisor#eventLoopIdle(org.eclipse.swt.widgets.Display)
     */
    @Override
    public void eventLoopIdle(Display display) {
        // Runs before super.eventLoopIdle whenever the event loop has nothing else to do, so
        // open-file requests are handled between UI events.
        if (openDocProcessor != null) {
            openDocProcessor.openFiles();
        }
        super.eventLoopIdle(display);
    }

    public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
        return new ApplicationWorkbenchWindowAdvisor(configurer);
    }

    @Override
    public void initialize(IWorkbenchConfigurer configurer) {
        super.initialize(configurer);
        IDE.registerAdapters();
        // Save-and-restore makes the workbench persist window and perspective state on exit and
        // bring it back on the next start.
        configurer.setSaveAndRestore(true);
        URL url = null;

        // Get the Bundle to load from
        Bundle ideBundle = Platform.getBundle("org.eclipse.ui.ide");

        // The save-as wizard banner icon is taken from the IDE bundle and registered as a shared
        // image under IMG_DLGBAN_SAVEAS_DLG for code that looks it up by that key.
        url = ideBundle.getEntry("/icons/full/wizban/saveas_wiz.png");
        ImageDescriptor desc = ImageDescriptor.createFromURL(url);
        configurer.declareImage("IMG_DLGBAN_SAVEAS_DLG", desc, true);
    }

    public String getInitialWindowPerspectiveId() {
        return PERSPECTIVE_ID;
    }

    @Override
    public void postStartup() {
        // init the SystemTrayManager
    	SystemTrayManager.getInstance().initTray( getWorkbenchConfigurer().getWorkbench().getDisplay());
    	
        IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchWindowConfigurer workbenchWindowConfigurer = getWorkbenchConfigurer().getWindowConfigurer(activeWindow);
        // no-op drop listener for the editor area
        workbenchWindowConfigurer.configureEditorAreaDropListener(new DropTargetAdapter());

        // The substring strips the leading "-D", so the property actually read is
        // backup.workspace; when it is not set, no backup workspace is prepared.
        String backupWorkspace = System.getProperty("-Dbackup.workspace"
                .substring(2, "-Dbackup.workspace".length()));

        if (backupWorkspace != null) {

            try {
                ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(PlatformUI.getWorkbench()
                        .getDisplay().getActiveShell());
                // fork true runs SetupWorkspaceJob outside the UI thread and cancelable false
                // offers no cancel button; any failure, including one wrapped in an
                // InvocationTargetException, is only logged and startup goes on.
                progressDialog.run(true, false, new SetupWorkspaceJob(backupWorkspace));
            } catch (Exception e) {
                LOG.error(e.getLocalizedMessage(), e);
            }
        }
        filterPreferences();
    }

    @Override
    public boolean preShutdown() {
        // saveAllEditors(true) asks the user about unsaved editors; cancelling returns false and
        // vetoes the shutdown.
        if (!getWorkbenchConfigurer().getWorkbench().saveAllEditors(true)) {
            return false;
        }
        for (IWorkbenchWindow win : getWorkbenchConfigurer().getWorkbench().getWorkbenchWindows()) {
            for (IWorkbenchPage p : win.getPages()) {
                // Editors are then closed without a second save prompt; if any page refuses,
                // shutdown is vetoed and the remaining pages are left as they are.
                if (!p.closeAllEditors(false)) {
                    return false;
                }
            }
        }
        return super.preShutdown();
    }

    public IAdaptable getDefaultPageInput() {
        // A new RootElement is created on each call and serves as the input of workbench pages.
        return new RootElement();
    }

    /**
     * On Linux, or when the edition does not allow command-line execution, the task scheduler page
     * is removed from under the common page; if the parent node is absent, nothing changes.
     * Example: a Windows install whose edition allows the feature keeps the page.
     */
    private void filterPreferences() {
        if (CommonUtils.isLinuxOS() ||
                !EditionManager.isAllowed(EFeature.COMMAND_LINE_EXECUTION)) {
            // get the preference manager
            PreferenceManager pm = PlatformUI.getWorkbench().getPreferenceManager();

            // Find the parent node of the page to remove
            IPreferenceNode node = pm.find(COMMON_PREFERENCE_ID);

            // if it was found...
            if (node != null) {
                // ...then remove it.
                node.remove(TASK_SCHEDULER_PREFERENCE_ID);
            }
        }
    }
}
