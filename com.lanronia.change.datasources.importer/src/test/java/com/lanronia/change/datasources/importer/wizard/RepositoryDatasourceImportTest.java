/*
 * Writes a repository of two org units and five systems once, then imports with
 * CMRepositoryDatasourcesImporterWizard and checks the explorer's servers, options and folders.
 * The first test imports crm and billing and reads the saved file back. The second imports reports
 * and audit in two separate wizard runs and reads the live explorer, so a later import must find
 * the folders an earlier one created. select picks offered data sources by name, and names sorts
 * them for a stable comparison.
 */
package com.lanronia.change.datasources.importer.wizard;

import static com.lanronia.change.datasources.importer.TestWorkspace.connection;
import static com.lanronia.change.datasources.importer.TestWorkspace.folderPath;
import static com.lanronia.change.datasources.importer.TestWorkspace.orgUnit;
import static com.lanronia.change.datasources.importer.TestWorkspace.system;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.datasources.importer.TestWorkspace;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.ems.core.intf.bean.OrgUnit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Importing the repository's data sources with the repository wizard.
 */
public class RepositoryDatasourceImportTest {

	@BeforeClass
	public static void repository() throws Exception {
		TestWorkspace.init();
		TestWorkspace.display();
		// Sales is a child of Europe, so a system in Sales is expected under the folder path
		// Europe/Sales.
		OrgUnit europe = orgUnit(1, "Europe", null);
		OrgUnit sales = orgUnit(2, "Sales", europe);
		TestWorkspace.writeRepository(europe, sales,
				system(10, "crm", 4, "dbhost1", 1433, sales), connection(10, -3, "sa", -11, "crm_db"),
				system(11, "billing", 99, "dbhost2", null), connection(11),
				system(12, "orphan", 10, "dbhost3", null),
				system(13, "reports", 10, "dbhost4", null, sales), connection(13),
				system(14, "audit", 10, "dbhost5", null, sales), connection(14));
	}

	@Test
	public void importsRepositoryDatasourcesIntoTheirOrgUnitFolders() {
		CMRepositoryDatasourcesImporterWizard wizard = new CMRepositoryDatasourcesImporterWizard();
		Collection<IETImportableDatasource> found = wizard.getImportableDatasources();
		// a system without a connection is not importable
		assertEquals("[audit, billing, crm, reports]", names(found).toString());
		wizard.setSelectedImportableDatasources(select(found, "crm", "billing"));
		// performFinish returns true once the selected data sources have been imported.
		assertTrue(wizard.performFinish());

		// A new manager reads the saved file, so these checks cover what was written, not just
		// what is in memory.
		ServerManager explorer = TestWorkspace.rereadExplorer();
		ServerIdentifier crm = explorer.getServer("crm");
		assertEquals(EnumServerType.SQLSERVER, crm.getServerType());
		assertEquals("Europe/Sales", folderPath(explorer, crm));
		assertEquals("sa", crm.getServerOptionList().getServerOption("DefaultUserId").getValue());
		assertEquals("crm_db", crm.getServerOptionList().getServerOption("DefaultDatabase").getValue());
		// The system's device name and its port, given as the Integer 1433, come back as text
		// options.
		assertEquals("dbhost1", crm.getServerOptionList().getServerOption("DBMSComputerName").getValue());
		assertEquals("1433", crm.getServerOptionList().getServerOption("DBMSComputerPort").getValue());
		assertEquals("com.microsoft.sqlserver.jdbc.SQLServerDriver",
				crm.getServerOptionList().getServerOption("JDBCDriverClass").getValue());
		// unknown software: a generic JDBC server without a known driver, in the root folder
		ServerIdentifier billing = explorer.getServer("billing");
		assertEquals(EnumServerType.JDBC, billing.getServerType());
		assertEquals("", folderPath(explorer, billing));
		assertNull(billing.getServerOptionList().getServerOption("JDBCDriverClass"));
	}

	@Test
	public void laterImportsReuseTheOrgUnitFolders() {
		for (String name : new String[] { "reports", "audit" }) {
			// A new wizard is used for each name, so the two runs share only the explorer and the
			// workspace.
			CMRepositoryDatasourcesImporterWizard wizard = new CMRepositoryDatasourcesImporterWizard();
			wizard.setSelectedImportableDatasources(select(wizard.getImportableDatasources(), name));
			wizard.performFinish();
		}
		ServerManager explorer = ETExplorerManager.getInstance().getServerManager();
		// the second import finds the folders the first created instead of falling back to the root
		assertEquals("Europe/Sales", folderPath(explorer, explorer.getServer("reports")));
		assertEquals("Europe/Sales", folderPath(explorer, explorer.getServer("audit")));
	}

	/**
	 * A TreeSet sorts the names and drops duplicates, so the result does not depend on the
	 * wizard's order. Example: found in the order crm, audit gives "[audit, crm]".
	 */
	private static TreeSet<String> names(Collection<IETImportableDatasource> datasources) {
		TreeSet<String> names = new TreeSet<String>();
		for (IETImportableDatasource datasource : datasources) {
			names.add(datasource.getName());
		}
		return names;
	}

	/**
	 * Keeps the order of datasources, not of names. A name that matches nothing is ignored, and
	 * every data source with a matching name is added. Example: select(found, "crm", "billing")
	 * returns them in the order found holds them.
	 */
	static List<IETImportableDatasource> select(Collection<IETImportableDatasource> datasources, String... names) {
		List<IETImportableDatasource> selected = new ArrayList<IETImportableDatasource>();
		for (IETImportableDatasource datasource : datasources) {
			for (String name : names) {
				if (name.equals(datasource.getName())) {
					selected.add(datasource);
				}
			}
		}
		return selected;
	}
}
