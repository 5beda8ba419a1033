/* Stand-in for the maker's data source library (com.lanronia.common): the data source explorer;
 * it shows the data sources that ETDatasourceManager holds (the view: a Common Navigator with the
 * content of ETDatasourceExplorerContentProvider, registered in plugin.xml). */
package com.lanronia.common.datasource.core;

import com.lanronia.common.datasource.core.support.IETModelChangeListener;
import com.lanronia.dbconnection.manager.ServerManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

public final class ETExplorerManager {

	/** The data source explorer view's id. */
	public static final String VIEW_ID = "com.lanronia.common.datasource.explorer.dataSourceExplorer"; //$NON-NLS-1$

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

	/** Shows the data sources as registered now in the data source explorer, where it is open. */
	public void refreshExplorer() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IViewPart view = window == null || window.getActivePage() == null ? null : window.getActivePage().findView(VIEW_ID);
		if (view instanceof CommonNavigator) {
			((CommonNavigator) view).getCommonViewer().refresh();
		}
	}

	/** Adds a listener to be told of changes of the data source model. */
	public void addModelChangeListener(IETModelChangeListener listener) {
		if (!modelChangeListeners.contains(listener)) {
			modelChangeListeners.add(listener);
		}
	}
}
