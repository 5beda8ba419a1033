/*
 * Runs each schema archive scenario inside one OSGi framework that is started in a temporary
 * folder before the first test and stopped after the last. Every test passes a scenario name to
 * the shared runner and checks the entries of the map it returns. The run helper first asserts
 * that the map holds no error, so a scenario that throws fails the test with the collected stack
 * trace.
 */
package com.lanronia.change.schema.archive.tests;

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
 * A schema archive job that stores a version of a data source's schema, inside the running platform
 * (workspace, extension registry, plug-in preferences) the job works in.
 */
public class SchemaArchiveJobTest {

	/**
	 * The class rule creates this folder before start runs and removes it after stop, so the
	 * framework's files last for the whole class.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	/**
	 * Shared by all tests; it is set once in start and holds no state between scenarios.
	 */
	private static Function<String, Map<String, Object>> runner;

	@BeforeClass
	public static void start() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		runner = osgi.newInstance("com.lanronia.change.schema.archive", SchemaArchiveRunner.class);
	}

	@AfterClass
	public static void stop() throws Exception {
		osgi.stop();
	}

	private static Map<String, Object> run(String scenario) {
		Map<String, Object> outcome = runner.apply(scenario);
		// The error entry doubles as the failure message, so a thrown scenario shows its full
		// cause chain instead of a bare null check.
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		return outcome;
	}

	@Test
	public void archivedSchemaIsStoredAsAVersionOfTheJob() {
		Map<String, Object> outcome = run("archive");

		assertEquals(Boolean.FALSE, outcome.get("failed"));
		// the run shows the tables it archived, and the version saved with the job holds them
		assertEquals("[TABLE customers, TABLE orders]", outcome.get("results"));
		assertEquals("Nightly.saj", outcome.get("file"));
		assertEquals(1, outcome.get("version"));
		// Read back from the saved job file, so it matches the results only if saving kept the
		// archived objects.
		assertEquals("[TABLE customers, TABLE orders]", outcome.get("stored"));
	}

	@Test
	public void versionsKeepTheirObjectsDDLAndArePurgedWithTheirCaches() {
		Map<String, Object> outcome = run("versions");

		// the first version's table as archived, with its column since dropped; its table since dropped
		assertEquals("CREATE TABLE S.customers (\n  id int4 NOT NULL,\n  name varchar(40),\n  PRIMARY KEY (id)\n);\n"
				+ "CREATE TABLE S.orders (\n  id int4 NOT NULL,\n  customer int4,\n  PRIMARY KEY (id)\n);\n"
				+ "ALTER TABLE S.orders ADD CONSTRAINT orders_customer_fkey FOREIGN KEY (customer) REFERENCES S.customers (id);\n",
				outcome.get("ddl"));
		// The notes table was not altered between the two archives, so comparing its versions
		// yields no alter type.
		assertEquals("NONE", outcome.get("notes"));
		// Empty because purging the first version deletes every cache file whose name starts with
		// that version's cache name.
		assertEquals("[]", String.valueOf(outcome.get("purged")));
	}

	@Test
	public void versionsOfAChangedTableCompareAsTheAlterTableBetweenThem() {
		Map<String, Object> outcome = run("changed");

		// the second version's table, altered column by column from the first's
		assertEquals("EXTENDED", outcome.get("customers"));
		// Compared with the platform line separator, which the sync DDL script ends with.
		assertEquals("ALTER TABLE S.customers ADD email varchar(80);\nALTER TABLE S.customers DROP COLUMN name;"
				+ System.getProperty("line.separator"), outcome.get("script"));
	}

	@Test
	public void jobSavedWithoutTheDDLExtractOptionStillStoresItsVersion() {
		Map<String, Object> outcome = run("older");

		assertEquals(Boolean.FALSE, outcome.get("failed"));
		assertEquals(1, outcome.get("versions"));
	}

	@Test
	public void objectsOfOneSchemaAndNameButAnotherTypeExtractToFilesOfTheirOwn() {
		Map<String, Object> outcome = run("extract");

		assertEquals("[TABLE/S.customers.sql, VIEW/S.customers.sql]", outcome.get("files"));
		assertEquals(Boolean.TRUE, outcome.get("table"));
	}

	@Test
	public void extractionWithoutOptionsWritesToTheDefaultProject() {
		Map<String, Object> outcome = run("defaults");

		// Relative to the default project's SQL folder.
		assertEquals("DEFAULT_ARCHIVE_NAME/Version default/One File/", outcome.get("base"));
		assertEquals(1, outcome.get("files"));
	}

	@Test
	public void archiveOfASourceThatCannotBeReachedFails() {
		// The failure must arrive as the failed flag, since run still asserts that no exception
		// was recorded.
		assertEquals(Boolean.TRUE, run("unreachable").get("failed"));
	}
}
