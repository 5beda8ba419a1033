/*
 * Checks DDLExtractor against a scratch PostgreSQL schema holding a table and a view, against one
 * MariaDB table, against a catalog, and against an unreachable server. It covers DDL for a list of
 * objects and for one object. It also covers the two-step use, startExtractingDDL then getDDL, and
 * the empty result when nothing can be extracted.
 */
package com.lanronia.change.schema.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.schema.common.TestObjects;
import com.lanronia.change.schema.common.TestServers;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.Catalog;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DDLExtractorTest {

	private final ServerIdentifier server = TestServers.postgres();
	private final String schema = TestServers.scratchName();

	@Before
	public void createObjects() throws Exception {
		// The table mixes NOT NULL, a default, a numeric precision and a primary key, and the view
		// depends on it. The expected DDL therefore shows how each of these comes back from the
		// server.
		TestServers.execute(server, "CREATE SCHEMA " + schema,
				"CREATE TABLE " + schema + ".orders (id int NOT NULL, code varchar(20) DEFAULT 'x', total numeric(10,2), PRIMARY KEY (id))",
				"CREATE VIEW " + schema + ".big AS SELECT id FROM " + schema + ".orders WHERE total > 100");
	}

	@After
	public void dropObjects() throws Exception {
		TestServers.execute(server, "DROP SCHEMA " + schema + " CASCADE");
	}

	@Test
	public void extractsTheDDLOfObjectsFromTheServer() throws Exception {
		ServerIdentifier notConnected = TestServers.postgres();
		DDLExtractor extractor = new DDLExtractor(notConnected);
		// Building the extractor connects the data source it is given.
		assertTrue(notConnected.isConnected());

		String ddl = extractor.getDDL(Arrays.asList(TestObjects.object(EnumObjectType.TABLE, null, schema, "orders"),
				TestObjects.object(EnumObjectType.VIEW, null, schema, "big")));

		// Statements are expected in list order, each ending in \n. The server rewrites types and
		// expressions, for example int as int4 and 100 as (100)::numeric.
		assertEquals("CREATE TABLE " + schema + ".orders (\n  id int4 NOT NULL,\n  code varchar(20) DEFAULT 'x'::character varying,\n"
				+ "  total numeric(10,2),\n  PRIMARY KEY (id)\n);\nCREATE VIEW " + schema + ".big AS SELECT orders.id\n   FROM "
				+ schema + ".orders\n  WHERE (orders.total > (100)::numeric);\n", ddl);

		// MariaDB keeps tables in catalogs
		ServerIdentifier mariadb = TestServers.mariadb();
		// On MariaDB the scratch name becomes a table in the backend database, and the object is
		// addressed by catalog instead of schema.
		TestServers.execute(mariadb, "CREATE TABLE " + schema + " (id int NOT NULL)");
		try {
			assertEquals("CREATE TABLE backend." + schema + " (\n  id INT NOT NULL\n);\n",
					new DDLExtractor(mariadb).getDDL(TestObjects.object(EnumObjectType.TABLE, "backend", null, schema)));
		} finally {
			TestServers.execute(mariadb, "DROP TABLE " + schema);
		}
	}

	@Test
	public void aCatalogIsExtractedAsItsDatabaseWhenItHasOne() {
		// no_such_catalog does not exist on the server.
		Catalog catalog = (Catalog) TestObjects.object(EnumObjectType.CATALOG, null, null, "no_such_catalog");
		// the catalog itself is not on the server: nothing is extracted
		assertEquals("", new DDLExtractor(server).getDDL(catalog));

		// With a database attached, the extractor is expected to return the database's DDL instead
		// of the catalog's.
		catalog.setDatabase(TestObjects.object(EnumObjectType.DATABASE, null, null, "backend"));
		DDLExtractor extractor = new DDLExtractor(server, catalog);
		extractor.startExtractingDDL();
		assertEquals("CREATE DATABASE backend;\n", extractor.getDDL());
	}

	@Test
	public void aFailedExtractionGivesNoDDL() {
		// Nothing listens on the unreachable server's port and the connection times out after two
		// seconds. The failure is expected to give an empty string, not an exception.
		DDLExtractor extractor = new DDLExtractor(TestServers.unreachable(),
				TestObjects.object(EnumObjectType.TABLE, null, schema, "orders"));
		extractor.startExtractingDDL();
		assertEquals("", extractor.getDDL());
	}
}
