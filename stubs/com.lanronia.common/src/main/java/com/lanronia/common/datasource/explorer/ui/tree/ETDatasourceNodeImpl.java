/* Stand-in for the maker's data source library (com.lanronia.common): a node of the data source
 * explorer tree, showing a data source or a folder (group) of them. */
package com.lanronia.common.datasource.explorer.ui.tree;

import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;

import java.util.ArrayList;
import java.util.List;

public class ETDatasourceNodeImpl implements IETDatasourceNode {

	private final String label;

	private final ETDatasourceEnum type;

	private final Object data;

	private final List<IETDatasourceNode> children = new ArrayList<IETDatasourceNode>();

	private IETDatasourceNode parent;

	/** A node, without parent, showing data (an IETDatasource or a ServerFolder) under label. */
	public ETDatasourceNodeImpl(String label, ETDatasourceEnum type, Object data) {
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
