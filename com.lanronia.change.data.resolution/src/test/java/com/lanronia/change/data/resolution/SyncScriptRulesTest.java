/*
 * Runs synchronisation scripts produced by ScriptBuilder against live PostgreSQL and MariaDB
 * servers, then checks either the script text or the rows the script leaves behind. Before each
 * test, SyncScriptTest.plugins() installs the resolution plug-ins and two scratch schema names are
 * chosen. After each test, those schemas are dropped. compareItems fills the items tables and
 * compares them with job(). script() writes the script for one direction into a new temporary
 * folder and reads the file back as UTF-8. run() sends that text to the server as a single JDBC
 * statement.
 */
package com.lanronia.change.data.resolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.mapping.server.schema.ColumnDatatype;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.resolution.options.ResolutionOptionsUtil;
import com.lanronia.change.data.resolution.population.ForeignKeyPopulationUtil;
import com.lanronia.change.data.resolution.scriptgen.QuotedIdentifierValidator;
import com.lanronia.change.data.resolution.scriptgen.ScriptBuilder;
import com.lanronia.change.data.resolution.scriptgen.sqlformaters.valuetemplates.OracleValueTemplate;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult.ResolveDirection;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.data.result.tests.DataComparisonFixture;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.ServerVersion;
import com.lanronia.talon.ui.support.SQLEditor;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Rules of the synchronisation scripts of data comparison results (this machine's PostgreSQL and
 * MariaDB): the direction of the script and of single rows, values that need quoting, identical
 * tables, MariaDB under a platform type, the foreign keys of a table, quoted identifiers, and a
 * script folder that is missing.
 */
public class SyncScriptRulesTest {

	/**
	 * Each test gets a new root folder. script() also calls newFolder on every call, so two
	 * builders in one test never write into the same folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Source and target are the same PostgreSQL server here. The two sides differ only by schema.
	 */
	private ServerIdentifier server;
	private String sourceSchema;
	private String targetSchema;

	/**
	 * plugins() has to run first. Without it, Activator.getDefault() would be null, and the
	 * quoted-identifier test and the script header read the preference stores it installs.
	 */
	@Before
	public void schemas() throws Exception {
		// plugins() installs a plug-in only when getDefault() returns null. Calling it before
		// every test therefore keeps the first in-memory stores.
		SyncScriptTest.plugins();
		server = DataComparisonFixture.postgres("rules");
		sourceSchema = DataComparisonFixture.scratchName("sync_src");
		targetSchema = DataComparisonFixture.scratchName("sync_tgt");
	}

	/**
	 * IF EXISTS matters because several tests never create the schemas: the MariaDB tests, the
	 * missing-folder test, the quoted-identifier test and the Oracle literal test. CASCADE removes
	 * the tables inside the schemas together with them.
	 */
	@After
	public void drop() throws Exception {
		DataComparisonFixture.execute(server, "DROP SCHEMA IF EXISTS " + sourceSchema + " CASCADE",
				"DROP SCHEMA IF EXISTS " + targetSchema + " CASCADE");
	}

	/**
	 * Judging by the assertions below, the source holds ids 1, 2 (qty 20) and 3. The target holds
	 * ids 1, 2 (qty 25) and 4.
	 */
	private DataComparisonResult compareItems() throws Exception {
		DataComparisonFixture.itemsTables(server, sourceSchema, targetSchema);
		return DataComparisonFixture.compare(job());
	}

	private DataComparisonJob job() {
		return DataComparisonFixture.job("Rules", server, "backend", sourceSchema, server, "backend", targetSchema);
	}

	/**
	 * The resolution options come from a fresh job(), so they are the defaults of that job and not
	 * of any saved one.
	 */
	private String script(DataComparisonResult result, ResolveDirection direction) throws Exception {
		ScriptBuilder builder = new ScriptBuilder(result.getSourceSystem(), result.getTargetSystem(), false, new NullProgressMonitor(),
				ResolutionOptionsUtil.getResolutionOptions(job()), false, folder.newFolder().getPath());
		builder.buildScriptWithHeader(result, direction);
		// Only TARGET_TO_SOURCE reads the target-to-source file. Every other direction,
		// DO_NOT_RESOLVE included, reads the source-to-target path.
		String path = direction == ResolveDirection.TARGET_TO_SOURCE ? builder.getTargetToSourceScriptPath()
				: builder.getSourceToTargetScriptPath();
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * The whole script goes to the server as one statement. The MariaDB test below splits the
	 * script into single statements instead.
	 */
	private void run(ServerIdentifier on, String script) throws Exception {
		try (Statement statement = on.getConnection().createStatement()) {
			statement.execute(script);
		}
	}

	/**
	 * Run in this direction, the script should make the source match the target: delete id 3,
	 * raise id 2 to qty 25, and insert id 4.
	 */
	@Test
	public void scriptFromTargetToSourceMakesTheSourceMatchTheTarget() throws Exception {
		DataComparisonResult result = compareItems();

		String script = script(result, ResolveDirection.TARGET_TO_SOURCE);
		run(server, script);

		// The double space after DELETE is part of the generated text. The check matches it
		// exactly.
		assertTrue(script, script.contains("DELETE  FROM " + sourceSchema + ".items WHERE id = 3;"));
		// Each row is written as its values joined by spaces, followed by a bar.
		assertEquals("1 apple 10|2 pear 25|4 fig 40|", DataComparisonFixture.rows(server, "SELECT * FROM " + sourceSchema + ".items ORDER BY id"));
	}

	@Test
	public void rowsMarkedOneByOneAreTheOnlyOnesResolved() throws Exception {
		DataComparisonResult result = compareItems();
		// The comparison has exactly one table, so onlyTable returns the items result.
		IAtomComparisonResult items = DataComparisonFixture.onlyTable(result);
		// the rows are kept in groups: the first group holds all three
		java.util.Collection<IRowComparisonResult> group = items.getCacheHandler().read(0);
		for (IRowComparisonResult row : group) {
			// Only the changed row (id 2) is marked. The rows found on just one side stay
			// unmarked.
			if (row.getComparisonResultType() == IRowComparisonResult.ComparisonResultType.DIFFERENT) {
				row.setResolveDirection(ResolveDirection.SOURCE_TO_TARGET, items);
			}
		}
		// The marked rows are written back to group 0, so the marks are stored with the result
		// that the builder reads.
		items.getCacheHandler().write(0, group);
		assertEquals(1, items.getNumberOfMarkedSourceToTargetRows());

		// With DO_NOT_RESOLVE, no whole-table direction applies, so only the marked row is
		// scripted. By the rule in script(), the file is read from the source-to-target path.
		String script = script(result, ResolveDirection.DO_NOT_RESOLVE);

		assertTrue(script, script.contains("UPDATE " + targetSchema + ".items SET qty = 20 WHERE id = 2;"));
		// If any DELETE or INSERT appeared, unmarked rows would have been resolved as well.
		assertFalse(script, script.contains("DELETE"));
		assertFalse(script, script.contains("INSERT"));
	}

	@Test
	public void valuesThatNeedQuotingArriveUnchanged() throws Exception {
		DataComparisonFixture.execute(server, "CREATE SCHEMA " + sourceSchema, "CREATE SCHEMA " + targetSchema);
		for (String schema : new String[] { sourceSchema, targetSchema }) {
			DataComparisonFixture.execute(server, "CREATE TABLE " + schema
					+ ".people (id integer PRIMARY KEY, name varchar(40), born date, height numeric(4,2), note text)");
		}
		// The source rows contain a doubled single quote, a NULL date, a NULL numeric, a NULL text
		// and a semicolon inside a literal. Each of these must reach the target exactly as it is.
		DataComparisonFixture.execute(server,
				"INSERT INTO " + sourceSchema + ".people VALUES (1, 'O''Brien', '1970-05-31', 1.85, NULL), (2, 'Ann', NULL, NULL, 'a;b')",
				"INSERT INTO " + targetSchema + ".people VALUES (1, 'OBrien', '1970-05-30', 1.80, 'x')");
		DataComparisonResult result = DataComparisonFixture.compare(job());

		run(server, script(result, ResolveDirection.SOURCE_TO_TARGET));

		// Comparing the full rows of both tables covers every column at once, not only the ones
		// that changed.
		assertEquals(DataComparisonFixture.rows(server, "SELECT * FROM " + sourceSchema + ".people ORDER BY id"),
				DataComparisonFixture.rows(server, "SELECT * FROM " + targetSchema + ".people ORDER BY id"));
	}

	@Test
	public void identicalTablesNeedNoScript() throws Exception {
		DataComparisonFixture.execute(server, "CREATE SCHEMA " + sourceSchema, "CREATE SCHEMA " + targetSchema);
		for (String schema : new String[] { sourceSchema, targetSchema }) {
			DataComparisonFixture.execute(server, "CREATE TABLE " + schema + ".items (id integer PRIMARY KEY, name varchar(20))",
					"INSERT INTO " + schema + ".items VALUES (1, 'apple')");
		}
		DataComparisonResult result = DataComparisonFixture.compare(job());
		ScriptBuilder builder = new ScriptBuilder(result.getSourceSystem(), result.getTargetSystem(), false, new NullProgressMonitor(),
				ResolutionOptionsUtil.getResolutionOptions(job()), false, folder.newFolder().getPath());

		builder.buildScriptWithHeader(result, ResolveDirection.SOURCE_TO_TARGET);

		// When both tables hold the same single row, building still succeeds, but no
		// source-to-target script is reported.
		assertFalse(builder.hasSyncScript(ResolveDirection.SOURCE_TO_TARGET));
	}

	@Test
	public void aMissingScriptFolderFailsTheBuilder() throws Exception {
		try {
			// The folder is never created. The constructor is expected to throw a RuntimeException
			// whose cause is a FileNotFoundException.
			new ScriptBuilder(server, server, false, new NullProgressMonitor(), ResolutionOptionsUtil.getResolutionOptions(job()),
					false, new File(folder.getRoot(), "missing").getPath());
			fail("no script can be written in a folder that is not there");
		} catch (RuntimeException e) {
			assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof FileNotFoundException);
		}
	}

	@Test
	public void mariaDbDatabaseIsSynchronised() throws Exception {
		ServerIdentifier mariadb = DataComparisonFixture.mariadb("maria");
		String sourceDatabase = DataComparisonFixture.scratchName("sync_src");
		String targetDatabase = DataComparisonFixture.scratchName("sync_tgt");
		try {
			for (String database : new String[] { sourceDatabase, targetDatabase }) {
				DataComparisonFixture.execute(mariadb, "CREATE DATABASE " + database,
						"CREATE TABLE " + database + ".items (id integer PRIMARY KEY, name varchar(20), qty integer)");
			}
			DataComparisonFixture.execute(mariadb,
					"INSERT INTO " + sourceDatabase + ".items VALUES " + String.join(", ", DataComparisonFixture.SOURCE_ROWS),
					"INSERT INTO " + targetDatabase + ".items VALUES " + String.join(", ", DataComparisonFixture.TARGET_ROWS));
			// Here each side is named by its database, with a null schema, unlike the PostgreSQL
			// jobs above.
			DataComparisonResult result = DataComparisonFixture.compare(
					DataComparisonFixture.job("Maria", mariadb, sourceDatabase, null, mariadb, targetDatabase, null));

			// the driver runs one statement at a time
			String script = script(result, ResolveDirection.SOURCE_TO_TARGET).replaceAll("(?m)^--.*$", "");
			// Comment lines are blanked first, then the text is split at a semicolon followed by a
			// newline. For example, "-- Source: a\nDELETE ...;\nINSERT ...;\n" becomes the pieces
			// "\nDELETE ..." and "INSERT ...". Pieces that are only whitespace are skipped.
			for (String sql : script.split(";\n")) {
				if (!sql.trim().isEmpty()) {
					DataComparisonFixture.execute(mariadb, sql);
				}
			}

			assertEquals("1 apple 10|2 pear 20|3 plum 30|",
					DataComparisonFixture.rows(mariadb, "SELECT * FROM " + targetDatabase + ".items ORDER BY id"));
		} finally {
			DataComparisonFixture.execute(mariadb, "DROP DATABASE IF EXISTS " + sourceDatabase,
					"DROP DATABASE IF EXISTS " + targetDatabase);
		}
	}

	@Test
	public void mariaDbUnderAPlatformTypeIsSynchronisedByTheSqlEditor() throws Exception {
		ServerIdentifier mariadb = DataComparisonFixture.mariadb("maria");
		// The MariaDB server is given the DB2 type, so the script is written in that type's syntax
		// with double-quoted names.
		mariadb.setServerType(EnumServerType.DB2);
		String sourceDatabase = DataComparisonFixture.scratchName("sync_src");
		String targetDatabase = DataComparisonFixture.scratchName("sync_tgt");
		try {
			// MariaDB's schemas are its databases, and those are the schemas of a DB2 data source
			DataComparisonFixture.itemsTables(mariadb, sourceDatabase, targetDatabase);
			DataComparisonResult result = DataComparisonFixture.compare(
					DataComparisonFixture.job("Maria", mariadb, sourceDatabase, sourceDatabase, mariadb, targetDatabase, targetDatabase));
			String script = script(result, ResolveDirection.SOURCE_TO_TARGET);

			// the header's comments and the platform's quoted names as the SQL editor's Execute runs them
			List<String[]> errors = new ArrayList<String[]>();
			// SQLEditor.run executes the script, header comments included. Errors are collected
			// into the list, and a summary string is returned.
			String outcome = SQLEditor.run(mariadb, script, errors);

			assertTrue(script, script.contains("DELETE  FROM \"" + targetDatabase + "\".\"items\" WHERE \"id\" = 4;"));
			// Three statements are expected: the delete of id 4, the insert of id 3 and the update
			// of id 2.
			assertTrue(outcome, outcome.startsWith("3 of 3 statements run on " + mariadb.getAlias() + ", 0 failed"));
			assertEquals("1 apple 10|2 pear 20|3 plum 30|",
					DataComparisonFixture.rows(mariadb, "SELECT * FROM " + targetDatabase + ".items ORDER BY id"));
		} finally {
			DataComparisonFixture.execute(mariadb, "DROP DATABASE IF EXISTS " + sourceDatabase,
					"DROP DATABASE IF EXISTS " + targetDatabase);
		}
	}

	@Test
	public void scriptsForATargetOfAnotherTypeAreInTheTargetsSyntax() throws Exception {
		DataComparisonFixture.execute(server, "CREATE SCHEMA " + sourceSchema, "CREATE SCHEMA " + targetSchema);
		for (String schema : new String[] { sourceSchema, targetSchema }) {
			// Identity columns make a SQL Server script switch IDENTITY_INSERT around the inserted
			// rows.
			DataComparisonFixture.execute(server, "CREATE TABLE " + schema + ".items (id integer GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, name varchar(20))");
		}
		DataComparisonFixture.execute(server, "INSERT INTO " + sourceSchema + ".items VALUES (1, 'apple')");
		ServerIdentifier target = DataComparisonFixture.postgres("identity");
		DataComparisonResult result = DataComparisonFixture.compare(
				DataComparisonFixture.job("Identity", server, "backend", sourceSchema, target, "backend", targetSchema));
		// the script written for a SQL Server target
		target.setServerType(EnumServerType.SQLSERVER);

		String script = script(result, ResolveDirection.SOURCE_TO_TARGET);

		assertTrue(script, script.contains("SET IDENTITY_INSERT [" + targetSchema + "].[items] OFF\ngo\n"));

		// the script of the one schema pair with its row marked, as the results page writes it
		IAtomComparisonResult items = DataComparisonFixture.onlyTable(result);
		java.util.Collection<IRowComparisonResult> group = items.getCacheHandler().read(0);
		// The single difference, the row with id 1 found only in the source, is marked, then the
		// group is written back.
		group.iterator().next().setResolveDirection(ResolveDirection.SOURCE_TO_TARGET, items);
		items.getCacheHandler().write(0, group);
		ScriptBuilder builder = new ScriptBuilder(result.getSourceSystem(), target, false, new NullProgressMonitor(),
				ResolutionOptionsUtil.getResolutionOptions(job()), false, folder.newFolder().getPath());
		// buildScript takes a single schema pair, the first atom container, instead of the whole
		// result. Its output is then expected to contain a transaction.
		builder.buildScript(result.getAtomContainerResults().get(0), true);
		script = new String(Files.readAllBytes(new File(builder.getSourceToTargetScriptPath()).toPath()), StandardCharsets.UTF_8);
		assertTrue(script, script.contains("BEGIN TRANSACTION"));
	}

	@Test
	public void foreignKeysOfATableAreScriptedToBeDroppedAndMadeAgain() throws Exception {
		DataComparisonFixture.execute(server, "CREATE SCHEMA " + sourceSchema, "CREATE SCHEMA " + targetSchema,
				"CREATE TABLE " + sourceSchema + ".teams (id integer PRIMARY KEY, code integer UNIQUE)",
				"CREATE TABLE " + sourceSchema + ".people (id integer PRIMARY KEY, team integer, code integer, "
						+ "CONSTRAINT people_team FOREIGN KEY (team) REFERENCES " + sourceSchema + ".teams (id) ON DELETE CASCADE, "
						+ "CONSTRAINT people_code FOREIGN KEY (code) REFERENCES " + sourceSchema + ".teams (code))",
				"CREATE TABLE " + targetSchema + ".people (id integer PRIMARY KEY, team integer, code integer)");
		IAtom people = null;
		// The loop keeps the last mapped atom. The test uses it as the people table, which exists
		// on both sides, whereas teams exists only in the source.
		for (IAtom atom : DataComparisonFixture.mappedAtoms(DataComparisonFixture.mapping(job()).getModel().getMapping())) {
			people = atom;
		}

		// The foreign keys are read from the source schema, because the target's people table has
		// none.
		ForeignKeyPopulationUtil.populateForeignKeys(people, sourceSchema, server, new NullProgressMonitor());

		// There are two keys, people_team and people_code. The ON DELETE CASCADE clause of
		// people_team must appear in its create statement.
		assertEquals(2, people.getCreateForeignKeyStatements().size());
		String create = String.join("\n", people.getCreateForeignKeyStatements());
		assertTrue(create, create.contains("ALTER TABLE \"" + sourceSchema + "\".\"people\" ADD CONSTRAINT \"people_team\" FOREIGN KEY (\"team\") "
				+ "REFERENCES \"" + sourceSchema + "\".\"teams\" (\"id\") ON DELETE CASCADE"));
		// dropped and made again, the keys are those the table had
		for (String drop : people.getDropForeignKeyStatements()) {
			DataComparisonFixture.execute(server, drop);
		}
		// After the drop statements run, no foreign key is left in the source schema.
		assertEquals("", DataComparisonFixture.rows(server, "SELECT conname FROM pg_constraint WHERE contype = 'f' AND connamespace = '"
				+ sourceSchema + "'::regnamespace"));
		for (String sql : people.getCreateForeignKeyStatements()) {
			DataComparisonFixture.execute(server, sql);
		}
		// Running the create statements brings back exactly the two original key names, listed in
		// alphabetical order.
		assertEquals("people_code|people_team|", DataComparisonFixture.rows(server, "SELECT conname FROM pg_constraint WHERE contype = 'f' "
				+ "AND connamespace = '" + sourceSchema + "'::regnamespace ORDER BY conname"));
	}

	@Test
	public void quotedIdentifierIsSetOnlyForSybaseAndSqlServer() throws Exception {
		// The preference is switched on, so the test shows that the server type alone decides the
		// answer.
		Activator.getDefault().getPreferenceStore().setValue(IResolutionConstants.PREF_QUOTED_IDENTIFIER, true);
		try {
			assertFalse(new QuotedIdentifierValidator(server).shouldSetQuotedIdentifier("backend"));
			// A null server is also answered with false rather than an exception.
			assertFalse(new QuotedIdentifierValidator(null).shouldSetQuotedIdentifier("backend"));
		} finally {
			// The preference is restored in a finally block, because plugins() keeps the same
			// store for later tests.
			Activator.getDefault().getPreferenceStore().setToDefault(IResolutionConstants.PREF_QUOTED_IDENTIFIER);
		}
	}

	@Test
	public void oracleTimestampHeldWithItsTextIsScriptedAsThatTime() {
		// a TIMESTAMP value converted from the other side keeps its text beside it
		Timestamp time = Timestamp.valueOf("2020-03-04 14:05:09.25");
		// The DataTime holds both the Timestamp and its text. Timestamp.toString drops trailing
		// zeros of the fraction, so the text is "2020-03-04 14:05:09.25".
		ColumnValue<DataTime> value = new ColumnValue<DataTime>("changed", new ColumnDatatype("TIMESTAMP", Types.TIMESTAMP, null, false),
				true, new DataTime<Timestamp>(time, time.toString()));

		String literal = new OracleValueTemplate(new ServerIdentifier("oracle", EnumServerType.ORACLE, ServerVersion.V10_0))
				.formatValue(value, true);

		// The literal uses the held text together with a format mask that has a fractional-seconds
		// field, so the .25 is kept.
		assertEquals("to_timestamp('2020-03-04 14:05:09.25','YYYY-MM-DD HH24:MI:SS.FF')", literal);
	}
}
