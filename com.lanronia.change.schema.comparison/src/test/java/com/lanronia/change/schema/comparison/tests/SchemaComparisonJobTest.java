package com.lanronia.change.schema.comparison.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.tests.OsgiFramework;

import java.util.Map;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A saved schema comparison job run through the command line between two schemas that differ in
 * one table and one column, inside the running platform (workspace, extension registry) the job
 * works in.
 *
 * The command-line application stops at the refused licence before it hands the job to the
 * command-line processor; the run starts behind that check, at the processor. The features the
 * comparison then asks about are refused as the licence manager refuses them once it has reported
 * the missing licence: no product, so no edition and no feature (a test has no workbench for the
 * licence manager to close, so the manager is put in that state here).
 */
public class SchemaComparisonJobTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Function<String, Map<String, Object>> runner;

	@BeforeClass
	public static void start() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		osgi.refusedLicenceManager();
		runner = osgi.newInstance("com.lanronia.change.schema.comparison", SchemaComparisonRunner.class);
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
	public void savedComparisonRunFromTheCommandLineFindsTheDifferencesAndSynchronizesThem() {
		Map<String, Object> outcome = run("commandLine");

		assertEquals("SUCCESS", outcome.get("status"));
		// the run is stored with the job, whose last run it is, with the target it compared
		assertEquals(1, outcome.get("results"));
		assertEquals(Boolean.TRUE, outcome.get("lastRun"));
		assertEquals(Boolean.TRUE, outcome.get("target"));
		// the table, its index and its foreign key only the source holds are created, the table and
		// index only the target holds dropped; the view naming the source schema is the target's
		assertEquals("{customers=NONE, items=EXTENDED, items_name=CREATE, legacy=DROP, legacy_id=DROP, named=NONE, orders=CREATE}",
				outcome.get("found"));
		assertEquals("28 28.0", outcome.get("match"));
		// the table the target lacks a column of is altered, keeping its rows; an index is created
		// after its table and dropped before it
		assertEquals("ALTER TABLE TARGET.items ADD price numeric(8,2);\n"
				+ "CREATE TABLE TARGET.orders (\n  id int4 NOT NULL,\n  item int4,\n  PRIMARY KEY (id)\n);\n"
				+ "ALTER TABLE TARGET.orders ADD CONSTRAINT orders_item_fkey FOREIGN KEY (item) REFERENCES TARGET.items (id);\n"
				+ "CREATE INDEX items_name ON TARGET.items (name);\n"
				+ "DROP INDEX TARGET.legacy_id;\nDROP TABLE TARGET.legacy;\n",
				outcome.get("script"));
		assertEquals(Boolean.TRUE, outcome.get("synchronized"));
		assertEquals("kept null", outcome.get("items"));
		// the table made in the target meanwhile fails its script alone: the scripts after it run
		assertEquals("[TABLE]", outcome.get("errors"));
		assertEquals("customers items orders", outcome.get("tables"));
	}

	@Test
	public void customOptionOfTheProjectComparesTablesByTheirNamesWhenItIsOn() {
		Map<String, Object> outcome = run("customOption");

		assertEquals("SUCCESS", outcome.get("status"));
		assertTrue(String.valueOf(outcome.get("off")), String.valueOf(outcome.get("off")).contains("items=EXTENDED"));
		assertTrue(String.valueOf(outcome.get("on")), String.valueOf(outcome.get("on")).contains("items=NONE"));
		// the run's result, which the command line's overview names, is the job's
		assertEquals("Names", outcome.get("jobName"));
	}

	@Test
	public void viewsAreCreatedAfterTheTablesAndViewsTheyReadAndDroppedBeforeThem() {
		Map<String, Object> outcome = run("views");

		assertEquals("SUCCESS", outcome.get("status"));
		// the synchronization runs the script in its order: each statement finds what it reads
		assertEquals(Boolean.TRUE, outcome.get("synchronized"));
		assertEquals("[]", outcome.get("errors"));
		assertEquals("a_order_items customers items named order_view orders", outcome.get("relations"));
	}

	@Test
	public void jobFileHoldingNoJobFailsWithAnError() {
		Map<String, Object> outcome = run("notAJob");

		assertEquals("FAILED", outcome.get("status"));
		assertEquals(1, outcome.get("errors"));
	}

	@Test
	public void savedComparisonWithAnUnreachableTargetFailsAndStoresNoResult() {
		Map<String, Object> outcome = run("unreachableTarget");

		assertEquals("FAILED", outcome.get("status"));
		assertEquals(0, outcome.get("results"));
	}

	@Test
	public void savedComparisonWithoutATargetFailsAndItsNotificationTellsSo() {
		Map<String, Object> outcome = run("noTarget");

		assertEquals("FAILED", outcome.get("status"));
		assertEquals("Failed", outcome.get("outcome"));
	}
}
