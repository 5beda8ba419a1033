/* Stand-in for the maker's data source library (com.lanronia.common): creates the nodes of the data
 * source explorer tree. */
package com.lanronia.common.datasource.explorer.ui.tree;

import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.manager.ServerFolder;

public final class ETNodeFactory {

	private static final ETNodeFactory INSTANCE = new ETNodeFactory();

	private ETNodeFactory() {
	}

	public static ETNodeFactory getInstance() {
		return INSTANCE;
	}

	/** @return a new node, without parent, showing the data source under label */
	public IETDatasourceNode createDatasourceNode(String label, IETDatasource datasource) {
		return new ETDatasourceNodeImpl(label, ETDatasourceEnum.DATASOURCE, datasource);
	}

	/** @return a new node, without parent, showing the folder of data sources under label */
	public IETDatasourceNode createDatasourceGroupNode(String label, ServerFolder folder) {
		return new ETDatasourceNodeImpl(label, ETDatasourceEnum.DATASOURCE_GROUP, folder);
	}
}
