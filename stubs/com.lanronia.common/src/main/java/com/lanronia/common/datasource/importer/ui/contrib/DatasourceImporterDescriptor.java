/* Stand-in for the maker's data source library (com.lanronia.common): describes one data source
 * importer: its id and the wizard it opens. */
package com.lanronia.common.datasource.importer.ui.contrib;

import org.apache.log4j.Logger;

public class DatasourceImporterDescriptor {

	private static final Logger LOG = Logger.getLogger(DatasourceImporterDescriptor.class);

	private final Class<? extends DatasourceImporterWizard> wizardClass;

	public DatasourceImporterDescriptor(Class<? extends DatasourceImporterWizard> wizardClass) {
		this.wizardClass = wizardClass;
	}

	/** @return a new wizard of the importer, or null when it cannot be created */
	public DatasourceImporterWizard createWizard() {
		try {
			return wizardClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			LOG.error(e.getLocalizedMessage(), e);
			return null;
		}
	}
}
