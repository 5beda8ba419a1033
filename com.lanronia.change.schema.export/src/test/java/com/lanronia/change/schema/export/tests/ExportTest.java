/*
 * Starts an OSGi framework once, has ExportRunner run inside it, and lets each test read its part
 * of the single outcome map that run answers. The framework is stopped after the last test, and
 * each test first asserts that the runner recorded no error.
 */
package com.lanronia.change.schema.export.tests;

import com.lanronia.change.tests.OsgiFramework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Schema comparison and archive versions exported through the exporters contributed for them,
 * inside the running platform (report preferences, caches in a project of the workspace, the
 * archived table on this machine's PostgreSQL): CSV as written, PDF behind the refused licence.
 */
public class ExportTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Map<String, Object> outcome;

	@BeforeClass
	public static void export() throws Exception {
		// The framework's storage lives in the class's temporary folder, which is removed with it
		// after the class.
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		// Created through the named bundle, so the runner works with that bundle's classes; this
		// side sees it only as a Function.
		Function<File, Map<String, Object>> runner = osgi.newInstance("com.lanronia.change.schema.export", ExportRunner.class);
		outcome = runner.apply(tmp.newFolder("out"));
	}

	@AfterClass
	public static void stop() throws Exception {
		osgi.stop();
	}

	@Test
	public void comparisonIsExportedWithTheDifferingObject() throws Exception {
		// The message is the runner's stack trace, so a failure inside the framework shows here.
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		assertEquals("[CSV, PDF, HTML, RTF, XML]", String.valueOf(outcome.get("comparisonTypes")));
		String csv = read((File) outcome.get("comparisonCsv"));
		assertTrue(csv, csv.startsWith("Name: Nightly compare,Project: Sales,"));
		// One row of counts for tables, where the two compared objects give the 2.
		assertTrue(csv, csv.contains("TABLE,0,2,0,0\r\n"));
		// Rows end in CR LF. A DDL holding a comma or a line break is quoted, which leaves the
		// target DDL as the only bare one.
		assertTrue(csv, csv.contains("crm.sales.orders,On source,On target,Recreate\r\n"
				+ "Source DDL,\"CREATE TABLE sales.orders (id int, total numeric)\"\r\n"
				+ "Target DDL,CREATE TABLE sales.orders (id int)\r\n"
				+ "Synchronization DDL,\"ALTER TABLE sales.orders ADD total numeric\n\n\"\r\n"));
		assertTrue(csv, csv.contains("crm.sales.customers,On source,On target,None\r\n"));
		// the licence stops the report; behind it, the report holds the differing object and its DDL
		assertNotNull(outcome.get("comparisonRefused"));
		List<?> print = (List<?>) outcome.get("comparisonPrint");
		// contains compares whole texts, so the object's name must be printed as a text of its
		// own.
		assertTrue(String.valueOf(print), print.contains("crm.sales.orders"));
		assertTrue(String.valueOf(print), print.contains("Recreate"));
		assertPdf(new File(tmp.getRoot(), "out/comparison.pdf"));
	}

	@Test
	public void archiveIsExportedWithTheArchivedObjectAndItsDDL() throws Exception {
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		String csv = read((File) outcome.get("archiveCsv"));
		assertTrue(csv, csv.startsWith("Name: Weekly archive,Project: Sales,"));
		assertTrue(csv, csv.contains("Captured version: Version 1"));
		// (?s) lets .* cross line breaks, and export_\w+ matches the scratch schema name, which
		// changes with each run.
		assertTrue(csv, csv.matches("(?s).*\r\nExtract for,Type,Name,DDL\r\n,Table,export_\\w+\\.orders,"
				+ "\"CREATE TABLE export_\\w+\\.orders \\(   id int4 NOT NULL,   total numeric\\(10,2\\),   PRIMARY KEY \\(id\\) \\); \"\r\n.*"));
		assertNotNull(outcome.get("archiveRefused"));
		assertTrue(String.valueOf(outcome.get("archivePrint")), ((List<?>) outcome.get("archivePrint")).toString().contains(".orders"));
		assertPdf(new File(tmp.getRoot(), "out/archive.pdf"));
	}

	@Test
	public void aComparisonLargerThanOneReportIsWrittenInNumberedParts() throws Exception {
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		File directory = (File) outcome.get("parts");
		String[] names = directory.list();
		Arrays.sort(names);
		// The first part keeps the requested name, and the second gets _1 before the extension.
		assertEquals("[compare.csv, compare_1.csv]", Arrays.toString(names));
		String first = read(new File(directory, "compare.csv"));
		String second = read(new File(directory, "compare_1.csv"));
		// Booleans compared with != mean each object lies in exactly one of the two files.
		assertTrue(first, first.contains("crm.sales.orders,") != second.contains("crm.sales.orders,"));
		assertTrue(second, first.contains("crm.sales.customers,") != second.contains("crm.sales.customers,"));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static void assertPdf(File pdf) throws Exception {
		// ISO-8859-1 turns each byte into one character, so the first four bytes are compared as
		// they stand.
		assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4, StandardCharsets.ISO_8859_1));
	}
}
