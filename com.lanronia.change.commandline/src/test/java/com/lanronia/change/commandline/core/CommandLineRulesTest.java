/*
 * Checks rules that several command-line parts must agree on. A failing job fails the run without
 * stopping later jobs, and unknown options are rejected by CommandLineParser. CommandLineExport
 * takes a format list in any case but without spaces, plus a directory. FileJob expands patterns
 * only for known job suffixes, and ArchiveJob's "all" runs the jobs of its type. The option names
 * seen by the parser, CommandLineSaveService and CommandLineSpliter must match. Each test loads
 * the test registry and clears the shared run list first.
 */
package com.lanronia.change.commandline.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.commandline.internal.job.ArchiveJob;
import com.lanronia.change.commandline.internal.job.FileJob;
import com.lanronia.change.commandline.internal.parser.CommandLineParser;
import com.lanronia.change.commandline.internal.parser.CommandLineSaveService;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.ParseException;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules the command-line jobs rest on: the option names as the parser and the readers see
 * them, output formats, job file patterns and the don't-store flag.
 */
public class CommandLineRulesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestRegistry.get();
        TestHandlers.RUNS.clear();
    }

    @Test
    public void aFailingJobFailsTheRunWhileTheOtherJobsStillRun() throws Exception {
        File job = tmp.newFile("a.tjob");
        CommandLineJobStatus status = new CommandLineProcessor().execute(
                new String[] { "-testjob", "bad", "-job", job.getPath() });

        assertEquals(CommandLineJobStatus.FAILED, status);
        // The order shows that the -testjob ran first and the empty job file still ran after it
        // had failed.
        assertEquals(Arrays.asList("bad", "a.tjob"), TestHandlers.RUNS);
    }

    @Test
    public void theComparisonAndArchiveOptionsOfAnotherVersionAreNoOptions() {
        for (String option : new String[] { "-compare", "-archive" }) {
            try {
                new CommandLineParser().parse(new String[] { option, "schema", "1" });
                fail(option);
            } catch (ParseException expected) {
                // Only the start of the message is checked, so any text after the option name does
                // not matter.
                assertTrue(expected.getMessage(), expected.getMessage().startsWith("Unrecognized option: " + option));
            }
        }
    }

    @Test
    public void outputTakesKnownFormatsInAnyCaseAndADirectory() throws Exception {
        File out = tmp.newFolder();
        new CommandLineExport(new String[] { "CSV,Pdf,xml", out.getPath() });
        try {
            // Splitting "csv, pdf" on commas leaves " pdf" with its leading space. That token is
            // not a known format, so the error ends with it.
            new CommandLineExport(new String[] { "csv, pdf", out.getPath() });
            fail();
        } catch (JobParseException e) {
            assertTrue(e.getMessage().endsWith(" pdf"));
        }
        try {
            // A format list with no directory is the wrong argument count.
            new CommandLineExport(new String[] { "csv" });
            fail();
        } catch (JobParseException e) {
            assertEquals(com.lanronia.change.commandline.internal.parser.Messages.CommandLineExport_OutputNumArgsError,
                    e.getMessage());
        }
    }

    @Test
    public void jobFilePatternsRunEveryMatchingFileOfAKnownSuffix() throws Exception {
        File dir = tmp.newFolder("jobs");
        new File(dir, "a.tjob").createNewFile();
        new File(dir, "b.tjob").createNewFile();
        new File(dir, "c.txt").createNewFile();

        FileJob job = new FileJob();
        job.setParameters(new String[] { dir.getPath() + "/*.tjob" });
        assertEquals(CommandLineJobStatus.SUCCESS, job.execute().getStatus());
        // Directory listing order is not fixed, so the runs are sorted before comparing.
        TestHandlers.RUNS.sort(null);
        assertEquals(Arrays.asList("a.tjob", "b.tjob"), TestHandlers.RUNS);

        // A single file of an unknown suffix, a missing file and a pattern in a missing directory
        // must each be rejected by setParameters.
        assertParseFails(new FileJob(), new File(dir, "c.txt").getPath());
        assertParseFails(new FileJob(), new File(dir, "missing.tjob").getPath());
        assertParseFails(new FileJob(), new File(dir, "missing/*.tjob").getPath());
    }

    @Test
    public void archiveAllRunsTheArchiveJobsOfItsType() throws Exception {
        ArchiveJob job = new ArchiveJob();
        // "all" leaves the id list empty and sets isAll. execute then asks
        // ArchiveJobHandlerProvider for every job of the type and runs each one.
        job.setParameters(new String[] { "tarchive", "all" });
        assertEquals(CommandLineJobStatus.SUCCESS, job.execute().getStatus());
        assertEquals(Arrays.asList("archive 7"), TestHandlers.RUNS);
    }

    @Test
    public void optionNamesAgreeBetweenTheParserAndTheReadersOfTheRawArguments() throws Exception {
        // Only a path; the file is never created, since only its name is matched against the batch
        // lines.
        File jobFile = new File(tmp.getRoot(), "nightly.tjob");
        File batch = tmp.newFile("batch.txt");
        // The first batch line names other.tjob without -dontstore, and the second names jobFile
        // with it.
        Files.write(batch.toPath(), ("-job other.tjob\n-job " + jobFile.getPath() + " -dontstore\n")
                .getBytes(StandardCharsets.UTF_8));

        CommandLine parsed = new CommandLineParser().parse(
                new String[] { "-batch", batch.getPath(), "-output", "csv", "out", "-dontstore" });
        assertEquals(batch.getPath(), parsed.getOptionValue("batch"));
        assertArrayEquals(new String[] { "csv", "out" }, parsed.getOptionValues("output"));
        assertTrue(parsed.hasOption("dontstore"));

        // Storing is off for the job whose batch line carries -dontstore and on for one whose line
        // lacks it. It is also off when -dontstore is given directly with -job.
        assertFalse(saveService(jobFile.getPath(), "-batch", batch.getPath()).doStoreResults());
        assertTrue(saveService("other.tjob", "-batch", batch.getPath()).doStoreResults());
        assertFalse(saveService("x.tjob", "-job", "x.tjob", "-dontstore").doStoreResults());
        // A quoted path with a space stays one argument and loses its quotes.
        assertArrayEquals(new String[] { "-job", "my jobs/a.tjob", "-dontstore" },
                CommandLineSpliter.split("-job \"my jobs/a.tjob\" -dontstore"));
    }

    private static CommandLineSaveService saveService(String jobFile, final String... args) {
        // getCmdLineArguments is overridden so each check supplies the raw arguments the service
        // reads.
        return new CommandLineSaveService(jobFile) {
            protected String[] getCmdLineArguments() {
                return args;
            }
        };
    }

    /**
     * This passes only when setParameters throws JobParseException. Any other exception propagates
     * and fails the test.
     */
    private static void assertParseFails(ICommandLineJob job, String... args) {
        try {
            job.setParameters(args);
            fail(Arrays.toString(args));
        } catch (JobParseException expected) {
            // rejected, as it should be
        }
    }
}
