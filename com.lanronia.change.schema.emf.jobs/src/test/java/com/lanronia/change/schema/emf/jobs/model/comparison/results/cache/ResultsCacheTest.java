package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

import com.lanronia.change.tests.OsgiFramework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A comparison result's results, result tree and statistics kept in its caches in a project of the
 * workspace and read back by a result of the same job (inside the running platform, which the
 * cache paths need); and the rules read back with them: the statistics after a synchronization,
 * the synchronization script, and the filters over results and result nodes.
 */
public class ResultsCacheTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static OsgiFramework osgi;
	private static Map<String, Object> read;

	@BeforeClass
	public static void storeAndReadBack() throws Exception {
		osgi = new OsgiFramework(tmp.newFolder("osgi"));
		Function<File, Map<String, Object>> runner = osgi.newInstance("com.lanronia.change.schema.emf.jobs", ResultsCacheRunner.class);
		read = runner.apply(tmp.getRoot());
	}

	@AfterClass
	public static void stop() throws Exception {
		osgi.stop();
	}

	@Test
	public void resultsAndTheirTreeAreReadBackFromTheCaches() {
		assertNull(String.valueOf(read.get("error")), read.get("error"));
		assertEquals(Arrays.asList("1 CREATE orders parents[] children[4]", "2 DROP items synchronized parents[] children[]",
				"3 NONE customers parents[] children[]", "4 CREATE v_orders parents[1] children[]"), read.get("results"));
		String table = (String) read.get("tableName");
		String view = table.replace("orders", "v_orders");
		assertEquals("GENERIC crm\n"
				+ "  CATALOG crm\n"
				+ "    OWNER sales\n"
				+ "      TYPE Table\n"
				+ "        INSTANCE " + table + "\n"
				+ "        INSTANCE " + table.replace("orders", "items") + "\n"
				+ "        INSTANCE " + table.replace("orders", "customers") + "\n"
				+ "      TYPE View\n"
				+ "        INSTANCE " + view + "\n", read.get("tree"));
	}

	@Test
	public void statisticsCountAlterTypesAndTheChangesNotSynchronized() {
		// the synchronized drop no longer counts as a synchronization failure (kept under -1); an
		// unchanged object never does
		assertEquals(Arrays.asList("TABLE -1=1", "TABLE CREATE=1", "TABLE DROP=1", "TABLE NONE=1", "VIEW -1=1", "VIEW CREATE=1"),
				read.get("statistics"));
	}

	@Test
	public void scriptRunsEachResultsFragmentsInOrder() {
		assertEquals(Arrays.asList("CREATE TABLE orders", "DROP TABLE items", "CREATE VIEW v_orders", "GRANT SELECT ON v_orders TO report"),
				read.get("script"));
		assertEquals(Arrays.asList("CREATE VIEW v_orders", "GRANT SELECT ON v_orders TO report"), read.get("viewScript"));
	}

	@Test
	public void filtersChooseResultsByQualifiedNameAndNodesByAlterType() {
		assertEquals(Arrays.asList(1L, 4L), read.get("eitherName"));
		assertEquals(Arrays.asList(((String) read.get("tableName")).replace("orders", "items") + " synchronized"), read.get("dropNodes"));
		assertEquals(4L, read.get("viewNode"));
	}
}
