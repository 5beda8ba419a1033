/* Stand-in for the maker's data source library (com.lanronia.common): the content of the data
 * source explorer, the registered data sources and the groups (folders) they are registered in.
 * Its nodes are those of ETRootManager's tree: a folder's nodes are added below its node when
 * they are first shown, so that actions that add nodes to that tree find the same ones. */
package com.lanronia.common.datasource.explorer.ui.tree;

import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.ETDatasourceImpl;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.core.ETRootManager;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerFolder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ETDatasourceExplorerContentProvider implements ITreeContentProvider {

	/** The groups and data sources of the explorer's root folder. */
	public Object[] getElements(Object input) {
		return getChildren(ETRootManager.getInstance().getRoot());
	}

	/** The sub-folders, then the data sources, of a group's folder, as they are registered now. */
	public Object[] getChildren(Object parent) {
		if (!(parent instanceof IETDatasourceNode) || ((IETDatasourceNode) parent).getType() != ETDatasourceEnum.DATASOURCE_GROUP) {
			return new Object[0];
		}
		IETDatasourceNode group = (IETDatasourceNode) parent;
		ServerFolder folder = (ServerFolder) group.getData();
		List<IETDatasourceNode> children = new ArrayList<IETDatasourceNode>();
		for (ServerFolder subFolder : folder.getSubFolders()) {
			children.add(node(group, ETDatasourceEnum.DATASOURCE_GROUP, subFolder));
		}
		for (ServerIdentifier server : folder.getServers()) {
			children.add(node(group, ETDatasourceEnum.DATASOURCE, server));
		}
		return children.toArray();
	}

	/** @return the group's node of that folder or server, added below the group if it has none */
	private static IETDatasourceNode node(IETDatasourceNode group, ETDatasourceEnum type, Object element) {
		for (IETDatasourceNode child : group.getChildren()) {
			Object data = child.getData() instanceof IETDatasource ? ((IETDatasource) child.getData()).getData() : child.getData();
			if (child.getType() == type && data == element) {
				return child;
			}
		}
		IETDatasourceNode child = type == ETDatasourceEnum.DATASOURCE_GROUP
				? ETNodeFactory.getInstance().createDatasourceGroupNode(element.toString(), (ServerFolder) element)
				: ETNodeFactory.getInstance().createDatasourceNode(
						ETExplorerManager.getInstance().getServerManager().getServerDisplayText((ServerIdentifier) element),
						new ETDatasourceImpl((ServerIdentifier) element));
		group.addChild(child);
		child.setParent(group);
		return child;
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void dispose() {
	}
}
