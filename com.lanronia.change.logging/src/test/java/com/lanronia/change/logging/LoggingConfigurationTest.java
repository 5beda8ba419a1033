/*
 * Starts the logging plug-in outside a running platform and checks the loggers it configures.
 * First user.home is pointed at a temporary folder, a proxy Bundle answers entry lookups from the
 * test class path, and that bundle is written into the plug-in by reflection. The tests then check
 * three things: a logger writes a stamped line into .change/logs/change.log under that home, which
 * the location service lists as its only log file; the command-line logger has both console and
 * file appenders and writes its message once; and only warnings and errors reach the SQL log, each
 * with its severity.
 */
package com.lanronia.change.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.logging.loggers.LoggersService;
import com.lanronia.change.logging.services.LogsLocationService;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.talon.sqllog.ETSQLLogPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;

/**
 * The plug-in's log configuration (logger.properties, handed in through ChangeLogConfig) set up by
 * the logging component when LoggersService is first used.
 */
public class LoggingConfigurationTest {

    @ClassRule
    public static TemporaryFolder home = new TemporaryFolder();

    private static String userHome;

    @BeforeClass
    public static void startPlugin() throws Exception {
        // The old value is kept for restoreHome, and every log path asserted below is built from
        // the temporary home set here.
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getRoot().getAbsolutePath());
        TestRegistry.get();
        // The framework's part: the bundle answers its entries from the class path.
        Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] {Bundle.class},
                (proxy, method, args) -> {
                    // Only getEntry and getSymbolicName are answered, with getEntry resolving the
                    // path against this test class's resources; every other Bundle method returns
                    // null.
                    switch (method.getName()) {
                    case "getEntry":
                        return LoggingConfigurationTest.class.getResource((String) args[0]);
                    case "getSymbolicName":
                        return ChangeLoggingPlugin.PLUGIN_ID;
                    default:
                        return null;
                    }
                });
        // Plugin.start(context) would only keep the bundle; start's log listener needs a running
        // platform, so the bundle is handed over directly.
        ChangeLoggingPlugin plugin = new ChangeLoggingPlugin();
        // setAccessible lets the reflective write reach Plugin's declared "bundle" field whatever
        // its access.
        Field bundleField = Plugin.class.getDeclaredField("bundle");
        bundleField.setAccessible(true);
        bundleField.set(plugin, bundle);
    }

    @AfterClass
    public static void restoreHome() {
        System.setProperty("user.home", userHome);
    }

    @Test
    public void loggerWritesTheConfiguredLogFileThatTheLocationServiceFinds() throws Exception {
        Logger log = LoggersService.createLogger(LoggingConfigurationTest.class);
        log.info("job started");

        // Both sides are compared as absolute files, so a relative path from the location service
        // still matches.
        File logFile = new File(home.getRoot(), ".change/logs/change.log");
        List<File> found = new LogsLocationService().getLogsPath().getLogFiles();
        assertEquals(1, found.size());
        assertEquals(logFile.getAbsoluteFile(), found.get(0).getAbsoluteFile());
        String text = new String(Files.readAllBytes(logFile.toPath()), "UTF-8");
        // Each line starts with the time stamp that LogUtil reads back.
        assertTrue(text, text.matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d,\\d{3} INFO .*job started.*"));
    }

    @Test
    public void commandLineLoggerWritesToTheConsoleAndOnceToTheLogFileItCanName() throws Exception {
        Logger commandLine = LoggersService.createLogger("com.embt.change.commandline");
        List<String> appenders = new ArrayList<String>();
        // File appenders are recorded by their file path and others by simple class name, so one
        // list can hold both the log file path and "ConsoleAppender".
        for (Enumeration<?> each = commandLine.getAllAppenders(); each.hasMoreElements();) {
            Appender appender = (Appender) each.nextElement();
            appenders.add(appender instanceof FileAppender ? ((FileAppender) appender).getFile() : appender.getClass().getSimpleName());
        }
        File logFile = new File(home.getRoot(), ".change/logs/change.log");
        assertTrue(appenders.toString(), appenders.contains(logFile.getPath()) && appenders.contains("ConsoleAppender"));

        commandLine.info("Result: succeeded");
        String text = new String(Files.readAllBytes(logFile.toPath()), "UTF-8");
        // Equal first and last positions rule out a second copy of the message in the file.
        assertEquals(text, text.indexOf("Result: succeeded"), text.lastIndexOf("Result: succeeded"));
    }

    @Test
    public void warningsAndErrorsReachTheSqlLogWithTheirSeverity() {
        Logger log = LoggersService.createLogger("sqllog.test");
        // The count taken before logging discounts entries left by earlier tests. The info call
        // adds nothing, and the warning and the error land at indexes before and before + 1.
        int before = ETSQLLogPlugin.getDefault().getSQLLog().getEntries().size();
        log.info("not for the SQL log");
        log.warn("check the target");
        log.error("failed", new IllegalStateException("x"));

        List<IStatus> entries = ETSQLLogPlugin.getDefault().getSQLLog().getEntries();
        assertEquals(before + 2, entries.size());
        IStatus warning = entries.get(before);
        IStatus error = entries.get(before + 1);
        assertEquals(IStatus.WARNING, warning.getSeverity());
        assertEquals("check the target", warning.getMessage());
        assertEquals(IStatus.ERROR, error.getSeverity());
        // PatternLayout leaves the throwable to the appender, which keeps it in the status.
        assertTrue(error.getException() instanceof IllegalStateException);
    }
}
