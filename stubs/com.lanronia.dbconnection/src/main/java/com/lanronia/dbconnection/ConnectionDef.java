/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the connection
 * settings of a ServerIdentifier as the JDBC connection uses them - the kind of server, driver
 * class, URL, login. */
package com.lanronia.dbconnection;

import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbconnection.utils.options.framework.OptionSetBase;

public class ConnectionDef {

	/** How an Oracle connection logs on: as a normal user, or with SYSDBA or SYSOPER rights. */
	public enum EnumLogonMode {
		NORMAL(0, "Normal"), SYSDBA(1, "SYSDBA"), SYSOPER(2, "SYSOPER"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		private final int type;
		private final String logonName;

		EnumLogonMode(int type, String logonName) {
			this.type = type;
			this.logonName = logonName;
		}

		public int getType() {
			return type;
		}

		public String getName() {
			return logonName;
		}

		/** @return the mode of that name (case ignored), NORMAL for null or an unknown name */
		public static EnumLogonMode get(String name) {
			for (EnumLogonMode mode : values()) {
				if (mode.logonName.equalsIgnoreCase(name)) {
					return mode;
				}
			}
			return NORMAL;
		}
	}

	private final ServerIdentifier identifier;

	public ConnectionDef(ServerIdentifier identifier) {
		this.identifier = identifier;
	}

	/** @return the kind of server the data source connects to */
	public EnumServerType getServerType() {
		return identifier.getServerType();
	}

	public String getDriverClassName() {
		return identifier.getJdbcDriverName();
	}

	/** @return the JDBC URL: the URL setting, or the one built from host, port and database */
	public String getDriverUrl() {
		return identifier.getDriverUrl();
	}

	/** @return 1 when the connection uses the operating system's login, 0 otherwise */
	public int getTrustedConnection() {
		return identifier.getTrustedConnection() ? 1 : 0;
	}

	/** @return the catalog (database) the connection opens by default, null when none is set */
	public String getDefaultCatalog() {
		return identifier.getCatalog();
	}

	/** @return the named server instance (SQL Server), null when none is set */
	public String getInstanceName() {
		return identifier.getInstanceName();
	}

	/**
	 * @param reload whether to read the options from the server again; this stand-in keeps none
	 * @return the options of the connection's session (as SQL Server's and Sybase's SET options);
	 *         this stand-in knows none, so the set holds no category
	 */
	public OptionSet getSessionOptions(boolean reload) {
		return new OptionSetBase("Session"); //$NON-NLS-1$
	}
}
