/*
 * Holds the migration job UI labels: when the class initializes, NLS fills each public static
 * String field from the bundle entry whose key matches the field name.
 */
package com.lanronia.change.schema.jobs.migration;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.migration.messages"; //$NON-NLS-1$

	public static String SchemaMigrationJobPopulator_MigrationJobLabel;
	public static String SchemaMigrationJobPopulator_SchemaJobLabel;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
