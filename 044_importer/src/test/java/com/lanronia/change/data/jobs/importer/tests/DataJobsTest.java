package com.lanronia.change.data.jobs.importer.tests;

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
 * A data comparison job written to an archive and read back with its values, inside the running
 * platform (workspace, extension registry) that these jobs work in.
 */
public class DataJobsTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Function<String, Map<String, Object>> runner;

	@BeforeClass
	@SuppressWarnings("unchecked")
	public static void start() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		runner = (Function<String, Map<String, Object>>) osgi.bundle("com.lanronia.change.data.jobs.importer")
				.loadClass(DataJobsRunner.class.getName()).getDeclaredConstructor().newInstance();
	}

	@AfterClass
	public static void stop() throws Exception {
		osgi.stop();
	}

	@Test
	public void exportedJobIsImportedWithItsOptionsMappingAndMappingCache() {
		Map<String, Object> outcome = runner.apply("roundTrip");
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));

		System.out.println(outcome);
	}
}
