package com.lanronia.change.schema.ui;

import com.lanronia.change.common.jobs.index.DefaultIndexEntryCreatorImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage;
import com.lanronia.change.schema.emf.jobs.model.migration.SchemaMigrationPackage;

/**
 * Creates change index file entries, making sure the schema EMF packages
 * are initialized first.
 * 
 */
public class SchemaIndexEntryCreatorImpl extends DefaultIndexEntryCreatorImpl {
	
	@Override
	public void init(String extension) {
		// Accessing eINSTANCE forces the packages to be initialized and registered.
		SchemaArchivePackage archivePackage = SchemaArchivePackage.eINSTANCE;
		SchemaComparisonPackage schemaPackage = SchemaComparisonPackage.eINSTANCE;	
		SchemaMigrationPackage migrationPackage = SchemaMigrationPackage.eINSTANCE;	
		// Order matters: the schema packages are registered before super.init runs. The locals
		// exist only to force that access.
		super.init(extension);
	}
	

}
