/* Stand-in for the maker's data source library (com.lanronia.common): helpers of the data source
 * explorer tree. The explorer view of the maker's library is not part of this program, so there is
 * no viewer to refresh: the tree that ETRootManager holds is the one the data sources show in. */
package com.lanronia.common.datasource.explorer.ui.tree;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

public final class ETDatasourceNodeUtils {

	private static final ETDatasourceNodeUtils INSTANCE = new ETDatasourceNodeUtils();

	private ETDatasourceNodeUtils() {
	}

	public static ETDatasourceNodeUtils getInstance() {
		return INSTANCE;
	}

	/** Shows the current data source tree in the explorer view (there is none here). */
	public void refreshTree() {
	}

	/** @return the nodes selected in the explorer view: none, as there is no such view here */
	public IStructuredSelection getSelectedNodes() {
		return StructuredSelection.EMPTY;
	}

	/** @return the tree of the explorer view: none, as there is no such view here */
	public TreeViewer getTree() {
		return null;
	}
}
