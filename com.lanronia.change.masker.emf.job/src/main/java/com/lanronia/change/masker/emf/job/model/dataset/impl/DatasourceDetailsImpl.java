/*
 * Holds the connection settings of one data source as an EMF model object, in eleven attributes
 * (nine strings, an int port and a boolean auto-connect flag), each kept in a plain field that
 * starts at its declared default of null, 0 or false. Each typed setter stores the new value and,
 * only while someone is listening, sends a SET notification with the old and new value under that
 * attribute's DatasetPackage feature id. The reflective eGet, eSet, eUnset and eIsSet methods
 * route the same feature ids to those typed accessors, so reflective and typed changes notify in
 * the same way, and any other id goes to the superclass. toString lists every attribute after the
 * inherited text unless the object is a proxy.
 */
package com.lanronia.change.masker.emf.job.model.dataset.impl;

import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;
import com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Datasource Details</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#getAlias <em>Alias</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#getHostName <em>Host Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#getJdbcDriverClass <em>Jdbc Driver Class</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#getPassword <em>Password</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#getPort <em>Port</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#getRemoteDBName <em>Remote DB Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#getUserName <em>User Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#getServerType <em>Server Type</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#getServerVersion <em>Server Version</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#getService <em>Service</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.DatasourceDetailsImpl#isAutoConnect <em>Auto Connect</em>}</li>
 * </ul>
 */
public class DatasourceDetailsImpl extends EObjectImpl implements DatasourceDetails {
    /**
     * The default value of the '{@link #getAlias() <em>Alias</em>}' attribute.
     * @see #getAlias()
     */
    protected static final String ALIAS_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getAlias() <em>Alias</em>}' attribute.
     * @see #getAlias()
     */
    protected String alias = ALIAS_EDEFAULT;

    /**
     * The default value of the '{@link #getHostName() <em>Host Name</em>}' attribute.
     * @see #getHostName()
     */
    protected static final String HOST_NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getHostName() <em>Host Name</em>}' attribute.
     * @see #getHostName()
     */
    protected String hostName = HOST_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getJdbcDriverClass() <em>Jdbc Driver Class</em>}' attribute.
     * @see #getJdbcDriverClass()
     */
    protected static final String JDBC_DRIVER_CLASS_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getJdbcDriverClass() <em>Jdbc Driver Class</em>}' attribute.
     * @see #getJdbcDriverClass()
     */
    protected String jdbcDriverClass = JDBC_DRIVER_CLASS_EDEFAULT;

    /**
     * The default value of the '{@link #getPassword() <em>Password</em>}' attribute.
     * @see #getPassword()
     */
    protected static final String PASSWORD_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getPassword() <em>Password</em>}' attribute.
     * @see #getPassword()
     */
    protected String password = PASSWORD_EDEFAULT;

    /**
     * The default value of the '{@link #getPort() <em>Port</em>}' attribute.
     * @see #getPort()
     */
    protected static final int PORT_EDEFAULT = 0;
    /**
     * The cached value of the '{@link #getPort() <em>Port</em>}' attribute.
     * @see #getPort()
     */
    protected int port = PORT_EDEFAULT;

    /**
     * The default value of the '{@link #getRemoteDBName() <em>Remote DB Name</em>}' attribute.
     * @see #getRemoteDBName()
     */
    protected static final String REMOTE_DB_NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getRemoteDBName() <em>Remote DB Name</em>}' attribute.
     * @see #getRemoteDBName()
     */
    protected String remoteDBName = REMOTE_DB_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getUserName() <em>User Name</em>}' attribute.
     * @see #getUserName()
     */
    protected static final String USER_NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getUserName() <em>User Name</em>}' attribute.
     * @see #getUserName()
     */
    protected String userName = USER_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getServerType() <em>Server Type</em>}' attribute.
     * @see #getServerType()
     */
    protected static final String SERVER_TYPE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getServerType() <em>Server Type</em>}' attribute.
     * @see #getServerType()
     */
    protected String serverType = SERVER_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getServerVersion() <em>Server Version</em>}' attribute.
     * @see #getServerVersion()
     */
    protected static final String SERVER_VERSION_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getServerVersion() <em>Server Version</em>}' attribute.
     * @see #getServerVersion()
     */
    protected String serverVersion = SERVER_VERSION_EDEFAULT;

    /**
     * The default value of the '{@link #getService() <em>Service</em>}' attribute.
     * @see #getService()
     */
    protected static final String SERVICE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getService() <em>Service</em>}' attribute.
     * @see #getService()
     */
    protected String service = SERVICE_EDEFAULT;

    /**
     * The default value of the '{@link #isAutoConnect() <em>Auto Connect</em>}' attribute.
     * @see #isAutoConnect()
     */
    protected static final boolean AUTO_CONNECT_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isAutoConnect() <em>Auto Connect</em>}' attribute.
     * @see #isAutoConnect()
     */
    protected boolean autoConnect = AUTO_CONNECT_EDEFAULT;

    /**
     * Protected, so only subclasses and classes in this package can create instances directly.
     * Every field already holds its default from its initialiser, so nothing is assigned here.
     */
    protected DatasourceDetailsImpl() {
        super();
    }

    /**
     * Gives the EClass that EMF uses as this object's type when no other class has been set. The
     * reflective methods below rely on that class's feature ids matching the DATASOURCE_DETAILS__
     * constants.
     */
    @Override
    protected EClass eStaticClass() {
        return DatasetPackage.Literals.DATASOURCE_DETAILS;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * The old value is read before the assignment so the notification can report both values. The
     * notification is built only when eNotificationRequired() is true, so an object with no
     * adapters attached allocates nothing. A SET is sent even when the new value equals the old
     * one, and null is accepted and stored as is.
     */
    public void setAlias(String newAlias) {
        String oldAlias = alias;
        alias = newAlias;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, DatasetPackage.DATASOURCE_DETAILS__ALIAS, oldAlias,
                    alias));
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * Follows the same capture, assign, then notify-if-observed order as setAlias. The later
     * string setters use this pattern too, each with its own feature id.
     */
    public void setHostName(String newHostName) {
        String oldHostName = hostName;
        hostName = newHostName;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, DatasetPackage.DATASOURCE_DETAILS__HOST_NAME,
                    oldHostName, hostName));
    }

    public String getJdbcDriverClass() {
        return jdbcDriverClass;
    }

    public void setJdbcDriverClass(String newJdbcDriverClass) {
        String oldJdbcDriverClass = jdbcDriverClass;
        jdbcDriverClass = newJdbcDriverClass;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.DATASOURCE_DETAILS__JDBC_DRIVER_CLASS, oldJdbcDriverClass, jdbcDriverClass));
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String newPassword) {
        String oldPassword = password;
        password = newPassword;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, DatasetPackage.DATASOURCE_DETAILS__PASSWORD,
                    oldPassword, password));
    }

    public int getPort() {
        return port;
    }

    /**
     * Both values are plain ints, so ENotificationImpl's int form is used and listeners can read
     * them with getOldIntValue and getNewIntValue. No range check is made: 0, negative or large
     * ports are all stored.
     */
    public void setPort(int newPort) {
        int oldPort = port;
        port = newPort;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, DatasetPackage.DATASOURCE_DETAILS__PORT, oldPort,
                    port));
    }

    public String getRemoteDBName() {
        return remoteDBName;
    }

    public void setRemoteDBName(String newRemoteDBName) {
        String oldRemoteDBName = remoteDBName;
        remoteDBName = newRemoteDBName;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, DatasetPackage.DATASOURCE_DETAILS__REMOTE_DB_NAME,
                    oldRemoteDBName, remoteDBName));
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String newUserName) {
        String oldUserName = userName;
        userName = newUserName;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, DatasetPackage.DATASOURCE_DETAILS__USER_NAME,
                    oldUserName, userName));
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String newServerType) {
        String oldServerType = serverType;
        serverType = newServerType;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, DatasetPackage.DATASOURCE_DETAILS__SERVER_TYPE,
                    oldServerType, serverType));
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String newServerVersion) {
        String oldServerVersion = serverVersion;
        serverVersion = newServerVersion;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, DatasetPackage.DATASOURCE_DETAILS__SERVER_VERSION,
                    oldServerVersion, serverVersion));
    }

    public String getService() {
        return service;
    }

    public void setService(String newService) {
        String oldService = service;
        service = newService;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, DatasetPackage.DATASOURCE_DETAILS__SERVICE,
                    oldService, service));
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    /**
     * Uses ENotificationImpl's boolean form, so listeners read the change with getOldBooleanValue
     * and getNewBooleanValue.
     */
    public void setAutoConnect(boolean newAutoConnect) {
        boolean oldAutoConnect = autoConnect;
        autoConnect = newAutoConnect;
        if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, DatasetPackage.DATASOURCE_DETAILS__AUTO_CONNECT,
                    oldAutoConnect, autoConnect));
    }

    /**
     * resolve and coreType have no effect here, because every feature of this class is a plain
     * attribute with no references to resolve.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch ( featureID ) {
        case DatasetPackage.DATASOURCE_DETAILS__ALIAS:
            return getAlias();
        case DatasetPackage.DATASOURCE_DETAILS__HOST_NAME:
            return getHostName();
        case DatasetPackage.DATASOURCE_DETAILS__JDBC_DRIVER_CLASS:
            return getJdbcDriverClass();
        case DatasetPackage.DATASOURCE_DETAILS__PASSWORD:
            return getPassword();
        case DatasetPackage.DATASOURCE_DETAILS__PORT:
            // eGet returns Object, so the int port is boxed. For example, a port of 5432 comes
            // back as an Integer holding 5432, and an unset port comes back as 0.
            return new Integer(getPort());
        case DatasetPackage.DATASOURCE_DETAILS__REMOTE_DB_NAME:
            return getRemoteDBName();
        case DatasetPackage.DATASOURCE_DETAILS__USER_NAME:
            return getUserName();
        case DatasetPackage.DATASOURCE_DETAILS__SERVER_TYPE:
            return getServerType();
        case DatasetPackage.DATASOURCE_DETAILS__SERVER_VERSION:
            return getServerVersion();
        case DatasetPackage.DATASOURCE_DETAILS__SERVICE:
            return getService();
        case DatasetPackage.DATASOURCE_DETAILS__AUTO_CONNECT:
            // Returns the shared Boolean constants rather than allocating a new Boolean on each
            // call.
            return isAutoConnect() ? Boolean.TRUE : Boolean.FALSE;
        }
        // Any feature id that does not belong to this class is handed to EObjectImpl.
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The casts enforce each attribute's type, so a value of the wrong class throws
     * ClassCastException before any field changes. String attributes accept null.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch ( featureID ) {
        case DatasetPackage.DATASOURCE_DETAILS__ALIAS:
            setAlias((String)newValue);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__HOST_NAME:
            setHostName((String)newValue);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__JDBC_DRIVER_CLASS:
            setJdbcDriverClass((String)newValue);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__PASSWORD:
            setPassword((String)newValue);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__PORT:
            // The Integer is unboxed before calling setPort, so a null value throws
            // NullPointerException here instead of storing anything.
            setPort(((Integer)newValue).intValue());
            return;
        case DatasetPackage.DATASOURCE_DETAILS__REMOTE_DB_NAME:
            setRemoteDBName((String)newValue);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__USER_NAME:
            setUserName((String)newValue);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__SERVER_TYPE:
            setServerType((String)newValue);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__SERVER_VERSION:
            setServerVersion((String)newValue);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__SERVICE:
            setService((String)newValue);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__AUTO_CONNECT:
            // As with the port, a null Boolean fails on unboxing because the field is primitive.
            setAutoConnect(((Boolean)newValue).booleanValue());
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting goes through the typed setter with the default value, so listeners receive a SET
     * notification and not an UNSET. After this call, eIsSet reports false for that feature.
     */
    @Override
    public void eUnset(int featureID) {
        switch ( featureID ) {
        case DatasetPackage.DATASOURCE_DETAILS__ALIAS:
            setAlias(ALIAS_EDEFAULT);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__HOST_NAME:
            setHostName(HOST_NAME_EDEFAULT);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__JDBC_DRIVER_CLASS:
            setJdbcDriverClass(JDBC_DRIVER_CLASS_EDEFAULT);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__PASSWORD:
            setPassword(PASSWORD_EDEFAULT);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__PORT:
            setPort(PORT_EDEFAULT);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__REMOTE_DB_NAME:
            setRemoteDBName(REMOTE_DB_NAME_EDEFAULT);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__USER_NAME:
            setUserName(USER_NAME_EDEFAULT);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__SERVER_TYPE:
            setServerType(SERVER_TYPE_EDEFAULT);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__SERVER_VERSION:
            setServerVersion(SERVER_VERSION_EDEFAULT);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__SERVICE:
            setService(SERVICE_EDEFAULT);
            return;
        case DatasetPackage.DATASOURCE_DETAILS__AUTO_CONNECT:
            setAutoConnect(AUTO_CONNECT_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Here "set" means "differs from the default", not "was ever assigned". setPort(0) leaves the
     * port unset, while setAlias("") counts as set because the empty string is not null.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch ( featureID ) {
        case DatasetPackage.DATASOURCE_DETAILS__ALIAS:
            // Every string default is null, so the first branch always applies: any non-null value
            // counts as set. The equals branch would only run if a default were non-null.
            return ALIAS_EDEFAULT == null ? alias != null : !ALIAS_EDEFAULT.equals(alias);
        case DatasetPackage.DATASOURCE_DETAILS__HOST_NAME:
            return HOST_NAME_EDEFAULT == null ? hostName != null : !HOST_NAME_EDEFAULT.equals(hostName);
        case DatasetPackage.DATASOURCE_DETAILS__JDBC_DRIVER_CLASS:
            return JDBC_DRIVER_CLASS_EDEFAULT == null ? jdbcDriverClass != null : !JDBC_DRIVER_CLASS_EDEFAULT
                    .equals(jdbcDriverClass);
        case DatasetPackage.DATASOURCE_DETAILS__PASSWORD:
            return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
        case DatasetPackage.DATASOURCE_DETAILS__PORT:
            // Primitive attributes are compared directly against their default, so only a nonzero
            // port counts as set.
            return port != PORT_EDEFAULT;
        case DatasetPackage.DATASOURCE_DETAILS__REMOTE_DB_NAME:
            return REMOTE_DB_NAME_EDEFAULT == null ? remoteDBName != null : !REMOTE_DB_NAME_EDEFAULT
                    .equals(remoteDBName);
        case DatasetPackage.DATASOURCE_DETAILS__USER_NAME:
            return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
        case DatasetPackage.DATASOURCE_DETAILS__SERVER_TYPE:
            return SERVER_TYPE_EDEFAULT == null ? serverType != null : !SERVER_TYPE_EDEFAULT.equals(serverType);
        case DatasetPackage.DATASOURCE_DETAILS__SERVER_VERSION:
            return SERVER_VERSION_EDEFAULT == null ? serverVersion != null : !SERVER_VERSION_EDEFAULT
                    .equals(serverVersion);
        case DatasetPackage.DATASOURCE_DETAILS__SERVICE:
            return SERVICE_EDEFAULT == null ? service != null : !SERVICE_EDEFAULT.equals(service);
        case DatasetPackage.DATASOURCE_DETAILS__AUTO_CONNECT:
            return autoConnect != AUTO_CONNECT_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy returns only the inherited description, without the attribute list.
     */
    @Override
    public String toString() {
        if ( eIsProxy() )
            return super.toString();

        // The inherited description comes first, followed by the attributes in declaration order.
        // Null strings are appended as the text "null", for example "... (alias: null, hostName:
        // db1, ..., port: 0, ..., autoConnect: false)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (alias: ");
        result.append(alias);
        result.append(", hostName: ");
        result.append(hostName);
        result.append(", jdbcDriverClass: ");
        result.append(jdbcDriverClass);
        result.append(", password: ");
        result.append(password);
        result.append(", port: ");
        result.append(port);
        result.append(", remoteDBName: ");
        result.append(remoteDBName);
        result.append(", userName: ");
        result.append(userName);
        result.append(", serverType: ");
        result.append(serverType);
        result.append(", serverVersion: ");
        result.append(serverVersion);
        result.append(", service: ");
        result.append(service);
        result.append(", autoConnect: ");
        result.append(autoConnect);
        result.append(')');
        return result.toString();
    }

}
