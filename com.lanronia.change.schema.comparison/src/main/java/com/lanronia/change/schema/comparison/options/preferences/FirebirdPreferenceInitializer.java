package com.lanronia.change.schema.comparison.options.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;

/**
 * This class initializes Firebird preferences
 */
public class FirebirdPreferenceInitializer extends SchemaPreferenceInitializer {
	/**
	 * This constructor initializes default variables
	 */
	public FirebirdPreferenceInitializer() {
		// The plug-in ID string becomes the base name of every option preference key this
		// initializer writes.
		super(EnumServerType.FIREBIRD, DefaultServerVersion.getDefaultServerVersion(EnumServerType.FIREBIRD), "com.lanronia.change.schema.firebird"); //$NON-NLS-1$
	}
}
