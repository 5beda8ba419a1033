package com.lanronia.change.config.propertysource.helpers;

import com.lanronia.change.config.propertysource.api.DBMSType;
import com.lanronia.change.config.propertysource.api.IDBMSVersion;
import com.lanronia.connection.utils.resolution.AuthenticationCallbackFactory;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.ServerVersion;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.SystemConnectionUtil;
import com.lanronia.ems.connection.authentication.IAuthenticationCallback;

import org.apache.log4j.Logger;

/**
 * Default implementation of the IDBMSVersion
 *
 */
public class DefaultDBMSVersion implements IDBMSVersion {
  private static final Logger LOG = Logger.getLogger(DefaultDBMSVersion.class);
  /**
   * Marks components that still have to be read from the server. Only major is checked to decide
   * whether the lookup runs.
   */
  private static final int UNSPECIFIED_VERSION = -1;
  private static final int DEFAULT_VERSION_VALUE = 0;
  private DBMSType type = null;
  private int major;
  private int minor;
  private int revision;
  private int minorRevision;
  private String formattedVersion;
  private ServerIdentifier serverIdentifier;

  /**
   * A new default DBMS version. Use this to create a new DBMS version where the major, minor, revision, and
   * minor revision version components of the DBMS version are not specified. As such, initVersion() will 
   * be called the first time that the version components are asked for. As a result, a connection must be 
   * made to the appropriate data source to get the version which can take some time. Generally, it is best 
   * to avoid using this constructor on the UI thread.
   * 
   * @param serverType the server type
   * @param serverIdentifier the identifier being used
   */
  public DefaultDBMSVersion(EnumServerType serverType, ServerIdentifier serverIdentifier) {
    // All four components start unspecified. The server identifier is set afterwards, and
    // initVersion needs it to fetch them.
    this(serverType, UNSPECIFIED_VERSION, UNSPECIFIED_VERSION, 
        UNSPECIFIED_VERSION, UNSPECIFIED_VERSION);
    this.serverIdentifier = serverIdentifier;
  }
  
  /**
   * Create a default DBMS version.
   * @param serverType the server type being used
   * @param major the major version component
   * @param minor the minor version component
   */
  public DefaultDBMSVersion(EnumServerType serverType, int major, int minor) {
    this(serverType, major, minor, DEFAULT_VERSION_VALUE, DEFAULT_VERSION_VALUE);    
  }
  
  /**
   * Create a default DBMS version.
   * @param serverType the server type being used
   * @param major the major version component
   * @param minor the minor version component
   * @param revision the revision version component
   * @param minorRevision the minor revision version component
   */
  public DefaultDBMSVersion(EnumServerType serverType, int major, int minor, int revision, 
      int minorRevision) {
    assert serverType != null;
    // Server types other than these six leave type null. equals then treats the version as unequal
    // to every object, itself included.
    if(serverType == EnumServerType.SQLSERVER) {
      type = DBMSType.SQLSERVER;
    } else if(serverType == EnumServerType.ORACLE) {
      type = DBMSType.ORACLE;
    } else if(serverType == EnumServerType.DB2) {
      type = DBMSType.DB2;
    } else if(serverType == EnumServerType.SYBASE) {
      type = DBMSType.SYBASE;
    } else if(serverType == EnumServerType.INTERBASE) {
      type = DBMSType.INTERBASE;
    } else if(serverType == EnumServerType.FIREBIRD) {
      type = DBMSType.FIREBIRD;
    } else {
      type = null;
    }   
    this.major = major;
    this.minor = minor;
    this.revision = revision;
    this.minorRevision = minorRevision;
  }
  
  /* (non-Javadoc)
   * @see com.lanronia.change.config.propertysource.api.IDBMSVersion#getDBMSType()
   */
  public DBMSType getDBMSType() {
    return type;
  }
  
  /**
   * Produces the hashcode from the type and the version components compared by equals()
   * 
   * @return an int hashcode
   */
  @Override
  public int hashCode() {
    return (type + ":" + major + "." + minor + "." + revision + "." + minorRevision).hashCode();
  }
  
  @Override
  public boolean equals(Object object) {
    // Only the exact class matches. Fields are compared directly, without initVersion, so an
    // unread version compares with -1 components.
    if(object != null && object.getClass() == DefaultDBMSVersion.class) {
      DefaultDBMSVersion version = (DefaultDBMSVersion)object;
      if(version.type == null || !version.type.equals(type) || version.major != major || 
          version.minor != minor || version.revision != revision || 
          version.minorRevision != minorRevision) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }
  
  /* (non-Javadoc)
   * @see com.lanronia.change.config.propertysource.api.IDBMSVersion#getMajor()
   */
  public int getMajor() {
    initVersion();
    return major;
  }

  /* (non-Javadoc)
   * @see com.lanronia.change.config.propertysource.api.IDBMSVersion#getMinor()
   */
  public int getMinor() {
    initVersion();
    return minor;
  }

  /* (non-Javadoc)
   * @see com.lanronia.change.config.propertysource.api.IDBMSVersion#getMinorRevision()
   */
  public int getMinorRevision() {
    initVersion();
    return minorRevision;
  }

  /* (non-Javadoc)
   * @see com.lanronia.change.config.propertysource.api.IDBMSVersion#getRevision()
   */
  public int getRevision() {
    initVersion();
    return revision;
  }
    
  /**
   * Reads the version components from the server if they were not specified
   */
  private void initVersion() {
    // Runs only while major is still unspecified and a server identifier exists. If the connection
    // fails, the components stay -1 and every getter call tries again.
    if(major == UNSPECIFIED_VERSION && serverIdentifier != null) {
      try {
        IAuthenticationCallback callback = AuthenticationCallbackFactory.createAuthenticationCallback(
            AuthenticationCallbackFactory.AuthenticationType.DEFAULT);
        SystemConnectionUtil.validateDefaultConnection(serverIdentifier, callback);
        // The version is read from the connection only when the server identifier does not already
        // hold one and a connection is possible.
        if (serverIdentifier.getServerVersion() == null && serverIdentifier.isConnectionPossible()) {
          serverIdentifier.setServerVersionFromConnection();
        }
        ServerVersion v = serverIdentifier.getServerVersion();
        if (v == null) {
          return;
        }
        major = v.getMajor();
        minor = v.getMinor();
        revision = v.getRevision();
        minorRevision = v.getMinorRevision();
        // Once read from the server, getFormattedString returns the ServerVersion's own string
        // instead of a built one.
        formattedVersion = v.toString();
      } catch (ConnectException e) {
        LOG.error(Messages.bind(Messages.DefaultDBMSVersion_ConnectionFailedError, serverIdentifier.getAlias()), e);
      }
    }
  }
  
  @Override
  public String getFormattedString() {
    if(formattedVersion == null) {
      initVersion();
      // Built from the components with "." separators. If the lookup failed, all components are -1
      // and the result is "-1.-1".
      if(formattedVersion == null) {
        formattedVersion = getStringRepresentation("."); 
      }
    }
    return formattedVersion;
  }
  
  
  /**
   * Provides a version string representation in the form
   * "[Major]sep[Minor]", followed by "sep[Revision]" when the revision is defined and
   * "sep[Minor Revision]" when the minor revision is defined as well
   * 
   * @param seperator the separator to use between version components
   * @return a String representing the version
   */
  private String getStringRepresentation(String seperator) {
    StringBuffer sb = new StringBuffer();
    sb.append(getMajor());
    sb.append(seperator);
    sb.append(getMinor());
    // An unspecified revision ends the string after minor, and minor revision is shown only when
    // revision is. For example, (11, 2, -1, 5) gives "11.2".
    if(getRevision() != UNSPECIFIED_VERSION) {
      sb.append(seperator);
      sb.append(getRevision());
      if(getMinorRevision() != UNSPECIFIED_VERSION) {
        sb.append(seperator);
        sb.append(getMinorRevision());
      }
    }
    return sb.toString();
  }
}
