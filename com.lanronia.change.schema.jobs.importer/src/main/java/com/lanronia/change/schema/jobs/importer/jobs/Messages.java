/*
 * Holds the localized strings for the schema job importer as public static fields, which the
 * static block fills through NLS.initializeMessages when the class is first loaded, each from the
 * bundle entry whose key matches the field name.
 */
package com.lanronia.change.schema.jobs.importer.jobs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.importer.jobs.messages"; //$NON-NLS-1$
	public static String AbstractSchemaJobImporter_ConfigParametersLabel;
	/**
	 * Bound with the data source unique id when setSource or addTarget cannot resolve a job item.
	 */
	public static String AbstractSchemaJobImporter_Couldntfinddatasource;
	public static String AbstractSchemaJobImporter_NoDatasourceForIdMessage;
	public static String AbstractSchemaJobImporter_NodeGroupsLabel;
	public static String AbstractSchemaJobImporter_NoServerTypeMessage;
	public static String AbstractSchemaJobImporter_OutlinesLabel;
	public static String AbstractSchemaJobImporter_StructuredTypesLabel;
	public static String AbstractSchemaJobImporter_UserDefinedTypesLabel;
	public static String AbstractSchemaJobImporter_UsersLabel;
	public static String SchemaJobImporterFactory_NoJobTypeExceptionLabel;
	public static String SchemaJobImporterUtils_IndexReadFailureMessage;
	public static String SchemaJobImporterUtils_MissingArchiveJobMessage;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
