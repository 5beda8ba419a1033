package com.lanronia.change.data.comparison.editor.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.tests.OsgiFramework;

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
 * Data comparison jobs inside the running platform (workspace, job index, extension registry)
 * that they work in: a job, saved with its mapping, written to an archive and read back into
 * another project with its values; a saved job file run from the command line (-job, -output),
 * where a table that cannot be read is a failed table.
 */
public class DataJobsTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Function<String, Map<String, Object>> runner;

	@BeforeClass
	public static void start() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		runner = osgi.newInstance("com.lanronia.change.data", DataJobsRunner.class);
	}

	@AfterClass
	public static void stop() throws Exception {
		osgi.stop();
	}

	@Test
	public void exportedJobIsImportedWithItsOptionsMappingAndMappingCache() {
		Map<String, Object> outcome = runner.apply("roundTrip");
		assertNull(String.valueOf(outcome), outcome.get("error"));

		// saved with its mapping cache; the archive holds the job, its cache and its data sources
		List<String> files = Arrays.asList(".serverCache/Orders/source.schema", ".serverCache/Orders/target.schema", "Orders.dcj");
		assertEquals(files, outcome.get("saved"));
		assertEquals(Arrays.asList("datajobs/DataSource/uid-src.dsd", "datajobs/DataSource/uid-tgt.dsd",
				"datajobs/Job/Data/.serverCache/Orders/source.schema", "datajobs/Job/Data/.serverCache/Orders/target.schema",
				"datajobs/Job/Data/Orders.dcj", "datajobs/version.ini"), outcome.get("archive"));
		assertEquals(Arrays.asList("Orders"), outcome.get("offered"));
		// imported with its cache, its data sources (known here, so not registered again), its
		// options (case ignored, no rows only in the target looked for) and its mapping
		assertEquals(files, outcome.get("imported"));
		assertEquals("Orders in Import: uid-src to uid-tgt, options on RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS "
				+ "RESOLUTION_OPTION_DROP_FOREIGN_KEYS RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION IGNORE_CASE IGNORE_SPACE "
				+ "MATCH_EMPTY_WITH_NULL CACHE_LONG_DATA_TYPES CHECK_ROWS_FROM_SOURCE, items to items [id name ]", outcome.get("job"));
		// the mapping is read back from the cache the job brought
		assertEquals("[items to <target schema>]", outcome.get("restored"));
	}

	@Test
	public void jobFileRunsAndWritesItsOverviewAndTheRowsOfEachTable() {
		Map<String, Object> outcome = runner.apply("commandLine");
		assertNull(String.valueOf(outcome), outcome.get("error"));

		assertEquals("SUCCESS", String.valueOf(outcome.get("status")));
		assertEquals(Arrays.asList("DataComparisonDetail_<id>_backend.<source>.items_<time>.csv",
				"DataComparisonDetail_<id>_backend.<source>.tags_<time>.csv", "DataComparisonDetail_backend.<source>.items_<time>.xml",
				"DataComparisonDetail_backend.<source>.tags_<time>.xml", "DataComparison_<id>_<time>.csv", "DataComparison_<time>.xml"),
				outcome.get("files"));
		// the rows of the table, read back from their cache: the one that differs
		String items = String.valueOf(outcome.get("items"));
		assertTrue(items, items.contains("Row 1\r\nSource column,Source value,Target column,Target value\r\nid,2,id,2\r\nname,pear,name,plum\r\n"));
		assertEquals(Boolean.TRUE, outcome.get("stored"));
	}

	@Test
	public void tableWhoseRowsCannotBeReadIsAFailedTable() {
		Map<String, Object> outcome = runner.apply("unreadableTable");
		assertNull(String.valueOf(outcome), outcome.get("error"));

		assertEquals("Unreadable - <source>.items FAILED", outcome.get("table"));
		String errors = String.valueOf(outcome.get("errors"));
		assertTrue(errors, errors.contains("The rows of the table items cannot be read"));
	}

	@Test
	public void unreachableDataSourceFailsTheRunWithoutComparing() {
		Map<String, Object> outcome = runner.apply("unreachable");
		assertNull(String.valueOf(outcome), outcome.get("error"));

		assertEquals("FAILED", String.valueOf(outcome.get("status")));
		String errors = String.valueOf(outcome.get("errors"));
		assertTrue(errors, errors.contains("Cannot connect to the source or the target of the data comparison"));
		assertEquals(0, outcome.get("nested"));
	}
}
