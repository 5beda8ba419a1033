/*
 * Drives the system tray notifier and its pop-up preference page on a real SWT display, with the
 * plug-ins' preference stores swapped for in-memory PreferenceStore objects. Class setup builds
 * the plug-in instances with overridden stores, sets the pop-up defaults and loads the test
 * registry. Before each test, every key is reset to its default and a fresh descriptor is created.
 * One test reads the open pop-up's texts from a display timer while the notifier blocks. Another
 * checks how preference values become the settings of new notifier data, and the third runs the
 * preference page's check on a bad wait time.
 */
package com.lanronia.change.notifications.systemtray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.util.NotificationUtil;
import com.lanronia.change.common.ui.systemtray.Activator;
import com.lanronia.change.notifications.api.AbstractNotificationInfo;
import com.lanronia.change.notifications.api.INotifier;
import com.lanronia.change.notifications.api.INotifierDefaults;
import com.lanronia.change.notifications.api.NotificationOnlyEnum;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.notifications.api.internal.INotifierDescriptor;
import com.lanronia.change.notifications.impl.NotifierDescriptorFactory;
import com.lanronia.change.notifications.systemtray.preferences.PopupNotificationPreferenceInitializer;
import com.lanronia.change.notifications.systemtray.preferences.PopupNotificationPreferencePage;
import com.lanronia.change.notifications.systemtray.preferences.PopupNotificationPreferences;
import com.lanronia.change.tests.TestPlugins;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The system tray notifier, found through the notifier extension point with its data provider,
 * as a finished job's notification service hands it the job's values.
 */
public class SystemTrayNotifierTest {

    private static final String NOTIFIER_ID = "com.lanronia.change.notifications.systemtray";

    /**
     * Shared by all tests: the overridden SystemTrayPlugin returns it, so the notifier and the
     * page read the values the tests set. setUp restores its defaults before each test.
     */
    private static final PreferenceStore STORE = new PreferenceStore();

    private static Display display;

    private INotifierDescriptor descriptor;

    @BeforeClass
    public static void startPlugins() {
        try {
            // Without a display or SWT's native libraries this throws; the assumption then skips
            // the class instead of failing every test.
            display = Display.getDefault();
        } catch (SWTError | UnsatisfiedLinkError e) {
            Assume.assumeNoException("needs a display: run the tests under xvfb-run -a", e);
        }
        // The constructor stores this instance as the static default, so
        // SystemTrayPlugin.getDefault() returns it, and its store is STORE from here on.
        new SystemTrayPlugin() {
            @Override
            public IPreferenceStore getPreferenceStore() {
                return STORE;
            }
        };
        // The common system-tray activator gets a separate empty store, so its options do not mix
        // with the pop-up settings in STORE.
        final PreferenceStore trayOptions = new PreferenceStore();
        TestPlugins.withBundle(new Activator() {
            @Override
            public IPreferenceStore getPreferenceStore() {
                return trayOptions;
            }
        }, "com.lanronia.change.common.ui.systemtray");
        new com.lanronia.change.common.ui.Activator();
        // Defaults are set once for the class; setUp only returns values to them, so each test
        // starts from the same defaults.
        new PopupNotificationPreferenceInitializer().initializeDefaultPreferences();
        TestRegistry.get();
    }

    @Before
    public void setUp() {
        // preferenceNames lists the keys given explicit values, so this undoes what earlier tests
        // set.
        for (String key : STORE.preferenceNames()) {
            STORE.setToDefault(key);
        }
        NotifierDescriptorFactory.setNotifierDescriptor(null);
        descriptor = NotifierDescriptorFactory.createNotifierDescriptor();
    }

    @After
    public void tearDown() {
        NotifierDescriptorFactory.setNotifierDescriptor(null);
    }

    /**
     * On the command line the notifier shows the pop-up without links and returns once it has
     * closed. (The licence manager answers only where a workbench runs, so a test can not take
     * the workbench's way, whose links ask the licence first, nor the notification service's
     * licence check in front of the notifier.)
     */
    @Test
    public void finishedJobShowsAPopupWithItsNameAndOutcome() {
        // Tray pop-ups are enabled before the notifier data is created below, because
        // createNotifierData takes its enabled flag from the store, as the second test shows.
        STORE.setValue(PopupNotificationPreferences.ENABLE_SYSTEM_TRAY, true);
        STORE.setValue(PopupNotificationPreferences.PLAY_SOUND, false);
        STORE.setValue(PopupNotificationPreferences.WAIT_TIME, 600);
        INotifier notifier = descriptor.getNotifier(NOTIFIER_ID);
        NotifierData data = NotificationUtil.createNotifierData(descriptor.getNotifierDefaults(NOTIFIER_ID));
        Map<String, String> job = new HashMap<String, String>();
        job.put(NotificationPropertyEnum.JOB_NAME.getTag(), "Nightly Sales Compare");
        job.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), "Failure");
        List<String> shown = new ArrayList<String>();
        // Runs on the UI thread after 200 ms. This only happens while the notifier keeps the event
        // loop running with its pop-up open, and the callback then collects the text of every open
        // shell into shown.
        display.timerExec(200, () -> {
            for (Shell shell : display.getShells()) {
                texts(shell, shown);
            }
        });

        // The flag is global. It is reset in finally, so later tests run in workbench mode even if
        // sending throws.
        ApplicationUtils.setCommandlineApplication(true);
        try {
            // An info with no script, log or report, so the pop-up has no files to offer.
            notifier.sendNotification(data, job, new AbstractNotificationInfo(null, null) {
                public File getReport() {
                    return null;
                }
            });
        } finally {
            ApplicationUtils.setCommandlineApplication(false);
        }

        // Title, heading and a message built from the job's name; the outcome "Failure" reads as
        // "has failed".
        assertEquals("[Change Management, Job finished, Job Nightly Sales Compare has failed.]", shown.toString());
        // No shell remains, so the pop-up was disposed before sendNotification returned.
        assertEquals(0, display.getShells().length);
    }

    @Test
    public void newJobsGetThePopupSettingsOfThePreferences() {
        // The same defaults object is used twice: createNotifierData reads the store again on each
        // call, so the second call sees the changed values.
        INotifierDefaults defaults = descriptor.getNotifierDefaults(NOTIFIER_ID);
        NotifierData data = NotificationUtil.createNotifierData(defaults);
        assertFalse(data.isEnabled());
        assertEquals(NotificationOnlyEnum.ALWAYS, data.getNotificationOn());
        assertEquals(NotificationRunForEnum.BOTH, data.getRunFor());
        assertEquals(NotificationReportTypeEnum.NONE, data.getReportType());
        assertTrue(data.isIncludeLogs());
        assertEquals("[pass, warn, fail]", data.getNotificationThresholds().toString());

        STORE.setValue(PopupNotificationPreferences.ENABLE_SYSTEM_TRAY, true);
        STORE.setValue(PopupNotificationPreferences.JOB_FINISH_TYPE, NotificationOnlyEnum.ON_FAILURE.getStringRepresentation());
        STORE.setValue(PopupNotificationPreferences.RUN_FROM, NotificationRunForEnum.COMMANDLINE.getStringRepresentation());
        // The on-error log setting gives new data includeLogs false.
        STORE.setValue(PopupNotificationPreferences.LOG_TYPE, PopupNotificationPreferences.LOG_ONERROR_VALUE);
        // Each threshold is a boolean preference keyed by its enum name; turning PASS off leaves
        // WARN and FAIL, in that order.
        STORE.setValue(ThresholdEnum.PASS.getName(), false);
        data = NotificationUtil.createNotifierData(defaults);
        assertTrue(data.isEnabled());
        assertEquals(NotificationOnlyEnum.ON_FAILURE, data.getNotificationOn());
        assertEquals(NotificationRunForEnum.COMMANDLINE, data.getRunFor());
        assertFalse(data.isIncludeLogs());
        assertEquals(Arrays.asList(ThresholdEnum.WARN, ThresholdEnum.FAIL), defaults.getNotificationThresholds());
    }

    /** OK with a wait time that is not a number keeps the options page open with a message and stores nothing. */
    @Test
    public void okWithAWaitTimeThatIsNotANumberStoresNothing() {
        // The stored value that a rejected OK must leave unchanged.
        STORE.setValue(PopupNotificationPreferences.WAIT_TIME, 600);
        Shell shell = new Shell(display);
        try {
            PopupNotificationPreferencePage page = new PopupNotificationPreferencePage();
            page.createControl(shell);
            // the first text field of the page is the wait time; the user types into it
            Text waitTime = firstText(shell);
            waitTime.setText("ten");
            // setText does not raise a key event, so the test sends KeyUp itself, as typing would.
            waitTime.notifyListeners(SWT.KeyUp, new Event());

            // performOk returns false, which keeps the page open.
            assertFalse(page.performOk());
            assertNotNull(page.getErrorMessage());
            assertEquals(600, STORE.getInt(PopupNotificationPreferences.WAIT_TIME));
        } finally {
            // Disposed in finally, so a failed assertion leaves no shell behind for later tests.
            shell.dispose();
        }
    }

    /**
     * Depth-first search in child order that returns the first Text found, or null if there is
     * none; the result depends on the page's widget order.
     */
    private static Text firstText(Composite parent) {
        for (Control c : parent.getChildren()) {
            if (c instanceof Text) {
                return (Text) c;
            } else if (c instanceof Composite) {
                Text text = firstText((Composite) c);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The texts the pop-up shows (its image labels have none). */
    private static void texts(Composite parent, List<String> texts) {
        for (Control c : parent.getChildren()) {
            if (c instanceof Label && !((Label) c).getText().isEmpty()) {
                texts.add(((Label) c).getText());
            } else if (c instanceof CLabel) {
                texts.add(((CLabel) c).getText());
            } else if (c instanceof org.eclipse.ui.forms.widgets.Hyperlink) {
                texts.add(((org.eclipse.ui.forms.widgets.Hyperlink) c).getText());
            } else if (c instanceof Composite) {
                texts((Composite) c, texts);
            }
        }
    }
}
