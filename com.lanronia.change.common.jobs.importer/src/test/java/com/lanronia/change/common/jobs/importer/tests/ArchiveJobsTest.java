package com.lanronia.change.common.jobs.importer.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.tests.OsgiFramework;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Jobs written to an archive and read back with their values, the data sources an archive brings
 * registered, and the jobs of the earliest version's repository read; inside the running platform
 * (workspace, job index, extension registry) that these jobs work in.
 */
public class ArchiveJobsTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Function<String, Map<String, Object>> runner;

	@BeforeClass
	public static void start() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		runner = osgi.newInstance("com.lanronia.change.common.jobs.importer", ArchiveJobsRunner.class);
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
	public void exportedJobIsImportedWithItsValues() {
		Map<String, Object> outcome = run("roundTrip");

		// the job, the chosen results, the data source it uses and the workspace version
		assertEquals(Arrays.asList("jobs/DataSource/uid-prod.dsd", "jobs/Job/Schema/.results/Nightly/run0.xml",
				"jobs/Job/Schema/.results/Nightly/run1.xml", "jobs/Job/Schema/Nightly.scj", "jobs/version.ini"),
				outcome.get("archive"));
		assertEquals(Arrays.asList("Nightly"), outcome.get("offered"));
		// the result chosen on import comes with its detail; the other result is left out
		assertEquals("Nightly in Import: Nightly comparison, created 1000, run never, source uid-prod, targets [], "
				+ "results [Run 1 at .results/Nightly/run1.xml; ]", outcome.get("imported"));
		// imported again into the same project: under the next free name, with its own results
		assertEquals(Collections.emptyMap(), outcome.get("renamed0"));
		assertEquals(Collections.singletonMap("Nightly", "Nightly_1"), outcome.get("renamed1"));
		assertEquals("Nightly_1 in Import: Nightly comparison, created 1000, run never, source uid-prod, targets [], "
				+ "results [Run 1 at .results/Nightly_1/run1.xml; ]", outcome.get("importedAgain"));
		assertEquals(Arrays.asList("Nightly/run1.xml", "Nightly_1/run1.xml"), outcome.get("resultFiles"));
		assertEquals(Boolean.FALSE, outcome.get("unzipLeft"));
	}

	@Test
	public void archiveDataSourceIsRegisteredForItsJobs() {
		Map<String, Object> outcome = run("archiveDataSources");

		// registered under a new id, in the folders it was exported from, with its settings
		String registered = (String) outcome.get("registered");
		assertTrue(registered, registered.matches("[0-9a-f-]{36} /Archived/EU db\\.example\\.org"));
		String uid = registered.substring(0, 36);
		// the job uses it under that id; the data source the workspace knows is not registered again
		assertEquals("Weekly in Import: Weekly comparison, created 1000, run never, source " + uid
				+ ", targets [uid-known ], results []", outcome.get("imported"));
		assertEquals(Arrays.asList("uid-known"), outcome.get("known"));
	}

	@Test
	public void workspaceOffersItsSchemaCompareOptions() {
		Map<String, Object> outcome = run("workspaceOptions");

		// indexed under the option type, not a job type
		assertEquals(Arrays.asList("Strict"), outcome.get("offered"));
	}

	@Test
	public void olderComparisonsAreImportedAsJobs() {
		Map<String, Object> outcome = run("olderComparisons");

		// the schema comparisons of the repository, by name; not those of another type
		assertEquals(Arrays.asList("Schema comparisons: Sales _2prod_3", "Schema comparisons: Weekly"), outcome.get("offered"));
		// the source and the system target are mapped to the data source of the system's name;
		// the archive version target is left out
		assertEquals("Sales _2prod_3 in Legacy: prod against test, compliance, created 1000, run 9000, "
				+ "source uid-sales, targets [uid-sales ], results []", outcome.get("nightly"));
		// a name the project holds already gets the next free one
		String weekly = (String) outcome.get("weekly");
		assertTrue(weekly, weekly.startsWith("Weekly_1 in Legacy: , created "));
		assertTrue(weekly, weekly.endsWith(", run never, source uid-sales, targets [], results []"));
	}
}
