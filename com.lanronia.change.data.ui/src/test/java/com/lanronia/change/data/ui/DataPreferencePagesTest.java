/*
 * Checks the data preference page in two ways. Through the extension registry, this plug-in must
 * contribute exactly one workbench preference page. The page is also built in a shell and its
 * message label is read, which needs an SWT display; without one that test is skipped rather than
 * failed.
 */
package com.lanronia.change.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.data.ui.options.DataPreferencePage;
import com.lanronia.change.tests.TestRegistry;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.junit.Assume;
import org.junit.Test;

/**
 * The data preference pages: reachable from the preferences dialog, and showing their text.
 */
public class DataPreferencePagesTest {

    @Test
    public void preferencesDialogReachesTheDataPage() throws Exception {
        int found = 0;
        // Only pages whose contributor is this plug-in count, and each must load by class name and
        // be a workbench preference page.
        for (IConfigurationElement page : TestRegistry.get()
                .getConfigurationElementsFor("org.eclipse.ui.preferencePages")) {
            if ("com.lanronia.change.data.ui".equals(page.getContributor().getName())) {
                Class<?> pageClass = Class.forName(page.getAttribute("class"));
                assertTrue(IWorkbenchPreferencePage.class.isAssignableFrom(pageClass));
                found++;
            }
        }
        assertEquals(1, found);
    }

    @Test
    public void dataPageShowsTheDataMessage() {
        Display display = null;
        try {
            display = Display.getDefault();
        } catch (SWTError | UnsatisfiedLinkError e) {
            // Throws to mark the test as skipped, so display is set whenever the code below runs.
            Assume.assumeNoException("no display", e);
        }
        Shell shell = new Shell(display);
        try {
            DataPreferencePage page = new DataPreferencePage();
            page.createControl(shell);
            // Takes the first child of the page control as the body; if the body holds several
            // labels, the last one's text is compared.
            Composite body = (Composite) ((Composite) page.getControl()).getChildren()[0];
            String text = null;
            for (org.eclipse.swt.widgets.Control c : body.getChildren()) {
                if (c instanceof Label) {
                    text = ((Label) c).getText();
                }
            }
            assertEquals(com.lanronia.change.data.core.options.Messages.DataPreferencePage_0, text);
        } finally {
            // Disposing the shell also disposes the page controls built in it.
            shell.dispose();
        }
    }
}
