/*
 * Runs the system tray's pop-up notification and its preference page on a real SWT display, with
 * the tray Activator's preference store replaced by one in-memory PreferenceStore. Class setup
 * writes the option defaults into that store before any test reads it, and skips every test when
 * no display can be opened. The pop-up test reads the pop-up's texts from a timer while alert
 * blocks. The options test drives the page's checkboxes, then checks what performOk writes to the
 * store and which session-enablement events the tray manager fires.
 */
package com.lanronia.change.common.ui.systemtray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.ui.systemtray.notification.impl.NotificationManager;
import com.lanronia.change.common.ui.systemtray.options.STOption;
import com.lanronia.change.common.ui.systemtray.options.SystemTrayOptionsManager;
import com.lanronia.change.common.ui.systemtray.preferences.SystemTrayPreferencePage;
import com.lanronia.change.tests.TestPlugins;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The system tray's pop-up notifications and its options, with the plug-in's preference store
 * and bundle entries (icons, sound) as the running program has them.
 */
public class SystemTrayTest {

    /**
     * Static, so the defaults written once in startPlugins are seen by every test.
     */
    private static final PreferenceStore STORE = new PreferenceStore();

    private static Display display;

    @BeforeClass
    public static void startPlugins() {
        try {
            // Display.getDefault throws SWTError or UnsatisfiedLinkError when no display or native
            // library is available; assumeNoException then marks the tests skipped rather than
            // failed.
            display = Display.getDefault();
        } catch (SWTError | UnsatisfiedLinkError e) {
            Assume.assumeNoException("needs a display: run the tests under xvfb-run -a", e);
        }
        // Constructing the subclass makes it the instance the tray Activator's getDefault returns,
        // and the override points its preference store at STORE.
        Activator tray = TestPlugins.withBundle(new Activator() {
            @Override
            public IPreferenceStore getPreferenceStore() {
                return STORE;
            }
        }, "com.lanronia.change.common.ui.systemtray");
        // Writes the tray options' defaults into STORE; the options test expects these values.
        tray.initializeDefaultPreferences(STORE);
        // Constructing the shared UI Activator makes its getDefault return an instance rather than
        // null during the tests.
        new com.lanronia.change.common.ui.Activator();
    }

    @Test
    public void popupShowsTheNotificationUntilItsTimeIsUp() {
        List<String> shown = new ArrayList<String>();
        boolean[] finished = new boolean[1];
        // alert blocks until the pop-up has closed, so the texts are captured by a timer that
        // fires 200 ms in, while alert keeps the event loop running.
        display.timerExec(200, () -> {
            for (Shell shell : display.getShells()) {
                texts(shell, shown);
            }
        });

        // returns once the pop-up has closed
        NotificationManager.instance().alert("Job finished", "Job Nightly Sales Compare has failed.", null, 600,
                false, null, () -> finished[0] = true);

        // The pop-up's heading comes first, then the title and message passed to alert, in widget
        // order.
        assertEquals("[Change Management, Job finished, Job Nightly Sales Compare has failed.]", shown.toString());
        // alert ran the finish callback, and no shell remains once it returns.
        assertTrue(finished[0]);
        assertEquals(0, display.getShells().length);
    }

    @Test
    public void trayOptionsComeFromThePreferencesAndThePageSavesThem() {
        SystemTrayOptionsManager options = SystemTrayOptionsManager.getInstance();
        // Reads each option's value from STORE, here the defaults written in startPlugins.
        options.loadOptions(STORE);
        // by default the tray icon shows and windows are not minimized into it
        assertTrue(options.getOption(SystemTrayOptionsManager.SHOW_SYS_TRAY).getValue());
        assertFalse(options.getOption(SystemTrayOptionsManager.MIN_SYS_TRAY).getValue());
        List<String> sessionEvents = new ArrayList<String>();
        // Records isEnabledForThisSession on each event, so the list shows in order what each
        // performOk changed.
        ISessionEnablementListener listener = () -> sessionEvents
                .add(Boolean.toString(SystemTrayManager.getInstance().isEnabledForThisSession()));
        SystemTrayManager.getInstance().addSessionEnablementListener(listener);

        Shell shell = new Shell(display);
        try {
            SystemTrayPreferencePage page = new SystemTrayPreferencePage();
            page.createControl(shell);
            // Checkboxes are found by their text, which is the option's name.
            Button show = checkbox(shell, options.getOption(SystemTrayOptionsManager.SHOW_SYS_TRAY));
            Button minimize = checkbox(shell, options.getOption(SystemTrayOptionsManager.MIN_SYS_TRAY));
            assertTrue(show.getSelection() && minimize.getEnabled());

            // turning the tray off turns its other options off with it
            show.setSelection(false);
            // setSelection sends no Selection event, so the event is sent by hand to run the
            // page's listener that disables the dependent checkbox.
            show.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
            assertFalse(minimize.getEnabled());
            // The minimize box is set while disabled, and performOk still stores its value as
            // true.
            minimize.setSelection(true);
            page.performOk();

            assertFalse(STORE.getBoolean(SystemTrayOptionsManager.SHOW_SYS_TRAY));
            assertTrue(STORE.getBoolean(SystemTrayOptionsManager.MIN_SYS_TRAY));
            // the tray is off for the session, and back on once the option is on again
            show.setSelection(true);
            page.performOk();
            // The first save fires false and the second true; comparing the whole list also shows
            // that each save fired exactly one event.
            assertEquals("[false, true]", sessionEvents.toString());
        } finally {
            // Removed in finally so a failed assertion does not leave the listener on the shared
            // manager or the shell open for later tests.
            SystemTrayManager.getInstance().removeSessionEnablementListener(listener);
            shell.dispose();
        }
    }

    /**
     * Searches depth first, in child order, for the Button whose text equals the option's name;
     * the first match is returned, null when none is found.
     */
    private static Button checkbox(Composite parent, STOption option) {
        for (Control c : parent.getChildren()) {
            if (c instanceof Button && option.getName().equals(((Button) c).getText())) {
                return (Button) c;
            }
            if (c instanceof Composite) {
                Button b = checkbox((Composite) c, option);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The texts the pop-up shows (its image labels have none). */
    private static void texts(Composite parent, List<String> texts) {
        // Depth first in child order; a Label with empty text is skipped and not descended into,
        // while a CLabel's text is always added.
        for (Control c : parent.getChildren()) {
            if (c instanceof Label && !((Label) c).getText().isEmpty()) {
                texts.add(((Label) c).getText());
            } else if (c instanceof CLabel) {
                texts.add(((CLabel) c).getText());
            } else if (c instanceof Composite) {
                texts((Composite) c, texts);
            }
        }
    }
}
