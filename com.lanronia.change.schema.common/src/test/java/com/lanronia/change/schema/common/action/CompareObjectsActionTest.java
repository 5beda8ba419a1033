/*
 * Runs CompareObjectsAction against a scratch schema on the local PostgreSQL server. It checks the
 * alter type and synchronisation DDL for four cases: only the source exists, only the target
 * exists, both exist, or the object is a permission. Each test gets its own schema name, created
 * with one table before the test and dropped with cascade after it.
 */
package com.lanronia.change.schema.common.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.schema.common.TestObjects;
import com.lanronia.change.schema.common.TestServers;
import com.lanronia.change.schema.common.TestPlugin;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectRoot;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CompareObjectsActionTest {

	/**
	 * Expected scripts end with the platform line separator, while the lines inside the generated
	 * table DDL are joined with \n.
	 */
	private static final String NL = System.getProperty("line.separator");

	private final ServerIdentifier server = TestServers.postgres();
	/**
	 * A fresh name for each test instance, so runs sharing the server do not collide.
	 */
	private final String schema = TestServers.scratchName();

	@BeforeClass
	public static void startPlugin() throws Exception {
		TestPlugin.start();
	}

	@Before
	public void createObjects() throws Exception {
		TestServers.execute(server, "CREATE SCHEMA " + schema, "CREATE TABLE " + schema + ".items (id int)");
	}

	@After
	public void dropObjects() throws Exception {
		TestServers.execute(server, "DROP SCHEMA " + schema + " CASCADE");
	}

	@Test
	public void scriptsWhatMakesTheTargetObjectLikeTheSourceObject() {
		ObjectRoot items = TestObjects.object(EnumObjectType.TABLE, null, schema, "items");

		// Source present and target null: the expected script creates the table, with int given
		// back as int4.
		CompareObjectsAction create = new CompareObjectsAction(items, null, server);
		create.run();
		assertEquals(AlterType.CREATE, create.getAlterType());
		assertEquals("CREATE TABLE " + schema + ".items (\n  id int4\n);" + NL, create.getSyncDDL());

		// Source null and target present: the expected script drops the table.
		CompareObjectsAction drop = new CompareObjectsAction(null, items, server);
		drop.run();
		assertEquals(AlterType.DROP, drop.getAlterType());
		assertEquals("DROP TABLE " + schema + ".items;" + NL, drop.getSyncDDL());

		// The target carries a catalog where the source has none, yet the two are expected to
		// compare as equal with an empty script.
		CompareObjectsAction same = new CompareObjectsAction(items, TestObjects.object(EnumObjectType.TABLE, "backend", schema, "items"), server);
		same.run();
		assertEquals(AlterType.NONE, same.getAlterType());
		assertEquals("", same.getSyncDDL());
	}

	@Test
	public void permissionsAreNeverCompared() {
		CompareObjectsAction action = new CompareObjectsAction(TestObjects.object(EnumObjectType.PERMISSION, null, schema, "grant"),
				null, server);
		action.run();
		// For a permission, run is expected to leave the alter type null rather than NONE.
		assertNull(action.getAlterType());
		assertEquals("", action.getSyncDDL());
	}
}
