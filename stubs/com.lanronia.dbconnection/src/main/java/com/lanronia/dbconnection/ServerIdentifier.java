/* Stand-in for the maker's connection library (com.lanronia.dbconnection): one registered data
 * source - its unique id, name, server type and settings. The connection settings (host, port,
 * database, user...) are options of its setting list, by the names below. */
package com.lanronia.dbconnection;

import com.lanronia.dbconnection.manager.ServerOption;
import com.lanronia.dbconnection.manager.ServerOptionList;

public class ServerIdentifier {

	private final String uniqueIdentifier;
	private String name;
	private final EnumServerType serverType;
	private final ServerOptionList serverOptionList;
	private ServerVersion serverVersion;

	/** Names of the connection settings in the setting list. */
	private static final String HOST_NAME = "HostName"; //$NON-NLS-1$
	private static final String SERVER_ALIAS = "ServerAlias"; //$NON-NLS-1$
	private static final String CATALOG = "Catalog"; //$NON-NLS-1$
	private static final String USER_NAME = "UserName"; //$NON-NLS-1$
	private static final String PASSWORD = "Password"; //$NON-NLS-1$
	private static final String DATABASE_NAME = "DatabaseName"; //$NON-NLS-1$
	private static final String DOMAIN = "Domain"; //$NON-NLS-1$
	private static final String SERVICE = "Service"; //$NON-NLS-1$
	private static final String PORT = "Port"; //$NON-NLS-1$
	private static final String AUTO_CONNECT = "AutoConnect"; //$NON-NLS-1$
	private static final String TRUSTED_CONNECTION = "TrustedConnection"; //$NON-NLS-1$
	private static final String USE_SSL_ENCRYPTION = "UseSSLEncryption"; //$NON-NLS-1$

	/** Creates an identifier without id, name, type or settings; the name is set afterwards. */
	public ServerIdentifier() {
		this(null, null, null, new ServerOptionList());
	}

	public ServerIdentifier(String uniqueIdentifier, String name, EnumServerType serverType,
			ServerOptionList serverOptionList) {
		this.uniqueIdentifier = uniqueIdentifier;
		this.name = name;
		this.serverType = serverType;
		this.serverOptionList = serverOptionList;
	}

	public String getUniqueIdentifier() {
		return uniqueIdentifier;
	}

	public String getName() {
		return name;
	}

	/** @return the name under which the data source is registered */
	public String getAlias() {
		return name;
	}

	public EnumServerType getServerType() {
		return serverType;
	}

	/** @return the version of the server, or null when it is not known yet */
	public ServerVersion getServerVersion() {
		return serverVersion;
	}

	public void setServerVersion(ServerVersion serverVersion) {
		this.serverVersion = serverVersion;
	}

	public ServerOptionList getServerOptionList() {
		return serverOptionList;
	}

	@Override
	public String toString() {
		return name;
	}

	public void setAlias(String alias) {
		this.name = alias;
	}

	/** @return the host the server runs on */
	public String getHostName() {
		return (String) option(HOST_NAME);
	}

	/** @return the name under which the server itself is known (for servers reached by name) */
	public String getServerAlias() {
		return (String) option(SERVER_ALIAS);
	}

	public String getCatalog() {
		return (String) option(CATALOG);
	}

	public String getUserName() {
		return (String) option(USER_NAME);
	}

	public String getPassword() {
		return (String) option(PASSWORD);
	}

	public String getDatabaseName() {
		return (String) option(DATABASE_NAME);
	}

	public String getDomain() {
		return (String) option(DOMAIN);
	}

	/** @return the service (e.g. an Oracle service name) the connection uses */
	public String getService() {
		return (String) option(SERVICE);
	}

	/** @return the port, 0 when none is set */
	public int getPort() {
		Object port = option(PORT);
		return port instanceof Integer ? (Integer) port : 0;
	}

	/** @return whether the program connects to the server without asking */
	public boolean getAutoConnect() {
		return Boolean.TRUE.equals(option(AUTO_CONNECT));
	}

	/** @return whether the connection uses the operating system's login */
	public boolean getTrustedConnection() {
		return Boolean.TRUE.equals(option(TRUSTED_CONNECTION));
	}

	public boolean getUseSSLEncryption() {
		return Boolean.TRUE.equals(option(USE_SSL_ENCRYPTION));
	}

	private Object option(String optionName) {
		ServerOption option = serverOptionList == null ? null : serverOptionList.getServerOption(optionName);
		return option == null ? null : option.getValue();
	}
}
