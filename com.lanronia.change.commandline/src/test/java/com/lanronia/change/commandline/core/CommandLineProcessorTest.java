/*
 * Runs CommandLineProcessor end to end on real argument arrays and checks the status it returns,
 * the test jobs it triggers, the files it writes and what it logs. Each test first loads the test
 * registry and clears TestHandlers.RUNS, which the tests read as the names of the jobs run, in
 * order. It then attaches an in-memory appender to the command-line logger category so messages
 * can be matched by level and exact text. tearDown detaches the appender so appenders do not pile
 * up on the shared logger across tests.
 */
package com.lanronia.change.commandline.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.commandline.ICommandLineConstants;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.eclipse.osgi.util.NLS;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line processor as the command-line application runs it: options found through the
 * handler extension point, a batch file run line by line, results exported, errors logged.
 */
public class CommandLineProcessorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled by the appender below and searched by loggedAt; it is a new list per test instance,
     * so earlier tests' events never leak in.
     */
    private final List<LoggingEvent> logged = new ArrayList<LoggingEvent>();
    private final AppenderSkeleton collector = new AppenderSkeleton() {
        protected void append(LoggingEvent event) {
            logged.add(event);
        }

        // No layout is needed because loggedAt compares the rendered message, not formatted
        // output.
        public boolean requiresLayout() {
            return false;
        }

        public void close() {
        }
    };

    @Before
    public void setUp() {
        TestRegistry.get();
        // RUNS is static and shared by every test, so it is cleared before each one.
        TestHandlers.RUNS.clear();
        Logger.getLogger(ICommandLineConstants.LOGGER_CATEGORY_ID).addAppender(collector);
    }

    @After
    public void tearDown() {
        Logger.getLogger(ICommandLineConstants.LOGGER_CATEGORY_ID).removeAppender(collector);
    }

    @Test
    public void runsEveryLineOfTheBatchFileAndExportsTheSummaries() throws Exception {
        File out = tmp.newFolder("out");
        File batch = tmp.newFile("jobs.txt");
        // The batch file's first line asks for CSV output into the same folder, while its second
        // line asks for none.
        Files.write(batch.toPath(), ("-testjob first -output csv " + out.getPath() + "\n-testjob second\n")
                .getBytes(StandardCharsets.UTF_8));

        CommandLineJobStatus status = new CommandLineProcessor().execute(
                new String[] { "-batch", batch.getPath(), "-output", "csv", out.getPath() });

        assertEquals(CommandLineJobStatus.SUCCESS, status);
        assertEquals(Arrays.asList("first", "second"), TestHandlers.RUNS);
        // only the first line asked for output; its job had two parts, so a summary was written
        File[] written = out.listFiles();
        assertEquals(1, written.length);
        // The exporter makes up the file name because a directory was given, so only its prefix
        // and suffix are fixed here.
        assertTrue(written[0].getName().startsWith("Test job_") && written[0].getName().endsWith(".csv"));
        // This traces the CSV escaping. The value first 2, "quoted" holds a comma and quotes, so
        // it is wrapped in quotes and its quotes are doubled. The empty or null middle value gives
        // an empty field, and each row ends in CRLF.
        assertEquals("first 1,done,Success\r\n\"first 2, \"\"quoted\"\"\",,Success\r\n",
                new String(Files.readAllBytes(written[0].toPath()), StandardCharsets.UTF_8));
        assertTrue(loggedAt(Level.INFO, "Job first 1 succeeded - done"));
    }

    @Test
    public void unknownOptionEndsInTheLoggedParseError() {
        CommandLineJobStatus status = new CommandLineProcessor().execute(new String[] { "-nosuchoption" });

        assertEquals(CommandLineJobStatus.FAILED, status);
        // The fatal message binds the offending option and the parser's own message, so both must
        // match exactly.
        assertTrue(loggedAt(Level.FATAL, NLS.bind(Messages.CommandLineProcessor_ParseError, "-nosuchoption",
                "Unrecognized option: -nosuchoption")));
        // Even a parse failure ends with the overview-failed line, and no job runs.
        assertTrue(loggedAt(Level.INFO, Messages.CommandLineProcessor_OverviewFailed));
        assertTrue(TestHandlers.RUNS.isEmpty());
    }

    private boolean loggedAt(Level level, String message) {
        for (LoggingEvent event : logged) {
            if (event.getLevel().equals(level) && message.equals(event.getRenderedMessage())) {
                return true;
            }
        }
        return false;
    }
}
