package com.lanronia.change.schema.comparison.options.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;

/**
 * This class initializes Oracle preferences
 */
public class OraclePreferenceInitializer extends SchemaPreferenceInitializer {
	/**
	 * This constructor initializes default variables
	 */
	public OraclePreferenceInitializer() {
		// The plug-in ID string becomes the base name of every option preference key this
		// initializer writes.
		super(EnumServerType.ORACLE, DefaultServerVersion.getDefaultServerVersion(EnumServerType.ORACLE), "com.lanronia.change.schema.oracle"); //$NON-NLS-1$
	}

}
