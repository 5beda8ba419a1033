package com.lanronia.change.explorer.tests;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.tests.OsgiFramework;

import java.util.Map;
import java.util.function.Function;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The job explorer in the running platform: jobs on a data source registered in the workspace,
 * saved into a change management project, reach the explorer's model through the job index, under
 * the data source they read back.
 */
public class ExplorerJobTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, Object> outcome;

	@BeforeClass
	@SuppressWarnings("unchecked")
	public static void runInPlatform() throws Exception {
		OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
		try {
			outcome = ((Function<Object, Map<String, Object>>) osgi.newInstance("com.lanronia.change.explorer.tests", ExplorerJobRunner.class)).apply(null);
		} finally {
			osgi.stop();
		}
	}

	@Test
	public void jobsOnARegisteredDataSourceShowUnderIt() {
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		assertEquals("com.lanronia.change.explorer.arrangements.type", outcome.get("initial"));
		// saved before the explorer opened: read from the index; saved after: reported by it
		assertEquals(asList("SALES_PROD=[Nightly]"), outcome.get("opened"));
		assertEquals(asList("SALES_PROD=[Nightly, Weekly]"), outcome.get("source"));
		assertEquals(asList("SQL Server=[Nightly, Weekly]"), outcome.get("dbms"));
		// a deleted job file leaves the explorer
		assertEquals(asList("SALES_PROD=[Nightly]"), outcome.get("deleted"));
	}

	@Test
	public void tableRowsFollowTheGroups() {
		Assume.assumeTrue("needs a display: run the tests under xvfb-run -a", outcome.get("noDisplay") == null);
		// a header row per non-empty group, its items when expanded, a dummy row last
		assertEquals(asList("[SALES_PROD],Nightly,Weekly,", "[SALES_PROD],Weekly,Nightly,", "[SALES_PROD],", "current 0"),
				outcome.get("rows"));
	}
}
