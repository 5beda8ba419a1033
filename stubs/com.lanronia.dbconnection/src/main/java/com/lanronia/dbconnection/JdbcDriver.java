/* Stand-in for the maker's connection library (com.lanronia.dbconnection): a JDBC driver known
 * for one kind of server (its name and driver class). */
package com.lanronia.dbconnection;

public class JdbcDriver {

	private final String name;
	private final String className;
	private final EnumServerType serverType;

	public JdbcDriver(String name, String className, EnumServerType serverType) {
		this.name = name;
		this.className = className;
		this.serverType = serverType;
	}

	public String getName() {
		return name;
	}

	/** @return the driver's class, as a data source's {@code JDBCDriverClass} setting names it */
	public String getClassName() {
		return className;
	}

	public EnumServerType getServerType() {
		return serverType;
	}

	@Override
	public String toString() {
		return name;
	}
}
