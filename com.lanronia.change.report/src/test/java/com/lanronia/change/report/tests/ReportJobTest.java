package com.lanronia.change.report.tests;

import com.lanronia.change.tests.OsgiFramework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The report job: a job report built from the report components, filled and exported to PDF and
 * HTML, inside the running platform the components read their settings, images and font from.
 */
public class ReportJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    @SuppressWarnings("unchecked")
    public void reportIsFilledAndExportedBehindTheRefusedLicence() throws Exception {
        OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
        try {
            File out = tmp.newFolder("out");
            Function<File, Map<String, Object>> runner = osgi.newInstance("com.lanronia.change.report", ReportJobRunner.class);
            Map<String, Object> outcome = runner.apply(out);

            assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
            // the builder's own path ends at the licence check: the stand-in licence activates no product
        assertNotNull(outcome.get("refused"));
            assertTrue((Integer) outcome.get("pages") >= 1);
            byte[] pdf = Files.readAllBytes(((File) outcome.get("pdf")).toPath());
            assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
            String html = new String(Files.readAllBytes(((File) outcome.get("html")).toPath()), StandardCharsets.UTF_8);
            for (String text : new String[] { "Schema Comparison", "Nightly sales compare", "SALES_PROD", "SALES_TEST",
                    "devalias", "ORDER_ITEMS", "4711", "Objects compared:" }) {
                assertTrue(text, html.contains(text));
            }
        } finally {
            osgi.stop();
        }
    }

    /** A line of SQL text wider than the column breaks into lines that each fit it, the last one too. */
    @Test
    @SuppressWarnings("unchecked")
    public void sqlTextIsBrokenIntoLinesThatFitTheColumn() throws Exception {
        OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
        try {
            Function<String, List<String>> wrapper = osgi.newInstance("com.lanronia.change.report",
                    ReportJobRunner.SqlTextWrapper.class);
            assertEquals(Arrays.asList("XXXXXXXXXX", "XXXXXXXXXX", "X"), wrapper.apply("XXXXXXXXXXXXXXXXXXXXX"));
        } finally {
            osgi.stop();
        }
    }

    /** The cells of a BOOLEAN column of a row table show the true and false images of its values. */
    @Test
    public void booleanCellsOfARowTableShowTheImagesOfTheirValues() throws Exception {
        File out = tmp.newFolder("cells");
        String html = cells(out).get("flags");
        Matcher image = Pattern.compile("<img src=\"(flags.html_files/[^\"]+)\"").matcher(html);
        // CUSTOMERS and ORDERS hold rows, ORDER_ITEMS none
        for (String icon : new String[] { "icons/true.png", "icons/true.png", "icons/false.png" }) {
            assertTrue(html, image.find());
            assertTrue(icon, Arrays.equals(Files.readAllBytes(Paths.get(icon)), Files.readAllBytes(new File(out, image.group(1)).toPath())));
        }
    }

    /** A text's background colour is painted where its condition holds. */
    @Test
    public void conditionalBackgroundColourOfATextIsPainted() throws Exception {
        String html = cells(tmp.newFolder("cells")).get("background");
        assertTrue(html, html.contains("background-color: #ABCDEF"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> cells(File out) throws Exception {
        OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
        try {
            return ((Function<File, Map<String, String>>) osgi.newInstance("com.lanronia.change.report", ReportJobRunner.CellsRunner.class)).apply(out);
        } finally {
            osgi.stop();
        }
    }
}
