/*
 * Sets up the Oracle comparison options page: it passes the superclass a server identifier with a
 * null first argument, the Oracle type and Oracle's default server version, and it supplies the
 * page's preference constant.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * "Comparison Options" preference page for Oracle
 */
public class OraclePreferencePage extends SchemaDBMSPreferencePage {
	/**
	 * Constructor
	 */
	public OraclePreferencePage() {
		super(new ServerIdentifier(null,EnumServerType.ORACLE,DefaultServerVersion.getDefaultServerVersion(EnumServerType.ORACLE)));
	}

	/**
	 * @see com.lanronia.change.common.ui.preferences.OptionsPreferencePage#getPreferenceConstant()
	 */
	@Override
	protected String getPreferenceConstant() {
		// Differs from the constants of the other server pages in this package.
		return "com.lanronia.change.schema.oracle"; //$NON-NLS-1$
	}
}
