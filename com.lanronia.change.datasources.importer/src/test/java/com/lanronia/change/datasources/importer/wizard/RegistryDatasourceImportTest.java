/*
 * Runs CMRepositoryRegistryDatasourceImporterWizard from offer to finish. The class setup writes
 * two repository systems once, and both tests share that setup and the explorer's state. One test
 * checks which data sources are offered and what is saved. The other checks that a data source
 * taken from a Win32ServerManager keeps its folder path in the explorer.
 */
package com.lanronia.change.datasources.importer.wizard;

import static com.lanronia.change.datasources.importer.TestWorkspace.connection;
import static com.lanronia.change.datasources.importer.TestWorkspace.folderPath;
import static com.lanronia.change.datasources.importer.TestWorkspace.system;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lanronia.change.datasources.importer.TestWorkspace;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.importer.internal.ETInternalImportableDatasource;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbconnection.manager.framework.win32.Win32ServerManager;

import java.util.Collection;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Importing with the repository and registry wizard.
 */
public class RegistryDatasourceImportTest {

	@BeforeClass
	public static void repository() throws Exception {
		TestWorkspace.init();
		TestWorkspace.display();
		TestWorkspace.writeRepository(system(20, "hr", 4, "dbhost6", null), connection(20),
				system(21, "payroll", 11, "dbhost7", 5000), connection(21));
	}

	@Test
	public void importsTheDatasourcesNotRegisteredYet() throws Exception {
		ServerManager explorer = ETExplorerManager.getInstance().getServerManager();
		// Registering "hr" under the id hr-1 before the wizard runs leaves payroll as the only
		// data source offered.
		explorer.addServer(new ServerIdentifier("hr-1", "hr", EnumServerType.SQLSERVER, new ServerOptionList()), null);

		CMRepositoryRegistryDatasourceImporterWizard wizard = new CMRepositoryRegistryDatasourceImporterWizard();
		Collection<IETImportableDatasource> found = wizard.getImportableDatasources();
		// this machine's registry holds none; "hr" is registered already
		assertEquals(1, found.size());
		wizard.setSelectedImportableDatasources(found);
		wizard.performFinish();

		// Reading the saved file back shows that payroll was persisted, with software id 11 giving
		// its server type.
		ServerIdentifier payroll = TestWorkspace.rereadExplorer().getServer("payroll");
		assertEquals(EnumServerType.SYBASE, payroll.getServerType());
		// hr still has the id given above, so the import left the existing entry as it was.
		assertEquals("hr-1", explorer.getServer("hr").getUniqueIdentifier());
	}

	@Test
	public void registryDatasourcesKeepTheirRegistryFolders() throws Exception {
		// The registry manager and its Finance, then Ledger folders are built in memory for this
		// test alone.
		Win32ServerManager registry = new Win32ServerManager();
		ServerFolder finance = registry.createServerFolder(registry.getRootFolder(), "Finance");
		ServerIdentifier ledger = new ServerIdentifier("r-1", "ledger", EnumServerType.ORACLE, new ServerOptionList());
		registry.addServer(ledger, registry.createServerFolder(finance, "Ledger"));

		CMRepositoryRegistryDatasourceImporterWizard wizard = new CMRepositoryRegistryDatasourceImporterWizard();
		// ETInternalImportableDatasource wraps both the source manager and the server, so the
		// wizard can find the server's folder there.
		wizard.setSelectedImportableDatasources(Collections.<IETImportableDatasource>singletonList(
				new ETInternalImportableDatasource(registry, ledger)));
		wizard.performFinish();

		ServerManager explorer = ETExplorerManager.getInstance().getServerManager();
		ServerIdentifier imported = explorer.getServer("ledger");
		assertNotNull(imported);
		// The explorer rebuilds the same folder nesting, found through folderPath from the
		// imported server.
		assertEquals("Finance/Ledger", folderPath(explorer, imported));
		assertEquals(EnumServerType.ORACLE, imported.getServerType());
	}
}
