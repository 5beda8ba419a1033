package com.lanronia.change.jobs.tests;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.tests.OsgiFramework;

import java.util.Map;
import java.util.function.Function;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The job explorer in the running platform: a job saved into the Jobs folder of a change
 * management project stands there in the group its node descriptor names, and under the data
 * source it runs on; the index brings saved and deleted jobs into both trees.
 */
public class JobsExplorerTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, Object> outcome;

	@BeforeClass
	@SuppressWarnings("unchecked")
	public static void runInPlatform() throws Exception {
		OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
		try {
			outcome = ((Function<Object, Map<String, Object>>) osgi.newInstance("com.lanronia.change.jobs.tests", JobsExplorerRunner.class)).apply(null);
		} finally {
			osgi.stop();
		}
	}

	@Test
	public void jobInTheJobsFolderStandsInItsGroupAndUnderItsDataSource() {
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		assertEquals(asList("Schema Comparisons=[Nightly]"), outcome.get("groups"));
		assertEquals(asList("Schema Comparisons=[Nightly]"), outcome.get("prod"));
		assertEquals(asList("Schema Comparisons=[]"), outcome.get("test"));
		// saved and deleted afterwards: reported by the index
		assertEquals(asList("Schema Comparisons=[Nightly, Weekly]"), outcome.get("savedProject"));
		assertEquals(asList("Schema Comparisons=[Weekly]"), outcome.get("savedTest"));
		assertEquals(asList("Schema Comparisons=[Nightly]"), outcome.get("deletedProject"));
		assertEquals(asList("Schema Comparisons=[]"), outcome.get("deletedTest"));
	}

	@Test
	public void jobWithItsSourceAlsoAsTargetStandsOnceUnderThatDataSource() {
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		assertEquals(asList("Schema Comparisons=[Nightly, Twin, thjob2]"), outcome.get("sameSourceAndTarget"));
	}

	@Test
	public void newJobIsOfferedTheNumberAfterTheSavedJobsOfItsName() {
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		assertEquals("thjob3", outcome.get("newName"));
	}

	@Test
	public void projectFoldersFilesAndDecorations() {
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		// job files and folders below the Jobs folder are hidden as resources; the folder itself shows
		assertEquals(asList(false, false, true, true), outcome.get("shown"));
		assertEquals(asList("Jobs", null), outcome.get("folders"));
		// the project is named beside a job under a data source, not under the project
		assertEquals(asList("Nightly [Sales]", null), outcome.get("decorated"));
	}
}
