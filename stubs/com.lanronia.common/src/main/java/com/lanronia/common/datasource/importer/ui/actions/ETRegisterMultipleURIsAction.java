/* Stand-in for the maker's data source library (com.lanronia.common): the action registering
 * importable data sources in the explorer's server manager, each in the folder it names. */
package com.lanronia.common.datasource.importer.ui.actions;

import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.core.ETRootManager;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.common.datasource.explorer.ui.tree.ETNodeFactory;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLImportableDatasource;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerManager;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.action.Action;

public class ETRegisterMultipleURIsAction extends Action {

	/** The data sources to register. */
	protected final Collection<IETImportableDatasource> datasources;

	public ETRegisterMultipleURIsAction(Collection<IETImportableDatasource> datasources) {
		this.datasources = new ArrayList<IETImportableDatasource>(datasources);
	}

	/**
	 * Registers the data source, under a new unique id, in the folder it names (the root folder when
	 * none). A data source read from exported definitions is registered only when it is marked to
	 * be copied.
	 *
	 * @param addNode whether to show the new data source in the explorer tree, under its folder's
	 *            node (when that node is shown)
	 * @return the registered data source, or null when it is not to be copied
	 * @throws DuplicateNameException when a data source of that name is registered already
	 */
	protected IETDatasource registerDatasourceUsingInfo(IETImportableDatasource info, boolean addNode)
			throws DuplicateNameException {
		if (info instanceof ETXMLImportableDatasource && !((ETXMLImportableDatasource) info).isToCopy()) {
			return null;
		}
		ServerManager manager = ETExplorerManager.getInstance().getServerManager();
		ServerIdentifier server = info.createServerIdentifier();
		manager.addServer(server, info.getServerFolder());
		IETDatasource datasource = ETDatasourceManager.getInstance().getDatasource(server.getUniqueIdentifier());
		if (addNode) {
			IETDatasourceNode parent = ETRootManager.getInstance().getNodebyElement(null,
					ETDatasourceEnum.DATASOURCE_GROUP, manager.getServerFolder(server));
			if (parent != null) {
				IETDatasourceNode node = ETNodeFactory.getInstance().createDatasourceNode(
						manager.getServerDisplayText(server), datasource);
				parent.addChild(node);
				node.setParent(parent);
			}
		}
		return datasource;
	}
}
