/*
 * Registers data sources described in a directory of XML definitions into the explorer's server
 * manager, limited to the unique identifiers this importer was given. A separate server manager
 * reads the directory using the explorer's JDBC driver manager. Each discovered data source whose
 * identifier was requested and is not yet registered gets its folder path rebuilt in the explorer
 * and is handed to RegisterDataSourceAction. That action's map from old to new identifiers becomes
 * the imported identifiers.
 */
package com.lanronia.change.common.jobs.importer.zip.impl;

import com.lanronia.change.common.jobs.importable.DataSourceImportableIdentifier;
import com.lanronia.change.common.jobs.importer.zip.AbstractImporter;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.explorer.ui.tree.ETDatasourceNodeUtils;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLDatasourceImporter;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLDatasourceImporterURIProvider;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLDatasourceImporterWizard;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLEmfServerManager;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLImportableDatasource;
import com.lanronia.common.datasource.importer.intf.IETDatasourceImporter;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.JdbcDriverManager;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.dbconnection.manager.framework.ServerManagerImpl;
import com.lanronia.dbconnection.manager.framework.emf.EmfDataSourceURIProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;

/**
 * The <CODE>DataSourceImporter</CODE> class is responsible for importing a
 * specific data source or a set of data sources according to the provided
 * identifier.
 */
public class DataSourceImporter
  extends AbstractImporter<DataSourceImportableIdentifier>
{

  /**
   * Kept after doImport so getImportedIdentifier can return what it registered; null until
   * doImport has run.
   */
  private RegisterDataSourceAction action;

  @Override
  public void doImport()
  {
    action = new RegisterDataSourceAction(getDataSources());
    action.run();
    ETDatasourceNodeUtils.getInstance().refreshTree();
  }

  @Override
  public EnumResourceExtension getResourceExtension()
  {
    return EnumResourceExtension.DSD;
  }

  @Override
  public Map<String, String> getImportedIdentifier()
  {
    if (action != null)
    {
      return action.getImportedUIDs();
    }

    // Before doImport there is no action, so an empty map is returned rather than null.
    return new HashMap<String, String>();
  }

  private Map<String, IETImportableDatasource> getDataSources()
  {
    Map<String, IETImportableDatasource> dataSources = new HashMap<String, IETImportableDatasource>();

    EmfDataSourceURIProvider provider = new ETXMLDatasourceImporterURIProvider(location,
        ETXMLDatasourceImporterWizard.DatasourceResource.Directory);

    ServerManager importManager = new ETXMLEmfServerManager(Platform.getOS(), provider);

    // The reading manager borrows the explorer's driver manager so that discovered data sources
    // resolve JDBC drivers the same way as registered ones.
    JdbcDriverManager driver = ETExplorerManager.getInstance().getServerManager().getJdbcDriverManager();

    ((ServerManagerImpl) importManager).setJdbcDriverManager(driver);

    ServerManager explorerManager = ETExplorerManager.getInstance().getServerManager();

    IETDatasourceImporter importer = new ETXMLDatasourceImporter(importManager);

    for (IETImportableDatasource dataSource : importer.getDiscovered())
    {
      // The identifier comes from the reading manager, so it is the one stored in the XML; a name
      // the manager cannot resolve yields null, which shouldImport rejects.
      String uid = getUniqueIdentifier(importManager, dataSource.getName());

      if (shouldImport(uid))
      {
        setServerFolder(dataSource, explorerManager, importManager);
        ((ETXMLImportableDatasource) dataSource).setToCopy(true);
        dataSources.put(uid, dataSource);
      }
    }

    return dataSources;
  }

  private String getUniqueIdentifier(ServerManager importManager, String name)
  {
    ServerIdentifier serverId = importManager.getServer(name);

    if (serverId != null)
    {
      return serverId.getUniqueIdentifier();
    }

    return null;
  }

  /**
   * True only when the identifier is non-null, was requested, and no data source with it is
   * registered yet, so importing the same directory again skips data sources that already exist.
   */
  private boolean shouldImport(String uid)
  {
    if (uid != null)
    {
      if (identifier.contains(uid))
      {
        if (ETDatasourceManager.getInstance().getServerIdentifier(uid) == null)
        {
          return true;
        }
      }

      return false;
    }

    return false;
  }

  private void setServerFolder(IETImportableDatasource dataSource,
                               ServerManager explorerManager,
                               ServerManager importManager)
  {
    try
    {
      dataSource.setServerFolder(createServerFolder(explorerManager,
          importManager.getRootFolder(),
          dataSource.getServerFolder()));
    }
    catch (DuplicateNameException e)
    {
      // If a folder on the path clashes with an existing name, the data source is placed in the
      // explorer's root folder instead.
      dataSource.setServerFolder(explorerManager.getRootFolder());
    }
  }

  /**
   * The recursion climbs to the reading manager's root, which maps to the explorer root; on the
   * way back, each level reuses a subfolder of the same name or creates it. For folder B inside A,
   * A is found or created under the explorer root, then B under A.
   */
  private ServerFolder createServerFolder(ServerManager explorerManager,
                                          ServerFolder rootFolder,
                                          ServerFolder folder) throws DuplicateNameException
  {
    if (folder == rootFolder)
    {
      return explorerManager.getRootFolder();
    }

    ServerFolder parent = createServerFolder(explorerManager, rootFolder, folder.getParent());

    String folderName = folder.toString();

    ServerFolder childFolder = parent.getSubFolder(folderName);

    if (childFolder != null)
    {
      return childFolder;
    }

    return explorerManager.createServerFolder(parent, folderName);
  }
}
