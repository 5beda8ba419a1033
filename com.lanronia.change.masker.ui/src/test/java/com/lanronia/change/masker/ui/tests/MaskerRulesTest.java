/*
 * Each test calls a static helper of MaskerUtils or QueryBuilder and checks what it returns. The
 * query tests build published tables from the EMF factories, with each masked column made by the
 * column helper. Only the database test touches outside state: it creates a uniquely named
 * database and schema, reaches them through identifiers from the server helper, and drops them
 * again.
 */
package com.lanronia.change.masker.ui.tests;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.ui.preferences.DefaultMaskingRule;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.masker.ui.utils.QueryBuilder;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.emf.common.util.BasicEList;
import org.junit.Test;

/**
 * The masking rules the engine offers (read from its transformer registry and capability files),
 * the data types a rule accepts, the query that reads a published table, and the tables a masked
 * data source of a Sybase type lists on this machine's servers.
 */
public class MaskerRulesTest {

	@Test
	public void maskingRulesOfEveryPropertyGroupAreOffered() {
		Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules(true);
		// Keying the rules by name in a TreeMap sorts the key set, so the expected list below does
		// not depend on the order in which the rules are returned; a duplicate name would keep
		// only the last rule.
		Map<String, MaskingRule> byName = new TreeMap<String, MaskingRule>();
		for (MaskingRule rule : rules) {
			byName.put(rule.getName(), rule);
		}
		// one rule per property group of the capability file
		assertEquals(asList("randomShuffle", "replaceFromList", "replaceRandomValues"), asList(byName.keySet().toArray()));
		MaskingRule random = byName.get("replaceRandomValues");
		assertEquals("Random Values", random.getDisplayName());
		assertEquals("replaceRandomValues", random.getMethodToCall());
		assertEquals("com.lanronia.dt.transformers.obfuscation.DataObfuscator", random.getTransformerClassName());
		assertTrue(random.getDescription().startsWith("Replaces each value"));
		// The first parameter of the random-values rule is the column being masked: a required,
		// single column choice.
		assertEquals("Column", random.getParameters().get(0).getLblToUse());
		assertTrue(random.getParameters().get(0).isColumnType());
		assertTrue(random.getParameters().get(0).isRequired());
		assertFalse(random.getParameters().get(0).isAllowMultipleSelection());
		// This compares identity, not equality, so it passes only if the display-name lookup hands
		// out the same rule object that getAllMaskingRules returned for that name.
		assertTrue(MaskerUtils.getMaskingRuleByDisplayName("Shuffle") == byName.get("randomShuffle"));
	}

	@Test
	public void dataTypesARuleAccepts() {
		// An "all" entry accepts any data type, even one such as BLOB that is not listed.
		assertTrue(MaskerUtils.isValidForDataType(new BasicEList<String>(asList("all")), "BLOB"));
		BasicEList<String> texts = new BasicEList<String>(asList("varchar", "char"));
		// Matching ignores case: VARCHAR matches the listed varchar, and char matches as listed.
		assertTrue(MaskerUtils.isValidForDataType(texts, "VARCHAR"));
		assertTrue(MaskerUtils.isValidForDataType(texts, "char"));
		assertFalse(MaskerUtils.isValidForDataType(texts, "INTEGER"));
		// A null list puts no restriction on the type, so even a type missing from every list
		// passes.
		assertTrue(MaskerUtils.isValidForDataType(null, "INTEGER"));
	}

	@Test
	public void publishedTableIsReadByItsQualifiedColumns() {
		PublishedTableInfo table = MaskerFactory.eINSTANCE.createPublishedTableInfo();
		TableInfo info = DtFactory.eINSTANCE.createTableInfo();
		info.setTableCatalog("sales");
		// A schema of one blank is left out, so columns are qualified as catalog then table. Each
		// identifier is double-quoted with an inner quote doubled, so my"table becomes
		// "my""table".
		info.setTableSchema(" ");
		info.setTableName("my\"table");
		table.setMTable(info);
		table.getMColumns().add(column("id", null));
		table.getMColumns().add(column("name", "full name"));
		// The aliased column gets "as" with its quoted alias. The column whose alias is null is
		// emitted without one.
		assertEquals("SELECT \"sales\".\"my\"\"table\".\"id\", \"sales\".\"my\"\"table\".\"name\" as \"full name\""
				+ " FROM \"sales\".\"my\"\"table\"", QueryBuilder.prepareSelectQuery1(table));
		// The where clause follows the FROM part as given, without any quoting.
		table.setWhereClause("id > 10");
		assertTrue(QueryBuilder.prepareSelectQuery1(table).endsWith(" FROM \"sales\".\"my\"\"table\" WHERE id > 10"));
	}

	@Test
	public void userDefinedColumnIsReadByItsExpression() {
		PublishedTableInfo table = MaskerFactory.eINSTANCE.createPublishedTableInfo();
		TableInfo info = DtFactory.eINSTANCE.createTableInfo();
		// With no catalog or schema set, only the quoted table name qualifies each column.
		info.setTableName("people");
		table.setMTable(info);
		table.getMColumns().add(column("id", null));
		MaskedColumnInfo upper = column("upper_name", null);
		// A user-defined column is written as its expression, unqualified and unquoted, and its
		// name does not appear in the query.
		upper.getMColumn().setUserDefined(true);
		upper.getMColumn().setExpression("UPPER(name)");
		table.getMColumns().add(upper);
		assertEquals("SELECT \"people\".\"id\", UPPER(name) FROM \"people\"", QueryBuilder.prepareSelectQuery1(table));
	}

	@Test
	public void defaultRulesAreReadBackAsStored() {
		// as the preference page stores them: a selection list rule whose column is left for the
		// masked column to fill, and names holding '_'
		Vector<DefaultMaskingRule> rules = MaskerUtils.interpretRules("_$$_VARCHAR=replaceFromList;;first_names_$$_DATE=randomShuffle;birth_date");
		assertEquals(2, rules.size());
		assertEquals("VARCHAR", rules.get(0).getDataType());
		assertEquals("replaceFromList", rules.get(0).getMaskingRule().getMaskingRuleName());
		assertEquals(asList("", "first_names"), rules.get(0).getMaskingRule().getMParameterValues());
		assertEquals("DATE", rules.get(1).getDataType());
		assertEquals(asList("birth_date"), rules.get(1).getMaskingRule().getMParameterValues());
	}

	/**
	 * Wraps a plain column in a masked column; a null alias means the query adds no "as" for it.
	 */
	private static MaskedColumnInfo column(String name, String alias) {
		ColumnInfo info = DtFactory.eINSTANCE.createColumnInfo();
		info.setName(name);
		info.setAlias(alias);
		MaskedColumnInfo column = MaskerFactory.eINSTANCE.createMaskedColumnInfo();
		column.setMColumn(info);
		return column;
	}

	@Test
	public void tablesOfPlatformTypeServersAreListedUnderAnOwner() throws Exception {
		// The nanoTime suffix gives each run its own database and schema name, so runs against a
		// shared server do not collide.
		String db = "rules_" + System.nanoTime();
		// System properties can override either URL; the defaults point at servers on this
		// machine.
		String maria = System.getProperty("backend.mariadb.url", "jdbc:mariadb://localhost:3306/backend");
		String pg = System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend");
		try (Connection c = DriverManager.getConnection(maria, "backend", "backend"); Statement s = c.createStatement()) {
			s.execute("CREATE DATABASE " + db);
			s.execute("CREATE TABLE " + db + ".people (id INT PRIMARY KEY, name VARCHAR(40))");
			// MariaDB has no schemas: the table is in its database under dbo, with its columns read
			List<ObjectRoot> tables = MaskerUtils.populateTables(server(EnumServerType.SYBASE, "org.mariadb.jdbc.Driver", maria), db);
			assertEquals(1, tables.size());
			// Catalog, schema and name are joined with '|' so a single assertion shows all three
			// if it fails.
			assertEquals(db + "|dbo|people", tables.get(0).getObjectIdentifier().getCatalog() + "|" + tables.get(0).getSchema() + "|" + tables.get(0).getName());
			assertEquals(2, ((Table) tables.get(0)).getColumns().size());
			// under DB2 its database is a schema: listed as one, with the table under it
			ServerIdentifier db2 = server(EnumServerType.DB2, "org.mariadb.jdbc.Driver", maria);
			// The same MariaDB database is read again, but under the DB2 type; the expected string
			// shows it treated as a schema.
			tables = MaskerUtils.populateTables(db2, db);
			assertEquals(db + "|people|2", tables.get(0).getSchema() + "|" + tables.get(0).getName() + "|" + ((Table) tables.get(0)).getColumns().size());
			// The flag is ORed over every database returned, so other databases on the server and
			// their order do not matter.
			boolean listed = false;
			for (ObjectRoot schema : MaskerUtils.getDatabases(db2)) {
				listed |= db.equals(schema.getName());
			}
			// The database is dropped before the last assertion, so a failed listing check still
			// leaves no database behind.
			s.execute("DROP DATABASE " + db);
			assertTrue(listed);
		}
		try (Connection c = DriverManager.getConnection(pg, "backend", "backend"); Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA " + db);
			s.execute("CREATE TABLE " + db + ".people (id INT PRIMARY KEY, name VARCHAR(40))");
			// PostgreSQL reports no catalog: the table is in the database connected to, under its schema
			boolean listed = false;
			// The catalog comes from the open connection, so the expectation follows whichever
			// database the URL names.
			for (ObjectRoot table : MaskerUtils.populateTables(server(EnumServerType.SYBASE, "org.postgresql.Driver", pg), c.getCatalog())) {
				// The connected database may hold other tables, so the loop looks for a match
				// instead of checking a count.
				listed |= (c.getCatalog() + "|" + db + "|people").equals(table.getObjectIdentifier().getCatalog() + "|" + table.getSchema() + "|" + table.getName());
			}
			// CASCADE drops the schema's table together with the schema.
			s.execute("DROP SCHEMA " + db + " CASCADE");
			assertTrue(listed);
		}
	}

	/**
	 * The driver, URL and credentials go in as custom options. The nanoTime-based id makes each
	 * call a distinct server. The type decides how catalogs and schemas are read, as the test
	 * above shows.
	 */
	private static ServerIdentifier server(EnumServerType type, String driver, String url) {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", driver);
		options.setCustomOption("URL", url);
		options.setCustomOption("UserName", "backend");
		options.setCustomOption("Password", "backend");
		return new ServerIdentifier("uid-" + System.nanoTime(), "masked", type, options);
	}
}
