/*
 * Builds the source item: the section ends at the sourceItem end tag, and build passes the system
 * name, catalog, archive name and version parsed by the base class to the importer, then the
 * platform as server type.
 */
package com.lanronia.change.schema.jobs.importer.builders;

import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter;

public class SchemaSourceSectionBuilder extends AbstractJobItemSectionBuilder {
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isComplete(String name) {
		return name.equals("sourceItem"); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void build(final ISchemaJobImporter importer, final CMImportListener listener) {
		importer.setSource(name, catalog, archiveName, archiveVersion, listener);
		importer.setServerType(platform);
	}

}
