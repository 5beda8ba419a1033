/*
 * Checks four things in Utils. It checks fully qualified names for top-level and child objects and
 * for an identifier with server properties. It checks deletion of cache files and of the folders
 * they leave empty. It also covers the InterBase/Firebird check and the lookup of an unknown data
 * source. Cache files live under the JUnit rule's temporary folder.
 */
package com.lanronia.change.schema.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.schema.common.TestObjects;
import com.lanronia.change.schema.common.TestServers;
import com.lanronia.common.cache.manager.CommonCacheManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void objectsAreNamedThroughTheirSchemaOrTheirParent() {
		ObjectIdentifier table = TestObjects.object(EnumObjectType.TABLE, "crm", "sales", "orders").getObjectIdentifier();
		ObjectIdentifier column = TestObjects.object(EnumObjectType.COLUMN, "crm", "sales", "total").getObjectIdentifier();
		// With a parent set, Utils does not request the column's own schema, so catalog and schema
		// come through the table.
		column.setParent(table);
		ServerIdentifier sqlServer = new ServerIdentifier("u1", "crm", EnumServerType.SQLSERVER, new ServerOptionList());

		// SQL Server names are bracketed and carry catalog, schema and name.
		assertEquals("[crm].[sales].[orders]", Utils.getObjectName(sqlServer, table));
		assertEquals("[crm].[sales].[orders].[total]", Utils.getObjectName(sqlServer, column));

		// a connected data source is named without its server properties, and keeps them
		ServerIdentifier connected = TestServers.postgres();
		// Connecting gives the identifier server properties, which sends getObjectName down its
		// copying branch.
		connected.connect();
		// This data source is of JDBC type, so the name comes back unquoted and dot-separated.
		assertEquals("crm.sales.orders", Utils.getObjectName(connected, table));
		assertTrue(connected.getServerProperties() != null);
	}

	@Test
	public void deletingTheCacheFilesRemovesTheEmptiedCacheDirectoryAndItsParent() throws Exception {
		File store = new File(folder.getRoot(), "job/cache");
		store.mkdirs();
		// One file for the cache and one for its index, both in job/cache.
		new File(store, "results.data").createNewFile();
		new File(store, "results.index").createNewFile();

		// Passes the directory path, the cache name results and the index name results.index.
		Utils.deleteCacheFiles(store.getPath(), "results", "results.index");

		// With both files gone, cache is empty and removed; its parent job then empties and is
		// removed too.
		assertFalse(store.getParentFile().exists());
		// The cache named results is expected to be closed after deletion.
		assertFalse(CommonCacheManager.isOpen(store.getPath(), "results"));
	}

	@Test
	public void onlyInterBaseAndFirebirdDataSourcesAreInterBaseFirebird() {
		assertTrue(Utils.isInterBaseFirebird(new ServerIdentifier("u", "fb", EnumServerType.FIREBIRD, new ServerOptionList())));
		assertFalse(Utils.isInterBaseFirebird(new ServerIdentifier("u", "ora", EnumServerType.ORACLE, new ServerOptionList())));
		// The cast picks the ServerIdentifier overload, since a bare null would be ambiguous with
		// the String one.
		assertFalse(Utils.isInterBaseFirebird((ServerIdentifier) null));
		// An unknown id gives null, which the String overload of isInterBaseFirebird turns into
		// false.
		assertNull(Utils.getServerIdentifier("no such data source"));
	}
}
