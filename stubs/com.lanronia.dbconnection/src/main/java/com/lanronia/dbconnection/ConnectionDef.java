/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the connection
 * definition of a data source - the kind of server it connects to. */
package com.lanronia.dbconnection;

public class ConnectionDef {

	private final ServerIdentifier server;

	ConnectionDef(ServerIdentifier server) {
		this.server = server;
	}

	/** @return the kind of server the data source connects to */
	public EnumServerType getServerType() {
		return server.getServerType();
	}
}
