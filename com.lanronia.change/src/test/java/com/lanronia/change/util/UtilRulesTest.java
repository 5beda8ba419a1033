/*
 * Covers several helpers of this package: CommonUtils zipping, unzipping and file-name escaping
 * and cleaning, StringFormatUtil line wrapping, TimeFormat elapsed time, and RepoStringUtil id and
 * name lookups. The zip tests build real trees under a temporary folder and check the files on
 * disk, not only the return values.
 */
package com.lanronia.change.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.util.RepoStringUtil.RepoStringEnum;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilRulesTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void zippedDirectoryUnzipsToTheSameTreeAndTheSourceIsRemoved() throws Exception {
        File out = dir.newFolder("out");
        new File(out, "a").mkdir();
        Files.write(new File(out, "a/b.txt").toPath(), Arrays.asList("bee"));
        Files.write(new File(out, "c.txt").toPath(), Arrays.asList("sea"));

        // zipFile writes the zip beside the directory, as its path plus .zip, and then deletes the
        // directory.
        File zip = CommonUtils.zipFile(out);
        assertEquals(new File(out.getPath() + ".zip"), zip);
        assertFalse(out.exists());

        File target = dir.newFolder("target");
        // The entries keep the directory's own name, so the unzipped tree appears under
        // target/out.
        CommonUtils.unzipFile(zip.getPath(), target.getPath());
        assertEquals(Arrays.asList("bee"), Files.readAllLines(new File(target, "out/a/b.txt").toPath()));
        assertEquals(Arrays.asList("sea"), Files.readAllLines(new File(target, "out/c.txt").toPath()));
    }

    @Test
    public void aZipThatCannotBeWrittenKeepsTheSource() throws Exception {
        File out = dir.newFolder("out");
        Files.write(new File(out, "c.txt").toPath(), Arrays.asList("sea"));
        // A directory already at out.zip means the zip file cannot be created, and the source must
        // then stay in place.
        new File(dir.getRoot(), "out.zip/x").mkdirs();

        CommonUtils.zipFile(out);
        assertTrue(new File(out, "c.txt").exists());
    }

    @Test
    public void unzipSkipsEntriesLeadingOutOfTheDestination() throws Exception {
        File zip = new File(dir.getRoot(), "evil.zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            // This entry's path climbs out of the destination. Unzip must skip it and still
            // extract the entry after it.
            zos.putNextEntry(new ZipEntry("../escaped.txt"));
            zos.write("x".getBytes(StandardCharsets.UTF_8));
            zos.putNextEntry(new ZipEntry("inside.txt"));
            zos.write("y".getBytes(StandardCharsets.UTF_8));
        }
        File target = dir.newFolder("dest");

        CommonUtils.unzipFile(zip.getPath(), target.getPath());

        assertFalse(new File(dir.getRoot(), "escaped.txt").exists());
        assertTrue(new File(target, "inside.txt").exists());
    }

    @Test
    public void fileNamesAreEscapedAndCleaned() {
        // Trace: the less-than sign becomes _2, the underscore itself becomes _1 and the bar
        // becomes _10; null gives an empty string.
        assertEquals("a_2b_1c_10d", CommonUtils.escapeString("a<b_c|d"));
        assertEquals("", CommonUtils.escapeString(null));
        // The accented letter and the colon are dropped, while digits and spaces are kept.
        assertEquals("Caf1 x", CommonUtils.getValidFileName("Caf\u00e9:1 x"));
    }

    @Test
    public void beautifyTextBreaksAfterTheWordThatPassesTheWidth() {
        // hello world is 11 characters and passes the width of 10, so the break falls after world,
        // not before it. The trim removes anything left after the word on the first line.
        String[] lines = StringFormatUtil.beautifyText("hello world again", 10).split(System.getProperty("line.separator"));
        assertEquals(2, lines.length);
        assertEquals("hello world", lines[0].trim());
        assertEquals("again", lines[1]);
    }

    @Test
    public void elapsedTimeShowsHoursOnlyFromOneHour() {
        // 3723000 ms is 1 h 2 min 3 s. 61999 ms truncates to 61 s, which is 1 min 1 s and shows no
        // hours field because it is under an hour.
        assertEquals("01:02:03", TimeFormat.formatElapsed(3723000L));
        assertEquals("01:01", TimeFormat.formatElapsed(61999L));
    }

    @Test
    public void operatorNamesTranslateBothWaysAndUnknownIdsFail() {
        // Each comparison operator id from EQUALS to PATTERNMATCH must give a name that maps back
        // to the same name.
        for (int id = RepoStringUtil.OPERATOR_EQUALS_ID; id <= RepoStringUtil.OPERATOR_PATTERNMATCH_ID; id++) {
            String name = RepoStringUtil.getName(RepoStringEnum.COMPARISON_OPERATOR, id);
            assertEquals(name, RepoStringUtil.getStaticName(RepoStringEnum.COMPARISON_OPERATOR, name));
        }
        assertEquals("greater than or equal to", RepoStringUtil.getComparisonOperatorName(RepoStringUtil.OPERATOR_GTORLT_ID));
        try {
            // Result type ids start at 1, so 0 raises ETRuntimeException naming the id.
            RepoStringUtil.getName(RepoStringEnum.RESULT_TYPE, 0);
            fail("result type ids start at 1");
        } catch (ETRuntimeException expected) {
            assertEquals("Unknown result type id 0", expected.getMessage());
        }
    }
}
