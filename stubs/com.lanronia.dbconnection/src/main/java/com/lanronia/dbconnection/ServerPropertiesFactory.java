/* Stand-in for the maker's connection library (com.lanronia.dbconnection): gives the server
 * properties of a kind of server. Every known kind writes character literals between single
 * quotes; SQL Server and Sybase scripts end statements with GO, the others with a semicolon. */
package com.lanronia.dbconnection;

public final class ServerPropertiesFactory {

	private static final ServerProperties QUOTED = new ServerProperties("'", "'", ";"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final ServerProperties BATCHES = new ServerProperties("'", "'", "GO"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private ServerPropertiesFactory() {
	}

	/** @return the properties of that kind of server */
	public static ServerProperties get(EnumServerType serverType) {
		return serverType == EnumServerType.SQLSERVER || serverType == EnumServerType.SYBASE ? BATCHES : QUOTED;
	}
}
