package com.lanronia.change.config.propertysource.helpers;

import com.lanronia.change.config.propertysource.api.IConnectionService;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.util.SIDUtil;
import com.lanronia.connection.utils.resolution.AuthenticationCallbackFactory;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.InvalidConnectionParamsException;
import com.lanronia.ems.connection.SystemConnectionUtil;
import com.lanronia.ems.connection.TargetSystemConnection;
import com.lanronia.ems.connection.authentication.IAuthenticationCallback;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Default connection service implementation -- registers a datasource and resolves its connection
 *
 */
public class DefaultConnectionService implements IConnectionService {
  
  private static final Logger LOG = Logger.getLogger(DefaultConnectionService.class);
  
  /**
   * One server identifier per datasource identifier; registering again replaces it.
   * DefaultDatasourceIdentifier does not override equals or hashCode, so lookups for it match only
   * the same instance.
   */
  private Map<IDatasourceIdentifier, ServerIdentifier> idToServerIdMap = null;
  
  public DefaultConnectionService() {
    idToServerIdMap = new HashMap<IDatasourceIdentifier, ServerIdentifier>();
  }
  
  /** 
   * Registers a datasource. This datasource identifier will be recorded in a map to the passed in 
   * ServerIdentifier. Additionally, the datasource identifier and server identifier will be 
   * registered with the SIDUtil.
   * @param identifier datasource identifier of the datasource to associate with serverId
   * @param serverId server identifier of the datasource to associated with identifier
   */
  public void registerDatasource(IDatasourceIdentifier identifier, ServerIdentifier serverId) {
    idToServerIdMap.put(identifier, serverId);
    SIDUtil.getInstance().addSystem(identifier, serverId);
  }
    
  /* (non-Javadoc)
   * @see com.lanronia.change.config.propertysource.api.IConnectionService#resolveConnection(com.lanronia.change.config.propertysource.api.IDatasourceIdentifier)
   */
  public Connection resolveConnection(IDatasourceIdentifier identifier) throws SQLException {
    // An unregistered identifier yields null rather than an exception.
    if(idToServerIdMap.containsKey(identifier)) {      
      return DefaultConnectionService.resolveConnection(idToServerIdMap.get(identifier));
    }
    return null;
  }
  
  
  private static Connection resolveConnection(ServerIdentifier serverId) throws SQLException {
    // A fresh default authentication callback is created for every resolution.
    IAuthenticationCallback callback = AuthenticationCallbackFactory.createAuthenticationCallback(
        AuthenticationCallbackFactory.AuthenticationType.DEFAULT);
    try {
      TargetSystemConnection target = SystemConnectionUtil.validateDefaultConnection(serverId, callback);
      // No validated target means no connection, and null is returned.
      if(target == null) {
        return null;
      } else {
        return target.getJdbcConnection();
      }
    } catch(ConnectException e) {
      // A connect failure caused by an SQLException is rethrown as that SQLException, so callers
      // see the driver error. Any other connect failure is logged and gives null.
      SQLException sqlEx = getSQLException(e);
      if(sqlEx != null) {
        throw sqlEx;
      } else {
        LOG.error(e.getLocalizedMessage());        
        return null;
      }
    } catch(InvalidConnectionParamsException e) {      
      // Invalid connection parameters give null without logging.
      return null;
    } catch(Exception e) {
      // Any other failure is logged with its stack trace and gives null.
      LOG.error(e.getMessage(), e);
      return null;
    }            
  }
  
  /**
   * Checks to see if the provided throwable is caused by a SQLException. If it is
   * then the first SQLException found along the cause chain will be returned. 
   * Null will be returned if there is no SQLException to be found.
   * @param e the throwable to inspect
   * @return the SQLException found, or null
   */
  private static SQLException getSQLException(Throwable e) {
    // Walks the cause chain until a null cause. For example, a ConnectException caused by a
    // RuntimeException caused by an SQLException returns that SQLException.
    if(e == null) {
      return null;
    }
    if(e instanceof SQLException) {
      return (SQLException) e;
    }
    return getSQLException(e.getCause());
  }
}
