package com.lanronia.change.data.comparison.editor.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
 * A data comparison job, saved with its mapping, written to an archive and read back into another
 * project with its values, inside the running platform (workspace, job index, extension registry)
 * that these jobs work in.
 */
public class DataJobsArchiveTest {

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
}
