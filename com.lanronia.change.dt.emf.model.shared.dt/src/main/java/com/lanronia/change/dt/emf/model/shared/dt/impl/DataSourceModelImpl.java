package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.EnumImportExport;
import com.lanronia.change.dt.emf.model.shared.dt.EnumJDBC;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Source Model</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getDbDisplayString <em>Db Display String</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getDbType <em>Db Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getUrl <em>Url</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getPort <em>Port</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getUserName <em>User Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getPassword <em>Password</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getMachine <em>Machine</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getMTables <em>MTables</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getDriverClassName <em>Driver Class Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getServerIdentifier <em>Server Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.DataSourceModelImpl#getDatabase <em>Database</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DataSourceModelImpl extends AbstractDataSourceImpl implements DataSourceModel {
	/**
	 * The default value of the '{@link #getDbDisplayString() <em>Db Display String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDbDisplayString()
	 * @generated
	 * @ordered
	 */
	protected static final String DB_DISPLAY_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDbDisplayString() <em>Db Display String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDbDisplayString()
	 * @generated
	 * @ordered
	 */
	protected String dbDisplayString = DB_DISPLAY_STRING_EDEFAULT;

	/**
	 * The default value of the '{@link #getDbType() <em>Db Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDbType()
	 * @generated
	 * @ordered
	 */
	protected static final String DB_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDbType() <em>Db Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDbType()
	 * @generated
	 * @ordered
	 */
	protected String dbType = DB_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl()
	 * @generated
	 * @ordered
	 */
	protected static final String URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl()
	 * @generated
	 * @ordered
	 */
	protected String url = URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPort()
	 * @generated
	 * @ordered
	 */
	protected static final String PORT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPort()
	 * @generated
	 * @ordered
	 */
	protected String port = PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserName() <em>User Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserName()
	 * @generated
	 * @ordered
	 */
	protected static final String USER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserName() <em>User Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserName()
	 * @generated
	 * @ordered
	 */
	protected String userName = USER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPassword() <em>Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPassword()
	 * @generated
	 * @ordered
	 */
	protected static final String PASSWORD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPassword() <em>Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPassword()
	 * @generated
	 * @ordered
	 */
	protected String password = PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #getMachine() <em>Machine</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMachine()
	 * @generated
	 * @ordered
	 */
	protected static final String MACHINE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMachine() <em>Machine</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMachine()
	 * @generated
	 * @ordered
	 */
	protected String machine = MACHINE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMTables() <em>MTables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMTables()
	 * @generated
	 * @ordered
	 */
	protected EList<TableInfo> mTables;

	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProperties()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> properties;

	/**
	 * The default value of the '{@link #getDriverClassName() <em>Driver Class Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverClassName()
	 * @generated
	 * @ordered
	 */
	protected static final String DRIVER_CLASS_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDriverClassName() <em>Driver Class Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverClassName()
	 * @generated
	 * @ordered
	 */
	protected String driverClassName = DRIVER_CLASS_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getServerIdentifier() <em>Server Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerIdentifier()
	 * @generated
	 * @ordered
	 */
	protected static final String SERVER_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServerIdentifier() <em>Server Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerIdentifier()
	 * @generated
	 * @ordered
	 */
	protected String serverIdentifier = SERVER_IDENTIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabase() <em>Database</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabase()
	 * @generated
	 * @ordered
	 */
	protected static final String DATABASE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDatabase() <em>Database</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabase()
	 * @generated
	 * @ordered
	 */
	protected String database = DATABASE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected DataSourceModelImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DtPackage.Literals.DATA_SOURCE_MODEL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDbDisplayString() {
		return dbDisplayString;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDbDisplayString(String newDbDisplayString) {
		String oldDbDisplayString = dbDisplayString;
		dbDisplayString = newDbDisplayString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.DATA_SOURCE_MODEL__DB_DISPLAY_STRING, oldDbDisplayString, dbDisplayString));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getDbType() {
		if (dbType != null && dbType.equals("SQLServer")){
			return "SQL2000";
		}
		return dbType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDbType(String newDbType) {
		String oldDbType = dbType;
		dbType = newDbType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.DATA_SOURCE_MODEL__DB_TYPE, oldDbType, dbType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.DATA_SOURCE_MODEL__URL, oldUrl, url));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPort() {
		return port;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPort(String newPort) {
		String oldPort = port;
		port = newPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.DATA_SOURCE_MODEL__PORT, oldPort, port));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUserName(String newUserName) {
		String oldUserName = userName;
		userName = newUserName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.DATA_SOURCE_MODEL__USER_NAME, oldUserName, userName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.DATA_SOURCE_MODEL__PASSWORD, oldPassword, password));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMachine() {
		return machine;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMachine(String newMachine) {
		String oldMachine = machine;
		machine = newMachine;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.DATA_SOURCE_MODEL__MACHINE, oldMachine, machine));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<TableInfo> getMTables() {
		if (mTables == null) {
			mTables = new EObjectContainmentEList<TableInfo>(TableInfo.class, this, DtPackage.DATA_SOURCE_MODEL__MTABLES);
		}
		return mTables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, String> getProperties() {
		if (properties == null) {
			properties = new EcoreEMap<String,String>(DtPackage.Literals.PROPERTIES_OBJECT, PropertiesObjectImpl.class, this, DtPackage.DATA_SOURCE_MODEL__PROPERTIES);
		}
		return properties;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDriverClassName() {
		return driverClassName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDriverClassName(String newDriverClassName) {
		String oldDriverClassName = driverClassName;
		driverClassName = newDriverClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.DATA_SOURCE_MODEL__DRIVER_CLASS_NAME, oldDriverClassName, driverClassName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getServerIdentifier() {
		return serverIdentifier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setServerIdentifier(String newServerIdentifier) {
		String oldServerIdentifier = serverIdentifier;
		serverIdentifier = newServerIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.DATA_SOURCE_MODEL__SERVER_IDENTIFIER, oldServerIdentifier, serverIdentifier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDatabase() {
		return database;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDatabase(String newDatabase) {
		String oldDatabase = database;
		database = newDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.DATA_SOURCE_MODEL__DATABASE, oldDatabase, database));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setFromProperties(EMap<String, String> props) {
		setDriverClassName(props.get(EnumJDBC.DRIVER.getLiteral()));
		setUrl(props.get(EnumJDBC.URL.getLiteral()));
		setUserName(props.get(EnumJDBC.USER.getLiteral()));
		setPassword(props.get(EnumJDBC.PASSWORD.getLiteral()));
		setDbType(props.get(EnumJDBC.DATABASESERVER.getLiteral()));
		setMachine(props.get(EnumImportExport.MACHINE.getLiteral()));
	}
	

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DtPackage.DATA_SOURCE_MODEL__MTABLES:
				return ((InternalEList<?>)getMTables()).basicRemove(otherEnd, msgs);
			case DtPackage.DATA_SOURCE_MODEL__PROPERTIES:
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DtPackage.DATA_SOURCE_MODEL__DB_DISPLAY_STRING:
				return getDbDisplayString();
			case DtPackage.DATA_SOURCE_MODEL__DB_TYPE:
				return getDbType();
			case DtPackage.DATA_SOURCE_MODEL__URL:
				return getUrl();
			case DtPackage.DATA_SOURCE_MODEL__PORT:
				return getPort();
			case DtPackage.DATA_SOURCE_MODEL__USER_NAME:
				return getUserName();
			case DtPackage.DATA_SOURCE_MODEL__PASSWORD:
				return getPassword();
			case DtPackage.DATA_SOURCE_MODEL__MACHINE:
				return getMachine();
			case DtPackage.DATA_SOURCE_MODEL__MTABLES:
				return getMTables();
			case DtPackage.DATA_SOURCE_MODEL__PROPERTIES:
				if (coreType) return getProperties();
				else return getProperties().map();
			case DtPackage.DATA_SOURCE_MODEL__DRIVER_CLASS_NAME:
				return getDriverClassName();
			case DtPackage.DATA_SOURCE_MODEL__SERVER_IDENTIFIER:
				return getServerIdentifier();
			case DtPackage.DATA_SOURCE_MODEL__DATABASE:
				return getDatabase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DtPackage.DATA_SOURCE_MODEL__DB_DISPLAY_STRING:
				setDbDisplayString((String)newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__DB_TYPE:
				setDbType((String)newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__URL:
				setUrl((String)newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__PORT:
				setPort((String)newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__USER_NAME:
				setUserName((String)newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__PASSWORD:
				setPassword((String)newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__MACHINE:
				setMachine((String)newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__MTABLES:
				getMTables().clear();
				getMTables().addAll((Collection<? extends TableInfo>)newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__PROPERTIES:
				((EStructuralFeature.Setting)getProperties()).set(newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__DRIVER_CLASS_NAME:
				setDriverClassName((String)newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__SERVER_IDENTIFIER:
				setServerIdentifier((String)newValue);
				return;
			case DtPackage.DATA_SOURCE_MODEL__DATABASE:
				setDatabase((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DtPackage.DATA_SOURCE_MODEL__DB_DISPLAY_STRING:
				setDbDisplayString(DB_DISPLAY_STRING_EDEFAULT);
				return;
			case DtPackage.DATA_SOURCE_MODEL__DB_TYPE:
				setDbType(DB_TYPE_EDEFAULT);
				return;
			case DtPackage.DATA_SOURCE_MODEL__URL:
				setUrl(URL_EDEFAULT);
				return;
			case DtPackage.DATA_SOURCE_MODEL__PORT:
				setPort(PORT_EDEFAULT);
				return;
			case DtPackage.DATA_SOURCE_MODEL__USER_NAME:
				setUserName(USER_NAME_EDEFAULT);
				return;
			case DtPackage.DATA_SOURCE_MODEL__PASSWORD:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case DtPackage.DATA_SOURCE_MODEL__MACHINE:
				setMachine(MACHINE_EDEFAULT);
				return;
			case DtPackage.DATA_SOURCE_MODEL__MTABLES:
				getMTables().clear();
				return;
			case DtPackage.DATA_SOURCE_MODEL__PROPERTIES:
				getProperties().clear();
				return;
			case DtPackage.DATA_SOURCE_MODEL__DRIVER_CLASS_NAME:
				setDriverClassName(DRIVER_CLASS_NAME_EDEFAULT);
				return;
			case DtPackage.DATA_SOURCE_MODEL__SERVER_IDENTIFIER:
				setServerIdentifier(SERVER_IDENTIFIER_EDEFAULT);
				return;
			case DtPackage.DATA_SOURCE_MODEL__DATABASE:
				setDatabase(DATABASE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DtPackage.DATA_SOURCE_MODEL__DB_DISPLAY_STRING:
				return DB_DISPLAY_STRING_EDEFAULT == null ? dbDisplayString != null : !DB_DISPLAY_STRING_EDEFAULT.equals(dbDisplayString);
			case DtPackage.DATA_SOURCE_MODEL__DB_TYPE:
				return DB_TYPE_EDEFAULT == null ? dbType != null : !DB_TYPE_EDEFAULT.equals(dbType);
			case DtPackage.DATA_SOURCE_MODEL__URL:
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case DtPackage.DATA_SOURCE_MODEL__PORT:
				return PORT_EDEFAULT == null ? port != null : !PORT_EDEFAULT.equals(port);
			case DtPackage.DATA_SOURCE_MODEL__USER_NAME:
				return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
			case DtPackage.DATA_SOURCE_MODEL__PASSWORD:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case DtPackage.DATA_SOURCE_MODEL__MACHINE:
				return MACHINE_EDEFAULT == null ? machine != null : !MACHINE_EDEFAULT.equals(machine);
			case DtPackage.DATA_SOURCE_MODEL__MTABLES:
				return mTables != null && !mTables.isEmpty();
			case DtPackage.DATA_SOURCE_MODEL__PROPERTIES:
				return properties != null && !properties.isEmpty();
			case DtPackage.DATA_SOURCE_MODEL__DRIVER_CLASS_NAME:
				return DRIVER_CLASS_NAME_EDEFAULT == null ? driverClassName != null : !DRIVER_CLASS_NAME_EDEFAULT.equals(driverClassName);
			case DtPackage.DATA_SOURCE_MODEL__SERVER_IDENTIFIER:
				return SERVER_IDENTIFIER_EDEFAULT == null ? serverIdentifier != null : !SERVER_IDENTIFIER_EDEFAULT.equals(serverIdentifier);
			case DtPackage.DATA_SOURCE_MODEL__DATABASE:
				return DATABASE_EDEFAULT == null ? database != null : !DATABASE_EDEFAULT.equals(database);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dbDisplayString: ");
		result.append(dbDisplayString);
		result.append(", dbType: ");
		result.append(dbType);
		result.append(", url: ");
		result.append(url);
		result.append(", port: ");
		result.append(port);
		result.append(", userName: ");
		result.append(userName);
		result.append(", password: ");
		result.append(password);
		result.append(", machine: ");
		result.append(machine);
		result.append(", driverClassName: ");
		result.append(driverClassName);
		result.append(", serverIdentifier: ");
		result.append(serverIdentifier);
		result.append(", database: ");
		result.append(database);
		result.append(')');
		return result.toString();
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EMap<String, String> toProperties(){
		EMap<String, String> props = new BasicEMap<String,String>();
		if (getSourceType() != null) {
			String sourceType = getSourceType();
			props.put(EnumImportExport.ATT_DATASOURCE_TYPE.getLiteral(), sourceType);
			if (EnumImportExport.VAL_DATASOURCE_TYPE_DATABASE.getLiteral().equals(sourceType)) {
				if (getDriverClassName() != null) {
					props.put(EnumJDBC.DRIVER.getLiteral(), getDriverClassName());
				}
				if (getUrl() != null) {
					props.put(EnumJDBC.URL.getLiteral(), getUrl());
				}
				if (getUserName() != null) {
					props.put(EnumJDBC.USER.getLiteral(), getUserName());
				}
				if (getPassword() != null) {
					props.put(EnumJDBC.PASSWORD.getLiteral(), getPassword());
				}
				if (getDbType() != null) {
					props.put(EnumJDBC.DATABASESERVER.getLiteral(), getDbType());
				}
				if (getDbDisplayString() != null) {
					props.put(EnumImportExport.DATABASE_DISPLAYNAME.getLiteral(), getDbDisplayString());
				}
				if (getMachine() != null) {
					props.put(EnumImportExport.MACHINE.getLiteral(), getMachine());
				}
				if (getServerIdentifier() != null) {
					props.put(EnumImportExport.SERVER_IDENTIFIER.getLiteral(), getServerIdentifier());
				}
			} else if (EnumImportExport.VAL_DATASOURCE_TYPE_FLATFILE.getLiteral().equals(sourceType) ||
					EnumImportExport.VAL_DATASOURCE_TYPE_XML.getLiteral().equals(sourceType)) {
				props.putAll(getProperties());
			}
		}
		
		return props;
	}


} //DataSourceModelImpl
