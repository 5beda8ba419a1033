/* Stand-in for the maker's data source library (com.lanronia.common): helpers of the data source
 * explorer tree. The explorer view of the maker's library is not part of this program, so there is
 * no viewer to refresh: the tree that ETRootManager holds is the one the data sources show in. */
package com.lanronia.common.datasource.explorer.ui.tree;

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
}
