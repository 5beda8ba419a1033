/*
 * Checks LogUtil.truncateLogFile on small files in a temporary folder. With a cut-off date, every
 * line is copied from the first stamped line at or after that date to the end of the file. Naming
 * the source as its own target leaves the file unchanged.
 */
package com.lanronia.change.logging;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.logging.util.LogUtil;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogUtilTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void truncationKeepsEverythingFromTheFirstEntryAtOrAfterTheDate() throws Exception {
        File source = dir.newFile("change.log");
        // The unstamped trace line and the later line with an earlier stamp are both kept, because
        // everything after the first matching entry is copied.
        Files.write(source.toPath(), Arrays.asList(
                "2024-03-01 09:59:59,999 INFO  old entry",
                "2024-03-01 10:00:00,000 ERROR new entry",
                "java.lang.IllegalStateException: trace line without stamp",
                "2024-02-01 08:00:00,000 INFO  older stamp after the first kept entry"));
        File target = new File(dir.getRoot(), "truncated.log");

        // The cut-off equals the second line's stamp and that line is kept, so the bound is
        // inclusive, while 09:59:59,999 is dropped.
        LogUtil.truncateLogFile(source, target, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-01 10:00:00"));

        assertEquals(Arrays.asList(
                "2024-03-01 10:00:00,000 ERROR new entry",
                "java.lang.IllegalStateException: trace line without stamp",
                "2024-02-01 08:00:00,000 INFO  older stamp after the first kept entry"),
                Files.readAllLines(target.toPath()));
    }

    @Test
    public void truncationIntoTheSourceFileItselfDoesNothing() throws Exception {
        File source = dir.newFile("same.log");
        Files.write(source.toPath(), Arrays.asList("2024-03-01 09:00:00,000 INFO  kept"));

        // A 2030 cut-off lies after every entry, yet the line stays because the source and the
        // target are the same file.
        LogUtil.truncateLogFile(source, source, new SimpleDateFormat("yyyy-MM-dd").parse("2030-01-01"));

        assertEquals(Arrays.asList("2024-03-01 09:00:00,000 INFO  kept"), Files.readAllLines(source.toPath()));
    }
}
