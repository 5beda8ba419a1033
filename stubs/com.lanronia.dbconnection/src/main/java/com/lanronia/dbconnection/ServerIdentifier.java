/* Stand-in for the maker's connection library (com.lanronia.dbconnection): one registered data
 * source - its unique id, name, server type and settings. The connection settings (host, port,
 * database, user...) are options of its setting list, by the names below. Connected, it holds one
 * JDBC connection to the server: the driver class its settings name (JDBCDriverClass, or the one
 * known for its server type), at the URL its settings give (URL), or else built from host, port
 * and database for the PostgreSQL and MariaDB drivers. A data source registered by URL answers its
 * host, port and service (the database it names) from the URL, and its version from the server's
 * own metadata once connected. */
package com.lanronia.dbconnection;

import com.lanronia.dbconnection.manager.JdbcDriverManager;
import com.lanronia.dbconnection.manager.ServerOption;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServerIdentifier {

	private String uniqueIdentifier;
	private String name;
	private EnumServerType serverType;
	private final ServerOptionList serverOptionList;
	private ServerVersion serverVersion;
	private Connection connection;
	private ServerProperties serverProperties;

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
	private static final String JDBC_DRIVER_CLASS = "JDBCDriverClass"; //$NON-NLS-1$
	private static final String URL = "URL"; //$NON-NLS-1$
	private static final String CURRENT_SQLID = "CurrentSQLID"; //$NON-NLS-1$
	private static final String CURRENT_FUNCTION_PATH = "CurrentFunctionPath"; //$NON-NLS-1$
	private static final String SERVICE_NAME = "ServiceName"; //$NON-NLS-1$
	private static final String PROTOCOL = "Protocol"; //$NON-NLS-1$
	private static final String INSTANCE_NAME = "InstanceName"; //$NON-NLS-1$
	private static final String LOGON_MODE = "LogonMode"; //$NON-NLS-1$

	/** Creates an identifier without id, name, type or settings; the name is set afterwards. */
	public ServerIdentifier() {
		this(null, null, null, new ServerOptionList());
	}

	/**
	 * Creates an identifier of a server of that type and version that is not registered (no id, no
	 * settings), e.g. to ask what servers of the type offer.
	 */
	public ServerIdentifier(String name, EnumServerType serverType, ServerVersion serverVersion) {
		this(null, name, serverType, new ServerOptionList());
		this.serverVersion = serverVersion;
	}

	/**
	 * Creates an identifier of the same data source: same id, name, type, settings and known
	 * version; it opens a connection of its own.
	 */
	public ServerIdentifier(ServerIdentifier other) {
		this(other.uniqueIdentifier, other.name, other.serverType, other.serverOptionList);
		this.serverVersion = other.serverVersion;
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

	public void setDatabaseName(String databaseName) {
		setOption(DATABASE_NAME, databaseName);
	}

	public void setDomain(String domain) {
		setOption(DOMAIN, domain);
	}

	public void setUserName(String userName) {
		setOption(USER_NAME, userName);
	}

	/** @return the settings the connection is made with, to change before connecting */
	public PreConnectionDef getPreConnectionDef() {
		return new PreConnectionDef();
	}

	/** The settings the connection is made with. */
	public class PreConnectionDef {
		public void setHostName(String hostName) {
			setOption(HOST_NAME, hostName);
		}
	}

	private void setOption(String optionName, Object value) {
		if (serverOptionList != null) {
			serverOptionList.setCustomOption(optionName, value);
		}
	}

	/** @return the host the server runs on: the HostName setting, or the host of the URL */
	public String getHostName() {
		String hostName = (String) option(HOST_NAME);
		URI url = getParsedUrl();
		if (hostName != null || url == null) {
			return hostName;
		}
		// a URL without a host (jdbc:postgresql:name) reaches the driver's default host
		return url.getHost() != null ? url.getHost() : "localhost"; //$NON-NLS-1$
	}

	/**
	 * @return the URL setting without its "jdbc:" prefix, as a URI whose host and port are those
	 *         of the server; null without a URL setting or when the URL does not parse
	 */
	private URI getParsedUrl() {
		String url = (String) option(URL);
		if (url == null || !url.startsWith("jdbc:")) { //$NON-NLS-1$
			return null;
		}
		try {
			return new URI(url.substring("jdbc:".length())); //$NON-NLS-1$
		} catch (URISyntaxException e) {
			return null;
		}
	}

	/** @return the name under which the server itself is known (for servers reached by name) */
	public String getServerAlias() {
		return (String) option(SERVER_ALIAS);
	}

	public String getCatalog() {
		return (String) option(CATALOG);
	}

	/** @param catalog the catalog (database) the data source's objects are read from; null or empty for all */
	public void setCatalog(String catalog) {
		serverOptionList.setCustomOption(CATALOG, catalog);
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

	/**
	 * @return the database the data source opens (for servers that keep a database in a file,
	 *         its file): the database name setting
	 */
	public String getDatabaseFilePath() {
		return getDatabaseName();
	}

	public String getDomain() {
		return (String) option(DOMAIN);
	}

	/** @return the service (e.g. an Oracle service name) the connection uses: the Service setting, or the database of the URL */
	public String getService() {
		String service = (String) option(SERVICE);
		URI url = getParsedUrl();
		return service != null || url == null || url.getPath() == null ? service : url.getPath().replaceFirst("^/", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the port: the Port setting, or the port of the URL (the driver's default port when the
	 *         URL names none); 0 when neither tells it
	 */
	public int getPort() {
		Object port = option(PORT);
		URI url = getParsedUrl();
		if (port instanceof Integer || url == null) {
			return port instanceof Integer ? (Integer) port : 0;
		}
		if (url.getPort() > 0) {
			return url.getPort();
		}
		String scheme = String.valueOf(url.getScheme());
		return scheme.equals("postgresql") ? 5432 //$NON-NLS-1$
				: scheme.equals("mariadb") || scheme.equals("mysql") ? 3306 : 0; //$NON-NLS-1$ //$NON-NLS-2$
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

	/** @return the schema a DB2 connection works in (its CURRENT SQLID) */
	public String getCurrentSQLID() {
		return (String) option(CURRENT_SQLID);
	}

	/** @return the function path of a DB2 connection (its CURRENT FUNCTION PATH) */
	public String getCurrentFunctionPath() {
		return (String) option(CURRENT_FUNCTION_PATH);
	}

	/** @return whether the Oracle service is a service name rather than a SID */
	public boolean isServiceName() {
		return Boolean.TRUE.equals(option(SERVICE_NAME));
	}

	/** @return the network protocol of a SQL Server connection, e.g. TCP/IP or named pipes */
	public String getProtocol() {
		return (String) option(PROTOCOL);
	}

	private Object option(String optionName) {
		ServerOption option = serverOptionList == null ? null : serverOptionList.getServerOption(optionName);
		return option == null ? null : option.getValue();
	}

	public void setUniqueIdentifier(String uniqueIdentifier) {
		this.uniqueIdentifier = uniqueIdentifier;
	}

	public void setServerType(EnumServerType serverType) {
		this.serverType = serverType;
	}

	/** @return the properties of the connected server, or null while it is not connected */
	public ServerProperties getServerProperties() {
		return serverProperties;
	}

	/**
	 * @return a copy with the same id, name, type, version and settings (a copy of the settings
	 *         list), not connected: it opens a connection of its own
	 */
	@Override
	public Object clone() {
		ServerIdentifier copy = new ServerIdentifier(uniqueIdentifier, name, serverType,
				serverOptionList == null ? null : serverOptionList.copy());
		copy.serverVersion = serverVersion;
		copy.serverProperties = serverProperties;
		return copy;
	}

	/** @return whether this data source holds an open connection */
	public synchronized boolean isConnected() {
		try {
			return connection != null && !connection.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	/**
	 * Opens the connection to the server unless it is open; reads the server's version and
	 * properties from it.
	 * @throws ETRuntimeException when the driver is missing or the server refuses the connection
	 */
	public synchronized void connect() {
		if (isConnected()) {
			return;
		}
		String driverClass = (String) option(JDBC_DRIVER_CLASS);
		if (driverClass == null && serverType != null && new JdbcDriverManager().getDriver(serverType) != null) {
			driverClass = new JdbcDriverManager().getDriver(serverType).getClassName();
		}
		String url = getJdbcUrl(driverClass);
		if (driverClass == null || url == null) {
			throw new ETRuntimeException("No JDBC driver or URL set for data source " + name); //$NON-NLS-1$
		}
		Properties login = new Properties();
		if (getUserName() != null) {
			login.setProperty("user", getUserName()); //$NON-NLS-1$
		}
		if (getPassword() != null) {
			login.setProperty("password", getPassword()); //$NON-NLS-1$
		}
		// a failing statement of a transaction is undone alone and the transaction goes on, as on the
		// platforms the server types name (PostgreSQL's driver; the others ignore the setting)
		login.setProperty("autosave", "always"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			Driver driver = (Driver) Class.forName(driverClass).getDeclaredConstructor().newInstance();
			Connection opened = driver.connect(url, login);
			if (opened == null) {
				throw new ETRuntimeException("The driver " + driverClass + " does not accept " + url); //$NON-NLS-1$ //$NON-NLS-2$
			}
			connection = opened;
			serverVersion = readServerVersion(opened.getMetaData());
			serverProperties = ServerPropertiesFactory.get(serverType);
		} catch (SQLException e) {
			throw new ETRuntimeException(e.getLocalizedMessage(), e);
		} catch (ReflectiveOperationException e) {
			throw new ETRuntimeException("Cannot load the JDBC driver " + driverClass, e); //$NON-NLS-1$
		}
	}

	/** @return a handle to the open connection to the server, connecting first when needed */
	public synchronized ConnectionWrapper getConnection() {
		connect();
		return new ConnectionWrapper(connection);
	}

	/** @return the connection settings as the JDBC connection uses them */
	public ConnectionDef getConnectionDef() {
		return new ConnectionDef(this);
	}

	/** @return the JDBC driver class: the JDBCDriverClass setting, or the one known for the server type */
	public String getJdbcDriverName() {
		String driverClass = (String) option(JDBC_DRIVER_CLASS);
		if (driverClass == null && serverType != null && new JdbcDriverManager().getDriver(serverType) != null) {
			driverClass = new JdbcDriverManager().getDriver(serverType).getClassName();
		}
		return driverClass;
	}

	/** @return the JDBC driver class, the same as getJdbcDriverName() */
	public String getJdbcDriverClass() {
		return getJdbcDriverName();
	}

	/** @return the name of the database on the server, the DatabaseName setting */
	public String getRemoteDBName() {
		return getDatabaseName();
	}

	/** @return how an Oracle connection logs on (the LogonMode setting), NORMAL when none is set */
	public ConnectionDef.EnumLogonMode getLogonMode() {
		return ConnectionDef.EnumLogonMode.get((String) option(LOGON_MODE));
	}

	String getDriverUrl() {
		return getJdbcUrl(getJdbcDriverName());
	}

	String getInstanceName() {
		return (String) option(INSTANCE_NAME);
	}

	/** @return whether the server can be connected to: it is connected, or connects now */
	public boolean isConnectionPossible() {
		try {
			connect();
			return true;
		} catch (ETRuntimeException e) {
			return false;
		}
	}

	/**
	 * Reads the server's version from its connection and keeps it.
	 * @throws ETRuntimeException when the server cannot be reached
	 */
	public synchronized void setServerVersionFromConnection() {
		try {
			serverVersion = readServerVersion(getConnection().getMetaData());
		} catch (SQLException e) {
			throw new ETRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	/** Major and minor from the server's metadata, the revision from its product version (e.g. "10.11.6-MariaDB"). */
	private static ServerVersion readServerVersion(DatabaseMetaData metaData) throws SQLException {
		Matcher revision = Pattern.compile("^\\d+\\.\\d+\\.(\\d+)").matcher(String.valueOf(metaData.getDatabaseProductVersion())); //$NON-NLS-1$
		return new ServerVersion(metaData.getDatabaseMajorVersion(), metaData.getDatabaseMinorVersion(),
				revision.find() ? Integer.parseInt(revision.group(1)) : 0, 0);
	}

	private String getJdbcUrl(String driverClass) {
		String url = (String) option(URL);
		if (url != null || driverClass == null) {
			return url;
		}
		String prefix;
		if (driverClass.startsWith("org.postgresql.")) { //$NON-NLS-1$
			prefix = "jdbc:postgresql://"; //$NON-NLS-1$
		} else if (driverClass.startsWith("org.mariadb.")) { //$NON-NLS-1$
			prefix = "jdbc:mariadb://"; //$NON-NLS-1$
		} else {
			return null;
		}
		String host = getHostName() == null ? "localhost" : getHostName(); //$NON-NLS-1$
		return prefix + host + (getPort() > 0 ? ":" + getPort() : "") + "/" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (getDatabaseName() == null ? "" : getDatabaseName()); //$NON-NLS-1$
	}
}
