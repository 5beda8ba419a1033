package com.lanronia.change.schema.comparison.editor.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.tests.OsgiFramework;

import java.util.Map;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Schema comparison jobs as the editors run them, inside the running platform (workspace,
 * extension registry) the jobs work in: a comparison of two schemas, one of whose tables lacks a
 * column, and the archive of a schema compared with the schema once it changed.
 *
 * The runs start behind the licence check; the features the comparison then asks about are refused
 * as the licence manager refuses them once it has reported the missing licence: no product, so no
 * edition and no feature (a test has no workbench for the licence manager to close, so the manager
 * is put in that state here).
 */
public class SchemaEditorJobsTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Function<String, Map<String, Object>> runner;

	@BeforeClass
	public static void start() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		osgi.refusedLicenceManager();
		runner = osgi.newInstance("com.lanronia.change.schema.comparison.editor", SchemaEditorRunner.class);
	}

	@AfterClass
	public static void stop() throws Exception {
		osgi.stop();
	}

	private static Map<String, Object> run(String scenario) {
		Map<String, Object> outcome = runner.apply(scenario);
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		return outcome;
	}

	@Test
	public void resolutionScriptOfATableWithAMissingColumnAddsTheColumn() {
		Map<String, Object> outcome = run("missingColumn");

		assertEquals("[]", outcome.get("invalid"));
		// the details of the differing table tell the missing column
		assertEquals("[COLUMN price ADD price numeric(8,2) / null]", outcome.get("details").toString());
		// the script the results page generates makes the target's table that of the source
		assertEquals(1, outcome.get("scripts"));
		assertEquals("ALTER TABLE TARGET.items ADD price numeric(8,2);\n\n\n", outcome.get("script"));
	}

	@Test
	public void comparisonRunWithoutStoringItsResultsExportsThemAsCSV() {
		Map<String, Object> outcome = run("dontStore");

		assertEquals("SUCCESS", outcome.get("status"));
		assertEquals(0, outcome.get("results"));
		assertEquals("[TABLE,0,0,1,0 SOURCE.items,On source,On target,Extended alter]", String.valueOf(outcome.get("reports")));
	}

	@Test
	public void contextMenuOfTheResultsBeforeAnyRowIsSelectedOffersNoActionOnARow() {
		Map<String, Object> outcome = run("menu");

		// the menu opens; the actions on a row are there, disabled
		assertEquals("[Select All=false, Select All in Page=false, Deselect All=true, Deselect All in Page=true, View diff=false, "
				+ "View details=false, Open source DDL=false, Open target DDL=false, Open change script=false, "
				+ "Generating the synchronization script=false]", outcome.get("entries").toString());
	}

	@Test
	public void storedArchiveVersionComparedWithTheChangedSchemaReportsTheNewTable() {
		Map<String, Object> outcome = run("archive");

		assertEquals("[]", outcome.get("invalid"));
		// the archived table is unchanged; the table added since is only in the live schema
		assertEquals("{invoices=DROP, items=NONE}", outcome.get("found"));
	}
}
