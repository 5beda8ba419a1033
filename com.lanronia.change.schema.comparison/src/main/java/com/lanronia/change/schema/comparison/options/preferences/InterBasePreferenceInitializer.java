package com.lanronia.change.schema.comparison.options.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;

/**
 * This class initializes InterBase preferences
 */
public class InterBasePreferenceInitializer extends SchemaPreferenceInitializer {
	/**
	 * This constructor initializes default variables
	 */
	public InterBasePreferenceInitializer() {
		// The plug-in ID string becomes the base name of every option preference key written for
		// this server type.
		super(EnumServerType.INTERBASE, DefaultServerVersion.getDefaultServerVersion(EnumServerType.INTERBASE), "com.lanronia.change.schema.interbase"); //$NON-NLS-1$
	}

}
