/*
 * Runs an archive job against a live PostgreSQL data source registered by TestArchiveJobs and
 * checks the version the run stores. The version must be the job's first result, be linked back to
 * the job, and be marked as a workbench run. Its archived values must also match what a direct
 * JDBC connection with the same URL reads from pg_settings for each name in
 * PostgresTimeoutsPropertySource.SETTINGS.
 */
package com.lanronia.change.config.archive.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.tests.TestRegistry;

import java.util.Map;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The archive job stores the configuration of its data source as a version of the job (run behind
 * the licence check, as the licensed editor and command-line paths run it).
 */
public class ConfigArchiveJobTest {

	@BeforeClass
	public static void registry() {
		TestRegistry.get();
	}

	@Test
	public void archiveJobStoresThePropertiesOfItsDataSourceAsAVersion() throws Exception {
		// The options parameter decodes to -c statement_timeout=7000, so the session starts with
		// that timeout. The archived value therefore has to come from the data source's own
		// connection rather than the server default.
		String url = TestArchiveJobs.URL + "?options=-c%20statement_timeout%3D7000";
		ConfigurationArchiveJob job = TestArchiveJobs.job("Nightly", TestArchiveJobs.register(url));

		ConfigurationArchiveJobVersion version = ConfigArchiveService.executeArchiveJob(job, null, true, false);

		assertSame(version, job.getResults().get(0));
		assertSame(job, version.getConfigArchiveJob());
		assertEquals(RunType.WORKBENCH, version.getRunType());
		assertNotNull(job.getRunDate());
		Map<String, String> expected = new TreeMap<String, String>();
		// The expected values are read over a fresh DriverManager connection with the same URL, so
		// both sides see the same session options.
		for (String setting : PostgresTimeoutsPropertySource.SETTINGS) {
			expected.put(setting, TestArchiveJobs.setting(url, setting));
		}
		assertEquals("7000", expected.get("statement_timeout"));
		assertEquals(expected, TestArchiveJobs.values(version));
		// The count of 3 matches the three names in SETTINGS, so each of them was found on the
		// server and archived.
		assertEquals(3, version.getConfigurationPropertyArchiveSize());
		assertEquals("Timeouts", ArchiveUtils.getConfigurationPropertyArchive(version).getArchiveProperties().get(0).getSourceName());
	}
}
