/*
 * Exercises two selection pages against the records in the workspace. CMDatasourceSelectionPage
 * builds a tree of FilteredDatasourceFolder objects from the org units, with unassigned systems in
 * the root folder. CMRepoRegistryDatasourceSelectionPage checks the wizard's current selection for
 * duplicate names. The per-test setup makes sure the workspace and a display exist, and skips the
 * tests where there is no display.
 */
package com.lanronia.change.datasources.importer.wizard;

import static com.lanronia.change.datasources.importer.TestWorkspace.connection;
import static com.lanronia.change.datasources.importer.TestWorkspace.orgUnit;
import static com.lanronia.change.datasources.importer.TestWorkspace.system;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.datasources.importer.TestWorkspace;
import com.lanronia.common.datasource.importer.external.ETExternalImportableDatasource;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.ui.contrib.base.FilteredDatasourceFolder;
import com.lanronia.ems.core.intf.bean.OrgUnit;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * The selection pages' tree of folders and their check of the selected names.
 */
public class DatasourceSelectionPageTest {

	/**
	 * Runs before each test. init triggers the one-time workspace setup and display() skips the
	 * test on a headless machine.
	 */
	@Before
	public void display() {
		TestWorkspace.init();
		TestWorkspace.display();
	}

	@Test
	public void datasourcesAreShownInTheirOrgUnitFolders() throws Exception {
		// tokyo and Osaka are added to asia's child list by orgUnit, so the tree below can nest
		// them.
		OrgUnit asia = orgUnit(3, "Asia", null);
		OrgUnit tokyo = orgUnit(4, "tokyo", asia);
		OrgUnit osaka = orgUnit(5, "Osaka", asia);
		// child units come before their parent
		TestWorkspace.writeRepository(tokyo, osaka, asia,
				system(30, "sales_jp", 4, "h1", null, tokyo), connection(30),
				system(31, "ops", 4, "h2", null), connection(31));
		CMDatasourceSelectionPage page = new CMDatasourceSelectionPage("page", "title", null);
		page.setWizard(new CMRepositoryDatasourcesImporterWizard());

		// The first folder is the root. ops has no org unit, so it is listed directly there.
		FilteredDatasourceFolder root = page.getFilteredDataSourceFolders().iterator().next();
		assertEquals("[ops]", names(root.getDatasources()));
		FilteredDatasourceFolder asiaFolder = root.getSubFolders().get(0);
		assertEquals("Asia", asiaFolder.getText());
		assertEquals(2, asiaFolder.getSubFolders().size());
		// The loop does not assume an order of the two unit folders. Osaka has no systems but
		// still appears, with an empty list.
		for (FilteredDatasourceFolder unit : asiaFolder.getSubFolders()) {
			assertEquals(asiaFolder, unit.getParent());
			assertEquals(unit.getText().equals("tokyo") ? "[sales_jp]" : "[]", names(unit.getDatasources()));
		}
	}

	@Test
	public void selectedDatasourcesMustHaveDistinctNames() {
		CMRepoRegistryDatasourceSelectionPage page = new CMRepoRegistryDatasourceSelectionPage();
		CMRepositoryRegistryDatasourceImporterWizard wizard = new CMRepositoryRegistryDatasourceImporterWizard();
		page.setWizard(wizard);
		ETExternalImportableDatasource first = datasource("db");
		ETExternalImportableDatasource second = datasource("db");
		// Both selected data sources have the name "db", which the page must reject.
		wizard.setSelectedImportableDatasources(Arrays.<IETImportableDatasource>asList(first, second));

		// The page re-checks its state only when updatePageCompletion is called, so it is called
		// after each change to the selection.
		page.updatePageCompletion();
		assertFalse(page.isPageComplete());
		assertEquals(Messages.CMRepoRegistryDatasourceSelectionPage_duplicateError, page.getErrorMessage());

		// The wizard holds the same object, so renaming it here changes the selection the page
		// checks, and the duplicate error clears.
		second.setName("db2");
		page.updatePageCompletion();
		assertTrue(page.isPageComplete());
		assertNull(page.getErrorMessage());
	}

	private static ETExternalImportableDatasource datasource(String name) {
		ETExternalImportableDatasource datasource = new ETExternalImportableDatasource();
		datasource.setName(name);
		return datasource;
	}

	/**
	 * Joins names with ", " in the list's order, for example "[a, b]", and an empty list gives
	 * "[]".
	 */
	private static String names(java.util.List<IETImportableDatasource> datasources) {
		StringBuilder names = new StringBuilder();
		for (IETImportableDatasource datasource : datasources) {
			names.append(names.length() == 0 ? "" : ", ").append(datasource.getName());
		}
		return "[" + names + "]";
	}
}
