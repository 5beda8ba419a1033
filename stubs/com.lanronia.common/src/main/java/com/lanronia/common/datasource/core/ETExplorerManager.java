/* Stand-in for the maker's data source library (com.lanronia.common): the data source explorer;
 * it shows the data sources that ETDatasourceManager holds. */
package com.lanronia.common.datasource.core;

import com.lanronia.common.datasource.core.support.IETModelChangeListener;
import com.lanronia.dbconnection.manager.ServerManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ETExplorerManager {

	private static final ETExplorerManager INSTANCE = new ETExplorerManager();

	private final List<IETModelChangeListener> modelChangeListeners = new CopyOnWriteArrayList<IETModelChangeListener>();

	private ETExplorerManager() {
	}

	public static ETExplorerManager getInstance() {
		return INSTANCE;
	}

	/** @return the server manager of the program's data sources */
	public ServerManager getServerManager() {
		return ETDatasourceManager.getInstance().getServerManager();
	}

	/** Adds a listener to be told of changes of the data source model. */
	public void addModelChangeListener(IETModelChangeListener listener) {
		if (!modelChangeListeners.contains(listener)) {
			modelChangeListeners.add(listener);
		}
	}
}
