/*
 * Tests the file-system notifier that the descriptor factory creates. Each test gives it notifier
 * settings, a tag-to-value map of job properties and a notification info holding report, script
 * and log files, then checks what the notifier wrote under a per-test temporary folder. setUp and
 * tearDown clear the factory's cached descriptor, so each test gets a notifier built anew from the
 * test registry. The helpers write each input into its own fresh folder, read files back as UTF-8
 * and count files recursively.
 */
package com.lanronia.change.notifications.filesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.notifications.api.AbstractNotificationInfo;
import com.lanronia.change.notifications.api.INotifier;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.impl.NotifierDescriptorFactory;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file-system notifier, as the notifier extension point hands it out: it copies a finished
 * job's report, script and log into the folders that the job's notifier settings name, with the
 * job's values put in for the tags in those folder names.
 */
public class FileSystemNotifierTest {

    /**
     * Must equal the id of the file-system contribution, or getNotifier finds nothing and every
     * test fails before it sends anything.
     */
    private static final String NOTIFIER_ID = "com.lanronia.change.notifications.filesystem";

    /**
     * JUnit creates a fresh root for each test and deletes it afterwards, so written folders never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private INotifier notifier;

    private NotifierData data;

    /**
     * Tag-to-value map that the notifier puts into folder names; setUp fills in name and outcome,
     * and tests may overwrite or add entries.
     */
    private Map<String, String> job;

    /** The job's outputs, as the job's notification info hands them over. */
    private static class Outputs extends AbstractNotificationInfo {
        /**
         * The script and log go to the base constructor, while the report is held here because
         * getReport is what a subclass supplies. Tests pass null for any of the three that they do
         * not need.
         */
        private final File report;

        Outputs(File report, File script, File log) {
            super(script, log);
            this.report = report;
        }

        public File getReport() {
            return report;
        }
    }

    @Before
    public void setUp() {
        TestRegistry.get();
        // Clears the factory's cached descriptor, so createNotifierDescriptor builds a new one and
        // no notifier instance is shared with an earlier test.
        NotifierDescriptorFactory.setNotifierDescriptor(null);
        notifier = NotifierDescriptorFactory.createNotifierDescriptor().getNotifier(NOTIFIER_ID);
        // Fresh notifier data with no folders set; each test sets only the folder properties it
        // checks.
        data = ChangeJobFactory.eINSTANCE.createNotifierData();
        job = new HashMap<String, String>();
        job.put(NotificationPropertyEnum.JOB_NAME.getTag(), "Nightly Sales Compare");
        job.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), "Failure");
    }

    @After
    public void tearDown() {
        NotifierDescriptorFactory.setNotifierDescriptor(null);
    }

    @Test
    public void finishedJobIsWrittenToTheFoldersItsSettingsName() throws IOException {
        // The results folder is not created here, so the test also shows that the notifier creates
        // missing nested folders.
        File results = new File(tmp.getRoot(), "results");
        // With the values from setUp, "$Job_Name" becomes "Nightly Sales Compare" and
        // "$Job_Outcome" becomes "Failure", so the report goes to results/Nightly Sales
        // Compare/Failure.
        data.setNotificationProperty(FileSystemNotifierConstants.FILE_REPORT,
                results + File.separator + "$Job_Name" + File.separator + "$Job_Outcome");
        data.setNotificationProperty(FileSystemNotifierConstants.FILE_LOG, results + File.separator + "logs");

        // The inputs are written to folders outside results, so the count below sees only what the
        // notifier copied there.
        notifier.sendNotification(data, job, new Outputs(write("report.html", "<h1>Sales: 3 differences</h1>"),
                write("sync.sql", "ALTER TABLE t ADD c INT"), write("run_logs.zip", "log")));

        File jobFolder = new File(results, "Nightly Sales Compare" + File.separator + "Failure");
        assertEquals("<h1>Sales: 3 differences</h1>", read(new File(jobFolder, "report.html")));
        assertEquals("log", read(new File(results, "logs" + File.separator + "run_logs.zip")));
        // no script folder is set, so the script is not written anywhere
        assertEquals(2, count(results));
    }

    @Test
    public void tagsWithoutValueStayAndSpecialCharactersInValuesAreKeptLiterally() throws IOException {
        // The Java literal holds a single backslash; the value's '$' and '\' must appear unchanged
        // in the folder name.
        job.put(NotificationPropertyEnum.JOB_NAME.getTag(), "Cost $1 \\ 2");
        // The notes value is one blank, and the host has no entry at all; in both cases the
        // expected folder name keeps the tag text.
        job.put(NotificationPropertyEnum.JOB_NOTES.getTag(), " ");
        data.setNotificationProperty(FileSystemNotifierConstants.FILE_DDL,
                tmp.getRoot() + File.separator + "$Job_Name-$Job_Notes-$Job_Host");

        // Only the script is passed, and the FILE_DDL folder is where it lands.
        notifier.sendNotification(data, job, new Outputs(null, write("sync.sql", "x"), null));

        // Worked case: "$Job_Name-$Job_Notes-$Job_Host" becomes "Cost $1 \
        // 2-$Job_Notes-$Job_Host".
        assertTrue(new File(tmp.getRoot(), "Cost $1 \\ 2-$Job_Notes-$Job_Host" + File.separator + "sync.sql").isFile());
    }

    @Test
    public void aFolderThatIsAFileGetsNothingWhileTheOtherFilesAreStillWritten() throws IOException {
        // An existing file is named as the report folder, so the report cannot be written into it.
        File blocked = write("blocked", "keep");
        File logs = new File(tmp.getRoot(), "logs");
        data.setNotificationProperty(FileSystemNotifierConstants.FILE_REPORT, blocked.getPath());
        data.setNotificationProperty(FileSystemNotifierConstants.FILE_LOG, logs.getPath());

        notifier.sendNotification(data, job, new Outputs(write("report.html", "r"), null, write("run.log", "l")));

        // The blocking file keeps its content, and the log is still copied: a target that fails
        // does not stop the other outputs.
        assertEquals("keep", read(blocked));
        assertTrue(new File(logs, "run.log").isFile());
    }

    /**
     * newFolder gives each call its own folder, so inputs with equal names do not collide and stay
     * out of the result tree.
     */
    private File write(String name, String text) throws IOException {
        File f = new File(tmp.newFolder(), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Counts files only, descending into folders; a folder with no files adds 0.
     */
    private static int count(File dir) {
        int n = 0;
        for (File f : dir.listFiles()) {
            n += f.isDirectory() ? count(f) : 1;
        }
        return n;
    }
}
