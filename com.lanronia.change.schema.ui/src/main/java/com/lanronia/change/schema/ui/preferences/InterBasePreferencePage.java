/*
 * Sets up the InterBase comparison options page from an InterBase server identifier at its default
 * version, and supplies its own preference constant.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

public class InterBasePreferencePage extends SchemaDBMSPreferencePage {
	public InterBasePreferencePage() {
		super(new ServerIdentifier(null,EnumServerType.INTERBASE,DefaultServerVersion.getDefaultServerVersion(EnumServerType.INTERBASE)));
	}
	@Override
	protected String getPreferenceConstant() {
		return "com.lanronia.change.schema.interbase"; //$NON-NLS-1$
	}

}
