package com.lanronia.change.data.jobs.importer.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.tests.OsgiFramework;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data comparisons of the earliest version's repository imported as data comparison jobs,
 * inside the running platform (workspace, extension registry) that these jobs work in.
 */
public class DataJobsTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Function<String, Map<String, Object>> runner;

	@BeforeClass
	public static void start() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		runner = osgi.newInstance("com.lanronia.change.data.jobs.importer", DataJobsRunner.class);
	}

	@AfterClass
	public static void stop() throws Exception {
		osgi.stop();
	}

	@Test
	public void olderDataComparisonsAreImportedAsJobsWithTheirOptionsAndMapping() {
		Map<String, Object> outcome = runner.apply("olderComparisons");
		assertNull(String.valueOf(outcome), outcome.get("error"));

		// the data comparisons of the repository, by name; not those of another type
		assertEquals(Arrays.asList("Data: Data Comparison Jobs: Orders", "Data: Data Comparison Jobs: Weekly"),
				outcome.get("offered"));
		// its own options, by their new keys (the row checks keep the new job's); the mapping with
		// its tables split into owner and name, a table without a target left without one
		assertEquals("Orders in Legacy: sales against its copy, uid-sales to [uid-sales ], mapping generated, "
				+ "options on IGNORE_CASE CACHE_LONG_DATA_TYPES CHECK_ROWS_FROM_SOURCE CHECK_ROWS_FROM_TARGET, "
				+ "sales to sales_copy: dbo.Orders to archive.Orders2 by PK_Orders where year = 2007 [id>order_id*]"
				+ ": dbo.Lines to null.null by null where null [", outcome.get("orders"));
		// a comparison without its own options gets the default ones
		assertEquals("Weekly in Legacy: , uid-sales to [], mapping not generated, options on "
				+ "RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS RESOLUTION_OPTION_DROP_FOREIGN_KEYS IGNORE_SPACE "
				+ "MATCH_EMPTY_WITH_NULL CACHE_LONG_DATA_TYPES CHECK_ROWS_FROM_SOURCE CHECK_ROWS_FROM_TARGET", outcome.get("weekly"));
	}

	@Test
	public void tablesStoredWithoutAnOwnerAreImportedWithTheirWholeName() {
		Map<String, Object> outcome = runner.apply("unqualifiedTables");
		assertNull(String.valueOf(outcome), outcome.get("error"));

		// no owner, and the whole stored name as the table's
		String notes = String.valueOf(outcome.get("notes"));
		assertTrue(notes, notes.endsWith(", sales to sales_copy: null.notes to null.notes by PK_notes where null ["));
	}
}
