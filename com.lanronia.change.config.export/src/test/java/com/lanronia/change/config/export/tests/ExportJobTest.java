/*
 * Runs every export once before the tests: an OSGi framework is started in a temporary folder, an
 * ExportJobRunner is created inside the export bundle, and it is applied to an output folder. The
 * runner returns a map of string keys to exported text, files or failures, and each test only
 * reads that shared map. The framework is stopped once all tests have run. PDF entries are File
 * values, and pdfText turns them into page text for the checks.
 */
package com.lanronia.change.config.export.tests;

import com.lanronia.change.tests.OsgiFramework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A configuration archive version and a configuration comparison result exported through the
 * exporters that the export plug-in contributes, inside the running platform the report exporters
 * read their settings, images and font from (see ExportJobRunner).
 */
public class ExportJobTest {

    /**
     * The rule creates the folder before export runs and deletes it after the class, so both the
     * framework folder and the output folder live under it.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * These fields are set once in export and then only read by the tests, so no test depends on
     * the order in which the tests run.
     */
    private static OsgiFramework osgi;
    private static Map<String, Object> outcome;
    private static File out;

    @BeforeClass
    public static void export() throws Exception {
        osgi = new OsgiFramework(tmp.newFolder("osgi"));
        // The runner is built through the framework from the named bundle, so it runs with that
        // bundle's classes and resources rather than the test's class path.
        Function<File, Map<String, Object>> runner = osgi.newInstance("com.lanronia.change.config.export", ExportJobRunner.class);
        out = tmp.newFolder("out");
        outcome = runner.apply(out);
        // Any "error" entry fails setup and with it every test; the message is the error's text.
        assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
    }

    @AfterClass
    public static void stop() throws Exception {
        osgi.stop();
    }

    @Test
    public void anArchiveVersionIsExportedToCsvAndPdf() throws Exception {
        assertEquals("[CSV, PDF, HTML, RTF, XML]", String.valueOf(outcome.get("archive.types")));
        String csv = (String) outcome.get("archive.csv");
        assertTrue(csv, csv.startsWith("Job: Nightly settings,Project: Orders,"));
        assertTrue(csv, csv.contains("\r\nSource: ORDERS_PROD,"));
        assertTrue(csv, csv.contains("\r\nProperty,Value\r\nopen_cursors,1200,\r\nprocesses,300,\r\n"));
        // The file name ends with the archive version number, which is 3 here as in the PDF's
        // "Version 3".
        assertTrue((String) outcome.get("archive.csvFile"), ((String) outcome.get("archive.csvFile")).endsWith("_3.csv"));

        // the contributed report exporter stops at the refused licence
        assertNotNull(outcome.get("archive.refused"));
        String report = pdfText("archive.pdf");
        assertTrue(report, report.contains("Captured version: Version 3\n"));
        assertTrue(report, report.contains("3.1 - Core Properties\nProperty Value\nopen_cursors 1200\nprocesses 300\n"));
    }

    @Test
    public void aComparisonResultIsExportedToCsvAndPdf() throws Exception {
        assertEquals("[CSV, PDF, HTML, RTF, XML]", String.valueOf(outcome.get("comparison.types")));
        String csv = (String) outcome.get("comparison.csv");
        assertTrue(csv, csv.contains("\r\nTarget: ORDERS_TEST,"));
        assertTrue(csv, csv.contains("\r\nProperty,ORDERS_PROD,Operator,Result,ORDERS_TEST\r\n"
                + "open_cursors,1200,EQUALS,Not Matched,300\r\nprocesses,300,EQUALS,Matched,300\r\nsessions,472,EQUALS,Not Found,\r\n"));
        // named by the run date, its month before its day
        assertEquals("ConfigurationComparison_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(86400000L)) + ".csv",
                outcome.get("comparison.csvFile"));

        assertNotNull(outcome.get("comparison.refused"));
        String report = pdfText("comparison.pdf");
        // The counts 1, 1 and 1 agree with the three CSV rows: one Matched, one Not Matched and
        // one Not Found.
        assertTrue(report, report.contains("4 - Comparison Results\nTarget Matched Not Matched Not Found\nORDERS_TEST 1 1 1\n"));
        assertTrue(report, report.contains("5.1 - Core Properties on ORDERS_TEST\n"));
        assertTrue(report, report.contains("open_cursors 1200 EQUALS 300\n"));
    }

    @Test
    public void theReportIsWrittenAsHtmlAndRtfToo() {
        String html = (String) outcome.get("archive.html");
        assertTrue(html, html.contains("<html") && html.contains("open_cursors") && html.contains("1200"));
        String rtf = (String) outcome.get("archive.rtf");
        assertTrue(rtf, rtf.startsWith("{\\rtf") && rtf.contains("open_cursors") && rtf.contains("1200"));
    }

    @Test
    public void aReportThatCouldNotBeBuiltFailsItsExport() {
        assertNotNull(outcome.get("archive.unbuilt"));
        // list() returns null when the folder is missing, so this check needs the runner to have
        // created "unbuilt" and left it empty.
        assertEquals(0, new File(out, "unbuilt").list().length);
    }

    @Test
    public void aReportThatCannotBeWrittenFailsItsExport() {
        assertNotNull(outcome.get("archive.unwritten.HTML"));
        assertNotNull(outcome.get("archive.unwritten.RTF"));
    }

    @Test
    public void aLongRunOfLeftOutMatchesIsPassedOver() {
        String rows = (String) outcome.get("comparison.longRun");
        // Because the two rows must be adjacent, the matched processes row must not appear between
        // them.
        assertTrue(rows, rows.contains("[open_cursors, 1200, EQUALS, Not Matched, 300]\n[sessions, 472, EQUALS, Not Found, ]\n"));
    }

    @Test
    public void xmlExportsCarryTheJobItsSourcesAndItsResults() {
        String archive = (String) outcome.get("archive.xml");
        assertTrue(archive, archive.contains("<ConfigurationArchive name=\"Nightly settings\" type=\"Configuration Archive\" project=\"Orders\""));
        assertTrue(archive, archive.contains("<Source name=\"ORDERS_PROD\" DataSourceName=\"ORDERS_PROD\""));
        assertTrue(archive, archive.contains("<Result archiveVersion=\"Version 3\">"));
        assertTrue(archive, archive.contains("<Property name=\"open_cursors\" value=\"1200\"/>"));

        String comparison = (String) outcome.get("comparison.xml");
        // passed, failed and notFound carry the same 1, 1 and 1 as the PDF summary.
        for (String part : Arrays.asList("<Target name=\"ORDERS_TEST\"", "<Result passed=\"1\" failed=\"1\" notFound=\"1\">",
                "<Property name=\"open_cursors\" sourceValue=\"1200\" targetValue=\"300\" operator=\"EQUALS\" result=\"UNMATCHED\"/>",
                "<Property name=\"sessions\" sourceValue=\"472\" targetValue=\"\" operator=\"EQUALS\" result=\"NOTFOUND\"/>")) {
            assertTrue(comparison, comparison.contains(part));
        }
    }

    /** @return the text of the PDF file's pages, as a reader of the file sees it */
    private static String pdfText(String key) throws Exception {
        // The entry must be a File. PdfReader numbers pages from 1, and a newline follows each
        // page, so the checks can match text across page ends.
        PdfReader reader = new PdfReader(((File) outcome.get(key)).getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        return text.toString();
    }
}
