package com.lanronia.change.config.jobs.importer.tests;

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
 * Configuration jobs written to an archive and read back with their values, and the configuration
 * jobs of the earliest version's repository imported; inside the running platform (workspace, job
 * index, extension registry) that these jobs work in.
 */
public class ConfigImportTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Function<String, Map<String, Object>> runner;

	@BeforeClass
	public static void start() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		runner = osgi.newInstance("com.lanronia.change.config.jobs.importer", ConfigImportRunner.class);
	}

	@AfterClass
	public static void stop() throws Exception {
		osgi.stop();
	}

	private static Map<String, Object> run(String scenario) {
		Map<String, Object> outcome = runner.apply(scenario);
		assertNull(String.valueOf(outcome), outcome.get("error"));
		return outcome;
	}

	@Test
	public void exportedComparisonJobIsImportedWithItsValues() {
		Map<String, Object> outcome = run("roundTrip");

		// the job and its chosen result, the archive job (with its version) and the data source it
		// uses, and the workspace version
		String archive = outcome.get("archive").toString();
		assertTrue(archive, archive.matches("\\[config/DataSource/uid-prod.dsd, config/Job/Config/.results/Drift/[^/]+\\.ccr, "
				+ "config/Job/Config/.results/Nightly/Version 1.car, config/Job/Config/Drift.ccj, config/Job/Config/Nightly.caj, "
				+ "config/version.ini\\]"));
		assertEquals(Arrays.asList("Drift"), outcome.get("offered"));
		// the comparison's source is now the version of the imported archive job
		assertEquals("Drift in Import: nightly against prod, source Nightly.caj Version 1 {max_connections=100, statement_timeout=0}, "
				+ "target uid-prod", outcome.get("job"));
		String result = outcome.get("result").toString();
		assertTrue(result, result.matches("Run 1 at .results/Drift/[^/]+\\.ccr: 1 passed, 1 failed, statement_timeout FAIL 0 7000, "
				+ "source in Nightly.caj"));
	}

	@Test
	public void aStandardWhoseFileCannotBeLoadedIsNotImported() {
		assertEquals("null", run("unloadableStandard").get("standard"));
	}

	@Test
	public void olderRepositoryJobsAreImportedAsJobs() {
		Map<String, Object> outcome = run("repository");

		// in its project under its own name, although the default project holds a job file of that
		// name; the system by the data source of its name, the refinements before the end mark, the
		// dynamic versions and the version with its archived property (operator 3, run from the
		// command line)
		assertEquals("Weekly: sales settings, created 1000, source uid-sales, only [max_connections], versions -1; -2; -3; "
				+ "1 (COMMANDLINE 2000 N/A: max_connections GREATER_THEN 100 number in com.lanronia.change.config.coreproperties); ",
				outcome.get("archiveJob"));
		// the archive version target is the version of the imported archive job; the run with its differences
		assertEquals("Sales drift: source uid-sales, target version 1 of Weekly.caj, run 3000 WORKBENCH: 1 failed, "
				+ "max_connections FAIL 150 100", outcome.get("comparison"));
	}
}
