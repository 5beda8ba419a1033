/*
 * Checks the protected createZipFile of AbstractNotificationInfo through a small subclass. Given
 * report.html, it should write report.zip in the same folder, holding the report and every file
 * under its "_files" folder. On success the originals are deleted; when an entry cannot be read
 * they are kept.
 */
package com.lanronia.change.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.notifications.api.AbstractNotificationInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A report that a notification carries zipped: the report and its "_files" folder go into one
 * archive beside it, under names relative to the report's folder, and the originals are removed.
 */
public class ReportZipTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sets the base class's isReportZipped flag and exposes the protected createZipFile to the
     * tests.
     */
    private static class ZippedInfo extends AbstractNotificationInfo {
        ZippedInfo() {
            super(null, null);
            isReportZipped = true;
        }

        public File getReport() {
            return null;
        }

        File zip(File report) {
            return createZipFile(report);
        }
    }

    @Test
    public void zipsReportWithItsFilesFolderAndRemovesThem() throws IOException {
        File report = write(new File(tmp.getRoot(), "job.html"));
        File files = new File(tmp.getRoot(), "job.html_files");
        write(new File(files, "img/chart.png"));

        File zip = new ZippedInfo().zip(report);

        // The archive takes the report's name with the extension replaced: job.html gives job.zip
        // beside it.
        assertEquals(new File(tmp.getRoot(), "job.zip"), zip);
        Set<String> names = new TreeSet<String>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
            }
        }
        // Entry names are relative to the report's folder and use the platform separator; the
        // TreeSet sorts them so the order is fixed.
        assertEquals("[job.html, job.html_files" + File.separator + "img" + File.separator + "chart.png]",
                names.toString());
        assertFalse(report.exists());
        assertFalse(files.exists());
    }

    @Test
    public void keepsReportAndItsFilesFolderWhenAFileCannotBeZipped() throws IOException {
        File report = write(new File(tmp.getRoot(), "job.html"));
        File files = new File(tmp.getRoot(), "job.html_files");
        write(new File(files, "img/chart.png"));
        // a link whose file is gone cannot be read, so the archive misses it
        Files.createSymbolicLink(new File(files, "img/gone.png").toPath(), new File(tmp.getRoot(), "gone.png").toPath());

        // The returned file is ignored; only whether the originals remain is checked.
        new ZippedInfo().zip(report);

        // Because one entry failed, both the report and the files under its folder are left in
        // place.
        assertTrue(report.exists());
        assertTrue(new File(files, "img/chart.png").exists());
    }

    /**
     * Creates any missing parent folders and writes a one-character file, so nested paths like
     * img/chart.png work.
     */
    private static File write(File f) throws IOException {
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            w.write("x");
        }
        return f;
    }
}
