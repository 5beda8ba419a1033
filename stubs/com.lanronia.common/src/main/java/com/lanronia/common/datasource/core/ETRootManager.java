/* Stand-in for the maker's data source library (com.lanronia.common): holds the data source explorer
 * tree. Its root node is the group node of the explorer's root folder; the other nodes are added
 * below it as the data sources and folders are shown. */
package com.lanronia.common.datasource.core;

import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.explorer.ui.tree.ETNodeFactory;
import com.lanronia.dbconnection.manager.ServerFolder;

public final class ETRootManager {

	private static final ETRootManager INSTANCE = new ETRootManager();

	private IETDatasourceNode root;

	private ETRootManager() {
	}

	public static ETRootManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @param start the node whose subtree is searched; null for the whole tree
	 * @return the first node of that kind whose data is element, or null
	 */
	public IETDatasourceNode getNodebyElement(IETDatasourceNode start, ETDatasourceEnum type, Object element) {
		return find(start == null ? getRoot() : start, type, element);
	}

	/** @return the node of the explorer's root folder */
	public synchronized IETDatasourceNode getRoot() {
		if (root == null) {
			ServerFolder rootFolder = ETExplorerManager.getInstance().getServerManager().getRootFolder();
			root = ETNodeFactory.getInstance().createDatasourceGroupNode(rootFolder.toString(), rootFolder);
		}
		return root;
	}

	private static IETDatasourceNode find(IETDatasourceNode node, ETDatasourceEnum type, Object element) {
		if (node.getType() == type && node.getData() == element) {
			return node;
		}
		for (IETDatasourceNode child : node.getChildren()) {
			IETDatasourceNode found = find(child, type, element);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
