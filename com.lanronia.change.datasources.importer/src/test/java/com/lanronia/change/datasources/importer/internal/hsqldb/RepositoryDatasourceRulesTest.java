/*
 * Checks, without any wizard, how CMRepositoryImportableDatasource turns a system bean and its
 * connection into a server type and server options. It also checks that both importers and
 * CMRepoUtil return empty results once the repository file is gone. Each test calls
 * TestWorkspace.init first, so the workspace and registry are in place.
 */
package com.lanronia.change.datasources.importer.internal.hsqldb;

import static com.lanronia.change.datasources.importer.TestWorkspace.connection;
import static com.lanronia.change.datasources.importer.TestWorkspace.system;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.datasources.importer.TestWorkspace;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.ems.persistence.PersistenceManager;

import org.junit.Test;

/**
 * How a repository system and its connection become an importable data source.
 */
public class RepositoryDatasourceRulesTest {

	@Test
	public void softwareIdsChooseTheServerType() {
		TestWorkspace.init();
		// The datasource helper changes only the software id, so these differing types come from
		// that id alone: 47 and 48 give the same type, 10 and 7 give others.
		assertEquals(EnumServerType.OS390, datasource(47).getServerType());
		assertEquals(EnumServerType.OS390, datasource(48).getServerType());
		assertEquals(EnumServerType.ORACLE, datasource(10).getServerType());
		assertEquals(EnumServerType.JDBC, datasource(7).getServerType());
		assertEquals("JDBC", datasource(7).getServerOptionList().getServerOption("DBMSType").getValue());
	}

	@Test
	public void connectionPropertiesBecomeSettings() {
		TestWorkspace.init();
		CMRepositoryImportableDatasource db2 = new CMRepositoryImportableDatasource(
				system(40, "warehouse", 12, "mainframe", null),
				connection(40, -14, "alias", -12, "TRUE", -13, "yes", -8, null));
		ServerOptionList options = db2.getServerOptionList();
		assertEquals("warehouse", db2.getName());
		// for DB2 the device name replaces the alias the connection gives
		assertEquals("mainframe", options.getServerOption("ServerAlias").getValue());
		assertEquals(Boolean.TRUE, options.getServerOption("IsServiceName").getValue());
		assertEquals(0, options.getServerOption("TrustedConnection").getValue());
		assertEquals("null", options.getServerOption("Default Schema").getValue());
		// The system was built with a null port, and the port option comes out as an empty string,
		// not null.
		assertEquals("", options.getServerOption("DBMSComputerPort").getValue());
	}

	@Test
	public void withoutARepositoryNothingIsImportable() throws Exception {
		TestWorkspace.init();
		// Deleting the repository file leaves no records to parse. Both importers return empty
		// arrays instead of failing.
		PersistenceManager.getInstance().getRepositoryFile().delete();
		assertEquals(0, new CMRepoDatasourceImporter().parse("CMRepo").length);
		assertEquals(0, new CMRepoRegistryDatasourceImporter().parse("CMRepo").length);
		assertTrue(CMRepoUtil.getCM4RepoOrgUnits().isEmpty());
	}

	private static CMRepositoryImportableDatasource datasource(int softwareId) {
		// Every built system shares id 41, host and port 1, and its connection has no properties.
		return new CMRepositoryImportableDatasource(system(41, "s" + softwareId, softwareId, "host", 1), connection(41));
	}
}
