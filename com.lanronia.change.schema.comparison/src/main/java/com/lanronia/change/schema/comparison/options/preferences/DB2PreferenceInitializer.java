package com.lanronia.change.schema.comparison.options.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;

/**
 * This class initializes DB2 preferences
 */
public class DB2PreferenceInitializer extends SchemaPreferenceInitializer {
	/**
	 * This constructor initializes the default variables
	 */
	public DB2PreferenceInitializer() {
		// The plug-in ID string becomes the base name of every option preference key this
		// initializer writes.
		super(EnumServerType.DB2, DefaultServerVersion.getDefaultServerVersion(EnumServerType.DB2), "com.lanronia.change.schema.db2"); //$NON-NLS-1$
	}
}
