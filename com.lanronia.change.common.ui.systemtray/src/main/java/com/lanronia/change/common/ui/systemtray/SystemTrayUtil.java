/*
 * Shows a balloon message on the tooltip of the first system tray item. popup schedules a short UI
 * job that does the widget work on the display thread. That job quietly returns OK when there is
 * no tray, no tray item or no tooltip attached.
 */
package com.lanronia.change.common.ui.systemtray;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Tray;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

/**
 * Provides utility methods for the system tray.
 */
public final class SystemTrayUtil {
    private SystemTrayUtil() {
    }

    /**
     * Show a popup notification using the tooltip for the first item in the 
     * system tray.
     */
    public static void popup(String title, String message) {

        UIJob uiJob = new UIJob("") {
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                Tray tray = PlatformUI.getWorkbench().getDisplay().getSystemTray();
                if (tray == null || tray.getItemCount() < 1) {
                    return Status.OK_STATUS;
                }

                ToolTip tip = tray.getItems()[0].getToolTip();

                if (tip == null) {
                    return Status.OK_STATUS;
                }

                tip.setText(title);
                tip.setMessage(message);
                // The title and message are set before the tooltip is made visible, so the balloon
                // opens with the new text.
                tip.setVisible(true);

                return Status.OK_STATUS;
            }
        };

        uiJob.setPriority(Job.SHORT);
        // Marking the job as a system job keeps it out of the progress views.
        uiJob.setSystem(true);
        uiJob.schedule();

    }

}
