/*
 * Extends the repository importer so that parsing also collects datasources listed in the Windows
 * Registry. Registry entries come first, followed by repository entries, and the combined array
 * passes through the shared ETDatasourceImporterUtil filter before it is returned.
 */
package com.lanronia.change.datasources.importer.internal.hsqldb;

import com.lanronia.common.datasource.importer.exceptions.DatasourceImportException;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.utils.ETDatasourceImporterUtil;
import com.lanronia.ems.persistence.PersistenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * JDBC data sources importer that also reads the Windows Registry.
 */
public class CMRepoRegistryDatasourceImporter extends CMRepoDatasourceImporter {

	@Override
	public IETImportableDatasource[] parse(String path)
			throws DatasourceImportException {
		List<IETImportableDatasource> datasources = new ArrayList<IETImportableDatasource>();
		// Registry entries are gathered even when the repository cannot be started, so this
		// importer can still return results in that case.
		datasources.addAll(CMRepoUtil.getWin32RegistryImportableDatasources());
		if (PersistenceManager.getInstance().startRepository()) {
			datasources.addAll(CMRepoUtil.getHsqldbImportableDatasources());
		}
		return ETDatasourceImporterUtil.filterDatasources(datasources.toArray(new IETImportableDatasource[0]));
	}

}
