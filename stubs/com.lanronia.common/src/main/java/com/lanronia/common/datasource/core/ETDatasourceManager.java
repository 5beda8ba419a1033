/* Stand-in for the maker's data source library (com.lanronia.common): holds the program's data
 * sources. Its server manager keeps them in the workspace, in
 * .metadata/.plugins/com.lanronia.common/datasources.xml. */
package com.lanronia.common.datasource.core;

import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.dbconnection.manager.framework.ServerManagerImpl;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

public final class ETDatasourceManager {

	private static final Logger LOG = Logger.getLogger(ETDatasourceManager.class);

	private static final ETDatasourceManager INSTANCE = new ETDatasourceManager();

	private ServerManager serverManager;

	private ETDatasourceManager() {
	}

	public static ETDatasourceManager getInstance() {
		return INSTANCE;
	}

	public synchronized ServerManager getServerManager() {
		if (serverManager == null) {
			serverManager = new ServerManagerImpl(new File(getWorkspace(),
					".metadata/.plugins/com.lanronia.common/datasources.xml")); //$NON-NLS-1$
		}
		return serverManager;
	}

	/*
	 * The workspace: the platform's instance location, or (without a running platform) the
	 * osgi.instance.area setting, or the working directory.
	 */
	private static File getWorkspace() {
		String area;
		if (Platform.isRunning() && Platform.getInstanceLocation() != null
				&& Platform.getInstanceLocation().getURL() != null) {
			area = Platform.getInstanceLocation().getURL().getFile();
		} else {
			area = System.getProperty("osgi.instance.area"); //$NON-NLS-1$
			if (area != null && area.startsWith("file:")) { //$NON-NLS-1$
				try {
					area = new URL(area).getFile();
				} catch (MalformedURLException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}
		return new File(area == null ? System.getProperty("user.dir") : area); //$NON-NLS-1$
	}

	/** @return the registered server with that unique identifier, or null */
	public ServerIdentifier getServerIdentifier(String uniqueIdentifier) {
		if (uniqueIdentifier == null) {
			return null;
		}
		for (Object server : getServerManager().getAllServers()) {
			if (uniqueIdentifier.equals(((ServerIdentifier) server).getUniqueIdentifier())) {
				return (ServerIdentifier) server;
			}
		}
		return null;
	}

	/** @return the data source of the registered server with that unique identifier, or null */
	public IETDatasource getDatasource(String uniqueIdentifier) {
		final ServerIdentifier server = getServerIdentifier(uniqueIdentifier);
		if (server == null) {
			return null;
		}
		return new ETDatasourceImpl(server);
	}
}
