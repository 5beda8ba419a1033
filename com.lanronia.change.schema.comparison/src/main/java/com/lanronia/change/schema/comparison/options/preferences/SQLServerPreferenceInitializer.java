package com.lanronia.change.schema.comparison.options.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;

/**
 * This class initializes SQL Server preferences
 */
public class SQLServerPreferenceInitializer extends SchemaPreferenceInitializer {
	/**
	 * This constructor initializes default variables
	 */
	public SQLServerPreferenceInitializer() {
		// The plug-in ID string becomes the base name of every option preference key this
		// initializer writes.
		super(EnumServerType.SQLSERVER, DefaultServerVersion.getDefaultServerVersion(EnumServerType.SQLSERVER), "com.lanronia.change.schema.sqlserver"); //$NON-NLS-1$
	}
}
