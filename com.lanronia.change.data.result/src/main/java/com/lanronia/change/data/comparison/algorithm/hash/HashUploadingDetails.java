package com.lanronia.change.data.comparison.algorithm.hash;

import com.lanronia.dbconnection.ServerIdentifier;

/**
 * What installing the hash routines on a server involves: the server, whether and how the routines
 * are installed there, the provider that installs them and the script it runs.
 */
public class HashUploadingDetails {

	private final ServerIdentifier server;
	private final IHashProvider hashProvider;
	private final IHashProvider.JavaInstallStatus installStatus;
	private final String script;

	public HashUploadingDetails(ServerIdentifier server, IHashProvider hashProvider, IHashProvider.JavaInstallStatus installStatus,
			String script) {
		this.server = server;
		this.hashProvider = hashProvider;
		this.installStatus = installStatus;
		this.script = script;
	}

	public ServerIdentifier getServer() {
		return server;
	}

	public IHashProvider getHashProvider() {
		return hashProvider;
	}

	public IHashProvider.JavaInstallStatus getInstallStatus() {
		return installStatus;
	}

	/**
	 * @return the script that installs the routines; null when there is none to show
	 */
	public String getScript() {
		return script;
	}
}
