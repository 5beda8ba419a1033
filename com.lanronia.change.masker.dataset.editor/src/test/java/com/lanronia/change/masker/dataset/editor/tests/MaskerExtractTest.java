package com.lanronia.change.masker.dataset.editor.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.tests.OsgiFramework;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data set job of the masker: a data set whose rule masks one column of a PostgreSQL table is
 * extracted into a flat file by the command-line handler of its job file - through the engine -
 * and the file holds the table's rows with that column masked and the others as they were; related
 * MariaDB tables are masked into cleared tables with their keys intact (from selection lists of a
 * table, of a flat file and of a regular expression); the tables of a masked data source are
 * loaded once when their page is switched to.
 */
public class MaskerExtractTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String URL = System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend");
	private static final String MARIADB_URL = System.getProperty("backend.mariadb.url", "jdbc:mariadb://localhost:3306/backend");
	private static final String USER = System.getProperty("backend.db.user", "backend");
	private static final String PASSWORD = System.getProperty("backend.db.password", "backend");

	@Test
	@SuppressWarnings("unchecked")
	public void dataSetExtractedIntoFlatFileWithItsColumnMasked() throws Exception {
		String table = "masker_people_" + System.nanoTime();
		File datafile = new File(tmp.getRoot(), "people.csv");
		try (Connection connection = DriverManager.getConnection(URL, USER, PASSWORD);
				Statement statement = connection.createStatement()) {
			statement.execute("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY, name VARCHAR(40), city VARCHAR(40))");
			statement.execute("INSERT INTO " + table + " VALUES (1, 'Alice Smith', 'Boston'), (2, 'Bob Jones', 'Denver'),"
					+ " (3, 'Carol King', 'Austin')");
			Map<String, String> in = new HashMap<String, String>();
			in.put("url", URL);
			in.put("user", USER);
			in.put("password", PASSWORD);
			in.put("table", table);
			in.put("datafile", datafile.getAbsolutePath());
			Map<String, Object> outcome;
			OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
			try {
				outcome = ((Function<Map<String, String>, Map<String, Object>>) osgi.newInstance("com.lanronia.change.masker.dataset.editor.tests", MaskerExtractRunner.class)).apply(in);
			} finally {
				osgi.stop();
			}
			assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
			assertEquals("Random Values", outcome.get("rule"));
			assertTrue(String.valueOf(outcome.get("jobFile")), String.valueOf(outcome.get("jobFile")).endsWith("MaskPeople.dmj"));
			assertEquals("SUCCESS", outcome.get("status"));
			assertEquals("MaskPeople", outcome.get("jobName"));

			List<String> lines = Files.readAllLines(datafile.toPath(), StandardCharsets.UTF_8);
			assertEquals(4, lines.size());
			assertEquals("id,name,city", lines.get(0));
			String[][] original = { { "1", "Alice Smith", "Boston" }, { "2", "Bob Jones", "Denver" }, { "3", "Carol King", "Austin" } };
			boolean anyChanged = false;
			for (int i = 0; i < original.length; i++) {
				String[] row = lines.get(i + 1).split(",");
				assertEquals(original[i][0], row[0]);
				assertEquals(original[i][2], row[2]);
				// masked: other letters of the same case, the blank kept
				assertEquals(original[i][1].length(), row[1].length());
				assertEquals(original[i][1].replaceAll("[a-z]", "a").replaceAll("[A-Z]", "A"),
						row[1].replaceAll("[a-z]", "a").replaceAll("[A-Z]", "A"));
				anyChanged |= !original[i][1].equals(row[1]);
			}
			assertTrue(anyChanged);
		} finally {
			try (Connection connection = DriverManager.getConnection(URL, USER, PASSWORD);
					Statement statement = connection.createStatement()) {
				statement.execute("DROP TABLE IF EXISTS " + table);
			}
		}
	}

	/**
	 * One switch to a masked data source's tables page loads its tables once, so each table is in
	 * the data source once (a second, unpublished copy is what the data set mapping took, with no
	 * columns).
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void tablesPageLoadsEachTableOnce() throws Exception {
		String database = "masker_tables_" + System.nanoTime();
		try (Connection connection = DriverManager.getConnection(MARIADB_URL, USER, PASSWORD);
				Statement statement = connection.createStatement()) {
			statement.execute("CREATE DATABASE " + database);
			statement.execute("CREATE TABLE " + database + ".parent (id INT PRIMARY KEY, name VARCHAR(40))");
			statement.execute("CREATE TABLE " + database + ".child (id INT PRIMARY KEY, parent_id INT REFERENCES " + database + ".parent(id))");
			Map<String, String> in = new HashMap<String, String>();
			in.put("url", MARIADB_URL);
			in.put("user", USER);
			in.put("password", PASSWORD);
			in.put("database", database);
			Map<String, Object> outcome;
			OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
			try {
				outcome = ((Function<Map<String, String>, Map<String, Object>>) osgi.newInstance("com.lanronia.change.masker.dataset.editor.tests", TablesPageRunner.class)).apply(in);
			} finally {
				osgi.stop();
			}
			assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
			assertEquals(Arrays.asList("child", "parent"), outcome.get("tables"));
			assertEquals(1, outcome.get("loads"));
		} finally {
			try (Connection connection = DriverManager.getConnection(MARIADB_URL, USER, PASSWORD);
					Statement statement = connection.createStatement()) {
				statement.execute("DROP DATABASE IF EXISTS " + database);
			}
		}
	}

	/**
	 * Two related MariaDB tables masked into two others from the command line, with "clear
	 * target": the targets hold the source rows (the parent's name masked from a selection list
	 * saved in an earlier start of the program, the keys as they were) when the command-line job has
	 * returned, and no row that was there before.
	 */
	@Test
	public void dataSetOfRelatedMariaDbTablesMaskedIntoClearedTargetsFromTheCommandLine() throws Exception {
		String parent = "masker_p_" + System.nanoTime();
		String child = "masker_c_" + System.nanoTime();
		try (Connection connection = DriverManager.getConnection(MARIADB_URL, USER, PASSWORD);
				Statement statement = connection.createStatement()) {
			createRelatedTables(statement, parent, "name VARCHAR(40)", child);
			statement.execute("INSERT INTO " + parent + " VALUES (1, 'Alice Smith'), (2, 'Bob Jones')");
			statement.execute("INSERT INTO " + child + " VALUES (10, 1), (11, 2), (12, 2)");
			statement.execute("INSERT INTO " + parent + "_t VALUES (7, 'Old Row')");
			statement.execute("INSERT INTO " + child + "_t VALUES (70, 7)");
			statement.execute("CREATE TABLE " + parent + "_l (name VARCHAR(40))");
			statement.execute("INSERT INTO " + parent + "_l VALUES ('Zoe Zed')");
			Map<String, String> in = chainInput(parent, child);
			in.put("listTable", parent + "_l");
			Map<String, Object> outcome = runChainInTwoStarts(in, "listTable", statement, "SELECT id, parent_id FROM " + child + "_t ORDER BY id",
					"SELECT id, name FROM " + parent + "_t ORDER BY id");
			assertEquals("10:1 11:2 12:2 ", outcome.get("rows0"));
			assertEquals("1:Zoe Zed 2:Zoe Zed ", outcome.get("rows1"));
		} finally {
			try (Connection connection = DriverManager.getConnection(MARIADB_URL, USER, PASSWORD);
					Statement statement = connection.createStatement()) {
				statement.execute("DROP TABLE IF EXISTS " + child + "_t, " + parent + "_t, " + child + ", " + parent + ", " + parent + "_l");
			}
		}
	}

	/**
	 * The selection lists the New Selection List wizard makes: the parent's name masked from a list
	 * of a flat file's column, its code from a list of a regular expression, saved in an earlier
	 * start; the command-line job writes every row with values of the file and codes matching the
	 * expression, keys intact.
	 */
	@Test
	public void dataSetMaskedFromFlatFileAndRegularExpressionSelectionLists() throws Exception {
		String parent = "masker_fp_" + System.nanoTime();
		String child = "masker_fc_" + System.nanoTime();
		File names = tmp.newFile("names.csv");
		Files.write(names.toPath(), "id,name\n1,Zoe Zed\n2,Yan Yu\n".getBytes(StandardCharsets.UTF_8));
		try (Connection connection = DriverManager.getConnection(MARIADB_URL, USER, PASSWORD);
				Statement statement = connection.createStatement()) {
			createRelatedTables(statement, parent, "name VARCHAR(40), code VARCHAR(20)", child);
			statement.execute("INSERT INTO " + parent + " VALUES (1, 'Alice Smith', 'a'), (2, 'Bob Jones', 'b'), (3, 'Carol King', 'c')");
			statement.execute("INSERT INTO " + child + " VALUES (10, 1), (11, 3)");
			Map<String, String> in = chainInput(parent, child);
			in.put("codeList", parent + "_codes");
			in.put("listFile", names.getAbsolutePath());
			in.put("regex", "[A-Z]{2}-[0-9]{4}");
			Map<String, Object> outcome = runChainInTwoStarts(in, "listFile", statement, "SELECT id, parent_id FROM " + child + "_t ORDER BY id",
					"SELECT id, CONCAT(name, '|', code) FROM " + parent + "_t ORDER BY id");
			assertEquals("10:1 11:3 ", outcome.get("rows0"));
			// each row keeps its key, with a name of the file and a code matching the expression
			String masked = "(Zoe Zed|Yan Yu)\\|[A-Z]{2}-[0-9]{4} ";
			assertTrue(String.valueOf(outcome.get("rows1")), String.valueOf(outcome.get("rows1")).matches("1:" + masked + "2:" + masked + "3:" + masked));
		} finally {
			try (Connection connection = DriverManager.getConnection(MARIADB_URL, USER, PASSWORD);
					Statement statement = connection.createStatement()) {
				statement.execute("DROP TABLE IF EXISTS " + child + "_t, " + parent + "_t, " + child + ", " + parent);
			}
		}
	}

	/** The report of a data set job's run is exported in the report type a notification of the run asks for. */
	@Test
	@SuppressWarnings("unchecked")
	public void reportOfARunIsExportedForItsNotification() throws Exception {
		Map<String, Object> outcome;
		OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
		try {
			// of the chain's MariaDB server, which the report describes without connecting
			outcome = ((Function<Map<String, String>, Map<String, Object>>) osgi.newInstance("com.lanronia.change.masker.dataset.editor.tests",
					MaskerReportRunner.class)).apply(chainInput("parent", "child"));
		} finally {
			osgi.stop();
		}
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		assertTrue(String.valueOf(outcome.get("report")), String.valueOf(outcome.get("report")).startsWith("Job: MaskShop,"));
	}

	/** @return the runner's input for a chain of the MariaDB tables parent and child, parent's names masked from parent_names */
	private static Map<String, String> chainInput(String parent, String child) {
		Map<String, String> in = new HashMap<String, String>();
		in.put("url", MARIADB_URL);
		in.put("user", USER);
		in.put("password", PASSWORD);
		in.put("parent", parent);
		in.put("child", child);
		in.put("list", parent + "_names");
		return in;
	}

	/** Creates the parent (id and the columns given), the child (id, parent_id referring to it) and their targets (_t). */
	private static void createRelatedTables(Statement statement, String parent, String parentColumns, String child) throws Exception {
		for (String suffix : new String[] { "", "_t" }) {
			statement.execute("CREATE TABLE " + parent + suffix + " (id INTEGER PRIMARY KEY, " + parentColumns + ")");
			statement.execute("CREATE TABLE " + child + suffix + " (id INTEGER PRIMARY KEY, parent_id INTEGER NOT NULL REFERENCES "
					+ parent + suffix + " (id))");
		}
	}

	/**
	 * Runs MaskerChainRunner in a first start of the program with in (it saves the selection lists),
	 * then in a second without the key firstStart (it runs the job, which succeeds); the rows the
	 * queries read once the job has returned, while the program runs, are rows0, rows1... of the
	 * second's outcome.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> runChainInTwoStarts(Map<String, String> in, String firstStart, Statement statement, String... queries)
			throws Exception {
		Map<String, Object> outcome;
		OsgiFramework first = new OsgiFramework(tmp.newFolder("first"));
		try {
			outcome = ((Function<Map<String, String>, Map<String, Object>>) first.newInstance("com.lanronia.change.masker.dataset.editor.tests", MaskerChainRunner.class)).apply(in);
		} finally {
			first.stop();
		}
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		in.remove(firstStart);
		OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
		try {
			outcome = ((Function<Map<String, String>, Map<String, Object>>) osgi.newInstance("com.lanronia.change.masker.dataset.editor.tests", MaskerChainRunner.class)).apply(in);
			for (int i = 0; i < queries.length; i++) {
				outcome.put("rows" + i, rows(statement, queries[i]));
			}
		} finally {
			osgi.stop();
		}
		assertNull(String.valueOf(outcome.get("error")), outcome.get("error"));
		assertEquals("SUCCESS", outcome.get("status"));
		return outcome;
	}

	private static String rows(Statement statement, String query) throws Exception {
		StringBuilder rows = new StringBuilder();
		try (java.sql.ResultSet rs = statement.executeQuery(query)) {
			while (rs.next()) {
				rows.append(rs.getString(1)).append(':').append(rs.getString(2)).append(' ');
			}
		}
		return rows.toString();
	}
}
