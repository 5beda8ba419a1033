package com.lanronia.change.config.propertysource.helpers;

import com.lanronia.change.config.propertysource.api.IDBMSVersion;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * IDatasourceIdentifier backed by a server identifier
 *
 */
public class DefaultDatasourceIdentifier implements IDatasourceIdentifier {
  /**
   * equals and hashCode are not overridden, so identity decides map lookups such as those in
   * DefaultConnectionService.
   */
  private ServerIdentifier serverIdentifier = null;
  /**
   * Created on the first getDatabaseVersion call and reused, so repeated calls share one server
   * lookup.
   */
  private IDBMSVersion version = null;
  
  /**
   * Wraps a server identifier such that it conforms to the IDatasource identifier interface
   * 
   * @param serverIdentifier server identifier to wrap
   */
  public DefaultDatasourceIdentifier(ServerIdentifier serverIdentifier) {
    assert serverIdentifier != null;
    this.serverIdentifier = serverIdentifier;        
  }
  
  
  /* (non-Javadoc)
   * @see com.lanronia.change.config.propertysource.api.IDatasourceIdentifier#getDatabaseVersion()
   */
  public IDBMSVersion getDatabaseVersion() {
    if(version == null && serverIdentifier != null) {
      // Creating the version does not connect. The server is contacted only when a version
      // component or the formatted string is first requested.
      version = new DefaultDBMSVersion(serverIdentifier.getServerType(), serverIdentifier);
    }
    return version;
  }

  /* (non-Javadoc)
   * @see com.lanronia.change.config.propertysource.api.IDatasourceIdentifier#getDatasourceName()
   */
  public String getDatasourceName() {
    return serverIdentifier.getDatabaseName();
  }

  /* (non-Javadoc)
   * @see com.lanronia.change.config.propertysource.api.IDatasourceIdentifier#getHostname()
   */
  public String getHostname() {
    return serverIdentifier.getHostName();
  }

  /* (non-Javadoc)
   * @see com.lanronia.change.config.propertysource.api.IDatasourceIdentifier#getServerAlias()
   */
  public String getServerAlias() {    
    return serverIdentifier.getAlias();
  }

  /**
   * @return the serverIdentifier
   */
  public ServerIdentifier getServerIdentifier() {
    return serverIdentifier;
  }   
  
  
}
