/*
 * Sets up the Firebird comparison options page from a Firebird server identifier at its default
 * version, and supplies the page's own preference constant.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

public class FirebirdPreferencePage extends SchemaDBMSPreferencePage {

	public FirebirdPreferencePage() {
		super(new ServerIdentifier(null,EnumServerType.FIREBIRD,DefaultServerVersion.getDefaultServerVersion(EnumServerType.FIREBIRD)));
	}
	@Override
	protected String getPreferenceConstant() {
		return "com.lanronia.change.schema.firebird"; //$NON-NLS-1$
	}

}
