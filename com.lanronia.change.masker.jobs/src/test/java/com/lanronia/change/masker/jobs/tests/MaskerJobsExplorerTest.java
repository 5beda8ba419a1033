package com.lanronia.change.masker.jobs.tests;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.tests.OsgiFramework;

import java.util.Map;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The masker's job type in the running platform: a data set job saved in a project stands in the
 * job explorer under its group, its type is the "Masker" the New and Run menus offer, it has a New
 * action, and the project's Data Masking folder shows under the masker's name.
 */
public class MaskerJobsExplorerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	@SuppressWarnings("unchecked")
	public void dataSetJobStandsInTheJobExplorerAsMaskerJob() throws Exception {
		Map<String, Object> outcome;
		OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
		try {
			outcome = ((Function<Object, Map<String, Object>>) osgi.newInstance("com.lanronia.change.masker.jobs.tests", MaskerJobsExplorerRunner.class)).apply(null);
		} finally {
			osgi.stop();
		}
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		assertEquals("Jobs/Masker/MaskNightly.dmj", outcome.get("path"));
		assertEquals("Masker", outcome.get("type"));
		assertEquals(Boolean.TRUE, outcome.get("newAction"));
		assertEquals(asList("Data Sets=[MaskNightly]"), outcome.get("groups"));
		assertEquals("Data Masking", outcome.get("folder"));
	}
}
