/* Stand-in for the maker's data source library (com.lanronia.common): a data source read from
 * exported definition files, offered for import in the folder it is defined in. Only data sources
 * marked to be copied are registered by ETRegisterMultipleURIsAction. */
package com.lanronia.common.datasource.importer.internal.xml;

import com.lanronia.common.datasource.importer.external.ETExternalImportableDatasource;

public class ETXMLImportableDatasource extends ETExternalImportableDatasource {

	private boolean toCopy;

	/** @return whether the data source is copied into the program's data sources on import */
	public boolean isToCopy() {
		return toCopy;
	}

	public void setToCopy(boolean toCopy) {
		this.toCopy = toCopy;
	}
}
