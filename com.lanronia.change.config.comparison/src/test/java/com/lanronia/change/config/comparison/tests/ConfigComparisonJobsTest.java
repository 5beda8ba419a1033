package com.lanronia.change.config.comparison.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.tests.OsgiFramework;

import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A stored archive version compared with a data source whose configuration changed, and a saved
 * comparison of two data sources run from the command line; inside the running platform
 * (workspace, extension registry) that these jobs work in.
 */
public class ConfigComparisonJobsTest {

	/** What the two data sources hold: the second one's connection runs with a statement timeout. */
	private static final String DIFFERENCES = "{idle_in_transaction_session_timeout=PASS 0 0, lock_timeout=PASS 0 0, "
			+ "statement_timeout=FAIL 0 7000}";

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Function<String, Map<String, Object>> runner;

	@BeforeClass
	public static void start() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		runner = osgi.newInstance("com.lanronia.change.config.comparison", ConfigJobsRunner.class);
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
	public void storedArchiveVersionComparedWithAChangedDataSourceReportsTheChangedProperty() {
		Map<String, Object> outcome = run("archiveVersion");

		// the version is saved beside the job and read back from there
		assertEquals("Nightly.caj", outcome.get("archiveFile"));
		assertEquals(1, outcome.get("version"));
		assertEquals("Version 1.car", outcome.get("versionFile"));
		assertEquals(Collections.emptyList(), outcome.get("invalid"));
		assertEquals("2 passed, 1 failed, 0 not found", outcome.get("counts"));
		assertEquals(DIFFERENCES, outcome.get("differences"));
	}

	@Test
	public void savedComparisonOfTwoDataSourcesRunFromTheCommandLineReportsTheDifferingProperty() {
		Map<String, Object> outcome = run("commandLine");

		assertEquals(Boolean.TRUE, outcome.get("status"));
		// the run is stored with the job, whose last run it is
		assertEquals(1, outcome.get("results"));
		assertEquals(Boolean.TRUE, outcome.get("lastRun"));
		assertEquals("2 passed, 1 failed, 0 not found", outcome.get("counts"));
		assertEquals(DIFFERENCES, outcome.get("differences"));
	}
}
