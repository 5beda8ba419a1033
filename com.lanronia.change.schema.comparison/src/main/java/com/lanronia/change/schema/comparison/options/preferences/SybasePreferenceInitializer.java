package com.lanronia.change.schema.comparison.options.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;

/**
 * This class initializes Sybase preferences
 */
public class SybasePreferenceInitializer extends SchemaPreferenceInitializer {
	/**
	 * This constructor initializes default variables
	 */
	public SybasePreferenceInitializer() {
		// The plug-in ID string becomes the base name of every option preference key this
		// initializer writes.
		super(EnumServerType.SYBASE, DefaultServerVersion.getDefaultServerVersion(EnumServerType.SYBASE), "com.lanronia.change.schema.sybase"); //$NON-NLS-1$
	}
}
