/* Stand-in for the maker's data source library (com.lanronia.common): reads importable data
 * sources from a source (a file, a registry, a repository). */
package com.lanronia.common.datasource.importer.intf;

import java.util.Collection;

public interface IETDatasourceImporter {

	/** @return the importable data sources the source holds */
	Collection<IETImportableDatasource> getDiscovered();
}
