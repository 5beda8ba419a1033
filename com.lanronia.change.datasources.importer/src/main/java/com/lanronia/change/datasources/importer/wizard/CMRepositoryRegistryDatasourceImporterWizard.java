/*
 * Adapts the repository data-source import wizard to the registry source by overriding its factory
 * methods, so the wizard gets a registry importer, a registry selection page and its own window
 * title.
 */
package com.lanronia.change.datasources.importer.wizard;

import com.lanronia.change.datasources.importer.internal.hsqldb.CMRepoRegistryDatasourceImporter;
import com.lanronia.common.datasource.importer.intf.IETDatasourceImporter;
import com.lanronia.common.datasource.importer.ui.contrib.base.DatasourceSelectionPage;

public class CMRepositoryRegistryDatasourceImporterWizard
	extends CMRepositoryDatasourcesImporterWizard {


	public CMRepositoryRegistryDatasourceImporterWizard() {
		super();
		// The title is set after super() returns, so it takes precedence over any title set during
		// the parent constructor.
		setWindowTitle ( Messages.CMRepositoryRegistryDatasourceImporterWizard_ImportDataSources );

	}

	@Override
	protected IETDatasourceImporter createDatasourceImporter() {
		// A new importer object is created on every call.
		return new CMRepoRegistryDatasourceImporter();
	}
	
	@Override
	protected DatasourceSelectionPage createDatasourceSelectionPage () {
		return new CMRepoRegistryDatasourceSelectionPage (
			Messages.CMRepositoryRegistryDatasourceImporterWizard_CMRepoRegImport, 
			Messages.CMRepositoryRegistryDatasourceImporterWizard_CMRepoRegImport, null);
	}

	
}
