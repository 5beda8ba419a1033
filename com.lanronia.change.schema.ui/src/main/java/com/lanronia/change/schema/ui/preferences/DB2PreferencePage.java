/*
 * Sets up the DB2 comparison options page: it passes the superclass a server identifier with a
 * null first argument, the DB2 type and DB2's default server version, and it supplies the page's
 * preference constant.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * "Comparison Options" preference page for DB2
 */
public class DB2PreferencePage extends SchemaDBMSPreferencePage {
	/**
	 * Constructor
	 */
	public DB2PreferencePage() {
		super(new ServerIdentifier(null,EnumServerType.DB2,DefaultServerVersion.getDefaultServerVersion(EnumServerType.DB2)));
	}

	/**
	 * @see com.lanronia.change.common.ui.preferences.OptionsPreferencePage#getPreferenceConstant()
	 */
	@Override
	protected String getPreferenceConstant() {
		// Each server page returns its own constant; this one differs from the Oracle, SQL Server,
		// InterBase and Firebird values.
		return "com.lanronia.change.schema.db2"; //$NON-NLS-1$
	}
}
