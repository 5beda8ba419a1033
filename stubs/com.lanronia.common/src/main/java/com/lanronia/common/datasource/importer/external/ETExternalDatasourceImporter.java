/* Stand-in for the maker's data source library (com.lanronia.common): an importer that reads its
 * data sources from the configuration locations of an outside source. */
package com.lanronia.common.datasource.importer.external;

import com.lanronia.common.datasource.importer.exceptions.DatasourceImportException;
import com.lanronia.common.datasource.importer.intf.IETDatasourceImporter;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.dbconnection.JdbcDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class ETExternalDatasourceImporter implements IETDatasourceImporter {

	private static final Logger LOG = Logger.getLogger(ETExternalDatasourceImporter.class);

	/** @return the places (files, entries) the source keeps its data sources in */
	protected abstract Set<String> getConfigurationLocations();

	/** @return the JDBC drivers the source declares, by name; null when it declares none */
	public abstract Map<String, JdbcDriver> getDrivers();

	/** @return the data sources kept at one configuration location */
	public abstract IETImportableDatasource[] parse(String path) throws DatasourceImportException;

	/** Reads every configuration location; one that cannot be read is logged and skipped. */
	public Collection<IETImportableDatasource> getDiscovered() {
		Collection<IETImportableDatasource> result = new ArrayList<IETImportableDatasource>();
		for (String location : getConfigurationLocations()) {
			try {
				result.addAll(Arrays.asList(parse(location)));
			} catch (DatasourceImportException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
		return result;
	}
}
