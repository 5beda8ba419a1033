/* Stand-in for the maker's connection library (com.lanronia.dbconnection): one registered data
 * source - its unique id, name, server type and settings. */
package com.lanronia.dbconnection;

import com.lanronia.dbconnection.manager.ServerOptionList;

public class ServerIdentifier {

	private final String uniqueIdentifier;
	private final String name;
	private final EnumServerType serverType;
	private final ServerOptionList serverOptionList;
	private ServerVersion serverVersion;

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
}
