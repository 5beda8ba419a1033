/*
 * String keys for purging archive versions. Each constant's value equals its own name, and the
 * private constructor blocks instantiation.
 */
package com.lanronia.change.schema.archive;

public final class SchemaArchiveConstants{
	
	private SchemaArchiveConstants(){}
	
	public static final String SCHEMA_ARCHIVE_PURGE_VERSIONS = "SCHEMA_ARCHIVE_PURGE_VERSIONS"; //$NON-NLS-1$
	
	public static final String SCHEMA_ARCHIVE_PURGE_VERSIONS_ID = "SCHEMA_ARCHIVE_PURGE_VERSIONS_ID"; //$NON-NLS-1$

}
