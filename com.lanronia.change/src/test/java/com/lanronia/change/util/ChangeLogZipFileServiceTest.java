/*
 * Runs ChangeLogZipFileService against log4j properties built in the test, by overriding the
 * service's LogsLocationService. One test writes two logs and checks the zip's location, its
 * entries and the clean-up. The other checks that a configuration naming no log file gives no zip.
 */
package com.lanronia.change.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lanronia.change.logging.services.LogsLocationService;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The log files named by the log4j file appenders, cut at a date and zipped for a notification.
 */
public class ChangeLogZipFileServiceTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Each call builds a fresh service whose location service returns the given properties, so
     * nothing depends on the installed log setup.
     */
    private ChangeLogZipFileService serviceFor(final Properties log4j) {
        return new ChangeLogZipFileService() {
            @Override
            protected LogsLocationService getLogsLocationService() {
                return new LogsLocationService() {
                    @Override
                    protected Properties getLog4jProperties() {
                        return log4j;
                    }
                };
            }
        };
    }

    @Test
    public void zipHoldsEachLogFromTheDateOnAndAPlaceholderForALogWithNothingNewer() throws Exception {
        File logs = dir.newFolder("logs");
        File change = new File(logs, "change-zip-test.log");
        File old = new File(logs, "old-zip-test.log");
        Files.write(change.toPath(), Arrays.asList("2024-05-01 08:00:00,000 INFO  before the job",
                "2024-05-02 09:30:00,000 INFO  job ran"));
        Files.write(old.toPath(), Arrays.asList("2024-04-01 08:00:00,000 INFO  long ago"));
        Properties log4j = new Properties();
        log4j.setProperty("log4j.appender.R.File", change.getPath());
        // Both File and file are read as appender file keys. The layout key is not a file, and the
        // GONE appender names a file that does not exist, so neither adds an entry, which leaves
        // two.
        log4j.setProperty("log4j.appender.OLD.file", old.getPath());
        log4j.setProperty("log4j.appender.R.layout", "org.apache.log4j.PatternLayout");
        log4j.setProperty("log4j.appender.GONE.File", new File(logs, "missing.log").getPath());
        // The run time falls between the two lines of the change log, so only the later line
        // should survive the cut.
        Date runDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-02 09:00");

        // nanoTime makes the zip name unique, so a zip left in the shared temporary directory by
        // an earlier run is not read by mistake.
        String name = "job_logs_" + System.nanoTime();

        File zip = serviceFor(log4j).getZipLogFile(runDate, name);

        try {
            assertEquals(new File(System.getProperty("java.io.tmpdir"), name + ".zip"), zip);
            Map<String, String> entries = read(zip);
            assertEquals(2, entries.size());
            // The cut copy keeps only lines from the run time on, each ended by a plain newline.
            assertEquals("2024-05-02 09:30:00,000 INFO  job ran\n", entries.get("change-zip-test.log"));
            // A log with nothing from the run time on still gets an entry, holding the placeholder
            // message instead of being left out.
            assertEquals(Messages.ChangeLogZipFileService_NoLogContentForThisFile, entries.get("old-zip-test.log"));
            // the cut copies are removed, the logs themselves stay
            assertFalse(new File(System.getProperty("java.io.tmpdir"), "change-zip-test.log").exists());
            assertEquals(2, Files.readAllLines(change.toPath()).size());
        } finally {
            zip.delete();
        }
    }

    @Test
    public void noLogFileGivesNoZip() throws Exception {
        // With no appender file there is nothing to zip, so the result is null and the name is
        // never used.
        assertNull(serviceFor(new Properties()).getZipLogFile(new Date(), "none.ZIP"));
    }

    private static Map<String, String> read(File zip) throws IOException {
        Map<String, String> entries = new TreeMap<String, String>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(file.entries())) {
                entries.put(entry.getName(), new String(file.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }
}
