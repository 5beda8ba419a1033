/* Stand-in for the maker's data source library (com.lanronia.common): creates the nodes of the data
 * source explorer tree. */
package com.lanronia.common.datasource.explorer.ui.tree;

import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.manager.ServerFolder;

import java.util.ArrayList;
import java.util.List;

public final class ETNodeFactory {

	private static final ETNodeFactory INSTANCE = new ETNodeFactory();

	private ETNodeFactory() {
	}

	public static ETNodeFactory getInstance() {
		return INSTANCE;
	}

	/** @return a new node, without parent, showing the data source under label */
	public IETDatasourceNode createDatasourceNode(String label, IETDatasource datasource) {
		return new Node(label, ETDatasourceEnum.DATASOURCE, datasource);
	}

	/** @return a new node, without parent, showing the folder of data sources under label */
	public IETDatasourceNode createDatasourceGroupNode(String label, ServerFolder folder) {
		return new Node(label, ETDatasourceEnum.DATASOURCE_GROUP, folder);
	}

	private static final class Node implements IETDatasourceNode {
		private final String label;
		private final ETDatasourceEnum type;
		private final Object data;
		private final List<IETDatasourceNode> children = new ArrayList<IETDatasourceNode>();
		private IETDatasourceNode parent;

		Node(String label, ETDatasourceEnum type, Object data) {
			this.label = label;
			this.type = type;
			this.data = data;
		}

		public Object getData() {
			return data;
		}

		public ETDatasourceEnum getType() {
			return type;
		}

		public List<IETDatasourceNode> getChildren() {
			return children;
		}

		public void addChild(IETDatasourceNode child) {
			children.add(child);
		}

		public void setParent(IETDatasourceNode parent) {
			this.parent = parent;
		}

		@Override
		public String toString() {
			return parent == null ? label : parent + "/" + label; //$NON-NLS-1$
		}
	}
}
