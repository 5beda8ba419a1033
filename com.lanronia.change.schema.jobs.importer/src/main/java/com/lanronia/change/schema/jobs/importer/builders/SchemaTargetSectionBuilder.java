/*
 * Builds one target item from the system name, catalog, archive name and version parsed by the
 * base class; the section ends at the targetItems end tag, and unlike the source, the platform is
 * not passed on.
 */
package com.lanronia.change.schema.jobs.importer.builders;

import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter;

public class SchemaTargetSectionBuilder extends AbstractJobItemSectionBuilder {
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void processText(String text) {
		// not used
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isComplete(String name) {
		return name.equals("targetItems"); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void build(final ISchemaJobImporter importer, final CMImportListener listener) {
		importer.addTarget(name, catalog, archiveName, archiveVersion, listener);
	}

}
