/*
 * Configures each workbench window: its initial size from the screen size, which bars it shows,
 * its title, the dock position of the perspective bar, and its registration with the shared
 * SystemTrayManager. The window's shell is registered with the tray manager after the window opens
 * and unregistered before its shell closes, so those two calls must stay paired.
 */
package com.lanronia.change.rcp.intro;

import com.lanronia.change.common.ui.systemtray.SystemTrayManager;

import java.awt.Dimension;
import java.awt.Toolkit;

import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

    public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
        super(configurer);
    }

    public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
        // Each window gets its own new ApplicationActionBarAdvisor.
        return new ApplicationActionBarAdvisor(configurer);
    }

    public void preWindowOpen() {
        IWorkbenchWindowConfigurer windowConfigurer = getWindowConfigurer();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // The defaults of 800 high by 600 wide apply when no AWT toolkit or screen size is
        // available; otherwise the size is 90% of the screen, truncated by intValue. Example: a
        // 1920x1080 screen gives 1728 wide by 972 high.
        int appWindowHeight = 800;
        int appWindowWidth = 600;
        if (toolkit != null) {
            Dimension dim = toolkit.getScreenSize();
            if (dim != null) {
                // percentage height and width
                double ratio = 0.9;
                appWindowHeight = Double.valueOf(dim.height * ratio).intValue();
                appWindowWidth = Double.valueOf(dim.width * ratio).intValue();
            }
        }
        windowConfigurer.setInitialSize(new Point(appWindowWidth, appWindowHeight));
        windowConfigurer.setShowCoolBar(true);
        windowConfigurer.setShowStatusLine(true);
        windowConfigurer.setShowProgressIndicator(true);
        windowConfigurer.setShowPerspectiveBar(true);
    }

    public void postWindowOpen() {
        // Docks the perspective bar at the top right, written to the preference store only after
        // the window has opened.
        PlatformUI.getPreferenceStore().putValue(IWorkbenchPreferenceConstants.DOCK_PERSPECTIVE_BAR, "topRight");
        IWorkbenchWindowConfigurer windowConfigurer = getWindowConfigurer();

        SystemTrayManager trayManager = SystemTrayManager.getInstance();
        trayManager.registerAsListener( windowConfigurer.getWindow().getShell());

        // set window title
        windowConfigurer.setTitle(Messages.ChangeManager );
    }

    public void postWindowClose() {
        super.postWindowClose();
    }

    public boolean preWindowShellClose() {
         IWorkbenchWindowConfigurer windowConfigurer = getWindowConfigurer();
         SystemTrayManager trayManager = SystemTrayManager.getInstance();
         // Undoes the registration made in postWindowOpen for this window's shell before the shell
         // closes.
         trayManager.unregisterAsListener( windowConfigurer.getWindow().getShell());
        return super.preWindowShellClose();
    }
}
