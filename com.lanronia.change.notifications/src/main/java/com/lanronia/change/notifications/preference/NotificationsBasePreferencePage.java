/*
 * Shows a workbench preference page that holds only a wrapping label with a localized message and
 * stores no settings.
 */
package com.lanronia.change.notifications.preference;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class NotificationsBasePreferencePage extends PreferencePage implements
        IWorkbenchPreferencePage {

    @Override
    protected Control createContents(Composite parent) {
        GridLayout layout = new GridLayout();
        // Zero margins keep the label flush with the page edges.
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        Composite area = new Composite(parent, SWT.NONE);
        area.setLayout(layout);
        Label label = new Label(area, SWT.WRAP);
        // The label fills and grabs horizontal space, so SWT.WRAP wraps the text at the page width
        // instead of widening the page.
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
        label.setLayoutData(gd);
        label.setText(Messages.NotificationsBasePreferencePage_BaseMessage);
        return area;
    }

    public void init(IWorkbench workbench) {
        // Hides the Restore Defaults and Apply buttons; this works because the workbench calls
        // init before the page's controls are created.
        noDefaultAndApplyButton();        
    }

}
