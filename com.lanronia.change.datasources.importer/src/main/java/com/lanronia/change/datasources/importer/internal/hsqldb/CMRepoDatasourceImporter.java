/*
 * Offers the CM repository as the only configuration location. When parsing, it returns
 * datasources built from the repository's systems and connections, and only if the repository
 * could be started; otherwise it returns an empty array.
 */
package com.lanronia.change.datasources.importer.internal.hsqldb;

import com.lanronia.common.datasource.importer.exceptions.DatasourceImportException;
import com.lanronia.common.datasource.importer.external.ETExternalDatasourceImporter;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.dbconnection.JdbcDriver;
import com.lanronia.ems.persistence.PersistenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * JDBC data sources importer for the CM repository.
 */
public class CMRepoDatasourceImporter extends ETExternalDatasourceImporter {

	@Override
	protected Set<String> getConfigurationLocations() {
		// A sorted set holding the single location name "CMRepo", which is the only location this
		// importer reports.
		Set<String> result = new TreeSet<String>();
		String configurationName = "CMRepo";
		result.add(configurationName);
		return result;
	}

	@Override
	public Map<String, JdbcDriver> getDrivers() {
		return null;
	}

	@Override
	public IETImportableDatasource[] parse(String path)
			throws DatasourceImportException {
		List<IETImportableDatasource> datasources = new ArrayList<IETImportableDatasource>();
		// The repository must be started before CMRepoUtil queries it; when startRepository
		// returns false, no datasources are added.
		if (PersistenceManager.getInstance().startRepository()) {
			datasources.addAll(CMRepoUtil.getHsqldbImportableDatasources());
		}
		return datasources.toArray(new IETImportableDatasource[0]);
	}

}
