/* Stand-in for the maker's data source library (com.lanronia.common): the registry of data source
 * importers, by id. The maker's importers (the Windows registry importer among them) are not part of
 * this program and these machines have no Windows registry, so none is registered: every lookup
 * finds nothing, and the callers offer no such import. */
package com.lanronia.common.datasource.importer.ui.contrib;

import java.util.Collections;
import java.util.Map;

public final class DatasourceImporterManager {

	public static final DatasourceImporterManager INSTANCE = new DatasourceImporterManager();

	private final Map<String, DatasourceImporterDescriptor> descriptors = Collections.emptyMap();

	private DatasourceImporterManager() {
	}

	/** @return the importer registered under that id, or null */
	public DatasourceImporterDescriptor getDataSourceImporterDescriptor(String id) {
		return descriptors.get(id);
	}
}
