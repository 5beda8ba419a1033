/*
 * Sets up the SQL Server comparison options page: it passes the superclass a server identifier
 * with a null first argument, the SQL Server type and its default server version, and it supplies
 * the page's preference constant.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.schema.common.util.DefaultServerVersion;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * "Comparison Options" preference page for SQL Server
 */
public class SQLServerPreferencePage extends SchemaDBMSPreferencePage {
	/**
	 * Constructor
	 */
	public SQLServerPreferencePage() {
		super(new ServerIdentifier(null,EnumServerType.SQLSERVER,DefaultServerVersion.getDefaultServerVersion(EnumServerType.SQLSERVER)));
	}

	/**
	 * @see com.lanronia.change.common.ui.preferences.OptionsPreferencePage#getPreferenceConstant()
	 */
	@Override
	protected String getPreferenceConstant() {
		// Differs from the constants of the other server pages in this package.
		return "com.lanronia.change.schema.sqlserver"; //$NON-NLS-1$
	}
}
