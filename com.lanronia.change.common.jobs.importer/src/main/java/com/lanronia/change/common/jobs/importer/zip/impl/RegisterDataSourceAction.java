/*
 * Registers a batch of importable data sources and places each one in the data source tree under
 * the group node of its server folder. For each one it records the identifier it was queued under
 * and the identifier it received on registration. A data source that throws is logged and skipped,
 * so the rest of the batch still runs.
 */
package com.lanronia.change.common.jobs.importer.zip.impl;

import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.core.ETRootManager;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.common.datasource.explorer.ui.tree.ETNodeFactory;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.ui.actions.ETRegisterMultipleURIsAction;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerFolder;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class RegisterDataSourceAction
  extends ETRegisterMultipleURIsAction
{
  private static final Logger LOG = Logger.getLogger(RegisterDataSourceAction.class);

  private Map<String, IETImportableDatasource> dataSources;
  /**
   * Maps the identifier each data source was queued under to the unique identifier of its
   * registered server; only data sources that were registered appear here.
   */
  private Map<String, String> uids;

  public RegisterDataSourceAction(Map<String, IETImportableDatasource> dataSources)
  {
    super(dataSources.values());

    this.dataSources = dataSources;

    uids = new HashMap<String, String>();
  }

  public void run()
  {
    for (String uid : dataSources.keySet())
    {
      try
      {
        // A null result means nothing was registered, so no node is added and no identifier is
        // recorded for this entry.
        IETDatasource datasource = registerDatasourceUsingInfo(dataSources.get(uid), false);

        if (datasource != null)
        {
          ServerIdentifier serverId = (ServerIdentifier) datasource.getData();

          String label = ETExplorerManager.getInstance()
              .getServerManager()
              .getServerDisplayText(serverId);

          IETDatasourceNode newNode = ETNodeFactory.getInstance().createDatasourceNode(label, datasource);
          IETDatasourceNode parentNode = getParentNode(dataSources.get(uid).getServerFolder());
          parentNode.addChild(newNode);
          newNode.setParent(parentNode);
          uids.put(uid, serverId.getUniqueIdentifier());
        }
      }
      catch (Exception exception)
      {
        LOG.error(exception.getLocalizedMessage(), exception);
      }
    }
  }

  public Map<String, String> getImportedUIDs()
  {
    return this.uids;
  }

  /**
   * Returns the tree node of the given server folder, creating it and any
   * missing ancestor group nodes as needed.
   */
  private IETDatasourceNode getParentNode(ServerFolder serverFolder)
  {
    // The recursion stops at the first ancestor folder that already has a group node; each new
    // node is attached on the way back, so a chain of missing folders ends up linked from parent
    // to child.
    IETDatasourceNode node = ETRootManager.getInstance().getNodebyElement(null,
        ETDatasourceEnum.DATASOURCE_GROUP,
        serverFolder);

    if (node == null)
    {
      node = ETNodeFactory.getInstance().createDatasourceGroupNode(serverFolder.toString(), serverFolder);

      IETDatasourceNode parentNode = ETRootManager.getInstance().getNodebyElement(null,
          ETDatasourceEnum.DATASOURCE_GROUP,
          serverFolder.getParent());

      if (parentNode == null)
      {
        IETDatasourceNode parent = this.getParentNode(serverFolder.getParent());
        parent.addChild(node);
        node.setParent(parent);
      }
      else
      {
        parentNode.addChild(node);
        node.setParent(parentNode);
      }

    }
    return node;
  }
}
