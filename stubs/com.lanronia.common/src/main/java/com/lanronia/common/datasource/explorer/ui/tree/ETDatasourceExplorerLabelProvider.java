/* Stand-in for the maker's data source library (com.lanronia.common): the labels of the data
 * source explorer: a data source by its display text, a group by its folder's name, with the
 * platform's images for elements and folders (the maker's icons are not here). */
package com.lanronia.common.datasource.explorer.ui.tree;

import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ETDatasourceExplorerLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (!(element instanceof IETDatasourceNode)) {
			return null;
		}
		IETDatasourceNode node = (IETDatasourceNode) element;
		if (node.getType() == ETDatasourceEnum.DATASOURCE) {
			ServerIdentifier server = (ServerIdentifier) ((IETDatasource) node.getData()).getData();
			return ETExplorerManager.getInstance().getServerManager().getServerDisplayText(server);
		}
		return node.getData().toString();
	}

	@Override
	public Image getImage(Object element) {
		if (!(element instanceof IETDatasourceNode)) {
			return null;
		}
		return PlatformUI.getWorkbench().getSharedImages().getImage(
				((IETDatasourceNode) element).getType() == ETDatasourceEnum.DATASOURCE ? ISharedImages.IMG_OBJ_ELEMENT : ISharedImages.IMG_OBJ_FOLDER);
	}
}
