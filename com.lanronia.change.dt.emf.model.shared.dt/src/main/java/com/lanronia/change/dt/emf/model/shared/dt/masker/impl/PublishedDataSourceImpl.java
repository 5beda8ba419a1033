package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Published Data Source</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#getDataSource <em>Data Source</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#getMTables <em>MTables</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#getSourceType <em>Source Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#isDirty <em>Dirty</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#getDatabase <em>Database</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#getServerIdentifier <em>Server Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#isIsImported <em>Is Imported</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.PublishedDataSourceImpl#getProject <em>Project</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PublishedDataSourceImpl extends EObjectImpl implements
		PublishedDataSource {
	/**
	 * The cached value of the '{@link #getDataSource() <em>Data Source</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataSource()
	 * @generated
	 * @ordered
	 */
	protected AbstractDataSource dataSource;

	/**
	 * The cached value of the '{@link #getMTables() <em>MTables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMTables()
	 * @generated
	 * @ordered
	 */
	protected EList<PublishedTableInfo> mTables;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceType()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceType()
	 * @generated
	 * @ordered
	 */
	protected String sourceType = SOURCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDirty()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DIRTY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDirty()
	 * @generated
	 * @ordered
	 */
	protected boolean dirty = DIRTY_EDEFAULT;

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
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsImported() <em>Is Imported</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsImported()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_IMPORTED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsImported() <em>Is Imported</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsImported()
	 * @generated
	 * @ordered
	 */
	protected boolean isImported = IS_IMPORTED_EDEFAULT;

	/**
	 * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProject()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProject()
	 * @generated
	 * @ordered
	 */
	protected String project = PROJECT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PublishedDataSourceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MaskerPackage.Literals.PUBLISHED_DATA_SOURCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AbstractDataSource getDataSource() {
		return dataSource;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDataSource(AbstractDataSource newDataSource, NotificationChain msgs) {
		AbstractDataSource oldDataSource = dataSource;
		dataSource = newDataSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__DATA_SOURCE, oldDataSource, newDataSource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataSource(AbstractDataSource newDataSource) {
		if (newDataSource != dataSource) {
			NotificationChain msgs = null;
			if (dataSource != null)
				msgs = ((InternalEObject)dataSource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE, null, msgs);
			if (newDataSource != null)
				msgs = ((InternalEObject)newDataSource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE, null, msgs);
			msgs = basicSetDataSource(newDataSource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__DATA_SOURCE, newDataSource, newDataSource));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<PublishedTableInfo> getMTables() {
		if (mTables == null) {
			mTables = new EObjectContainmentEList<PublishedTableInfo>(PublishedTableInfo.class, this, MaskerPackage.PUBLISHED_DATA_SOURCE__MTABLES);
		}
		return mTables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__DESCRIPTION, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSourceType() {
		return sourceType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSourceType(String newSourceType) {
		String oldSourceType = sourceType;
		sourceType = newSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__SOURCE_TYPE, oldSourceType, sourceType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDirty(boolean newDirty) {
		boolean oldDirty = dirty;
		dirty = newDirty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__DIRTY, oldDirty, dirty));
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
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__DATABASE, oldDatabase, database));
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
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__SERVER_IDENTIFIER, oldServerIdentifier, serverIdentifier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__VERSION, oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isIsImported() {
		return isImported;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setIsImported(boolean newIsImported) {
		boolean oldIsImported = isImported;
		isImported = newIsImported;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__IS_IMPORTED, oldIsImported, isImported));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getProject() {
		// When no project is stored, fall back to the name of the workspace
		// project that holds this object's resource.
        if(project == null || project.length() == 0){
            IProject iproject = ChangeEMFUtil.getProject(this.eResource());
            if(iproject != null){
                return iproject.getName();
            }
        }
		return project;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	public void setProject(String newProject) {
		String oldProject = project;
		project = newProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.PUBLISHED_DATA_SOURCE__PROJECT, oldProject, project));
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, String> getProperties() {
		AbstractDataSource mdl = getDataSource();
		if (mdl instanceof DataSourceModel)
			return ((DataSourceModel) mdl).getProperties();
		else if (mdl instanceof FFDataSource)
			return ((FFDataSource) mdl).getMProperties();
		else if (mdl instanceof XMLDataSource)
			return ((XMLDataSource) mdl).getMProperties();
		else
			return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProperties(EMap<String, String> props) {
		// Adds the given properties to the data source's existing property map
		AbstractDataSource mdl = getDataSource();
		if (mdl instanceof DataSourceModel)
			((DataSourceModel) mdl).getProperties().addAll(props);
		else if (mdl instanceof FFDataSource)
			((FFDataSource) mdl).getMProperties().addAll(props);
		else if (mdl instanceof XMLDataSource)
			((XMLDataSource) mdl).getMProperties().addAll(props);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DATA_SOURCE:
				return basicSetDataSource(null, msgs);
			case MaskerPackage.PUBLISHED_DATA_SOURCE__MTABLES:
				return ((InternalEList<?>)getMTables()).basicRemove(otherEnd, msgs);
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
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DATA_SOURCE:
				return getDataSource();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__MTABLES:
				return getMTables();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__NAME:
				return getName();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DESCRIPTION:
				return getDescription();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__SOURCE_TYPE:
				return getSourceType();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DIRTY:
				return isDirty();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DATABASE:
				return getDatabase();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__SERVER_IDENTIFIER:
				return getServerIdentifier();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__VERSION:
				return getVersion();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__IS_IMPORTED:
				return isIsImported();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__PROJECT:
				return getProject();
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
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DATA_SOURCE:
				setDataSource((AbstractDataSource)newValue);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__MTABLES:
				getMTables().clear();
				getMTables().addAll((Collection<? extends PublishedTableInfo>)newValue);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__NAME:
				setName((String)newValue);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__SOURCE_TYPE:
				setSourceType((String)newValue);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DIRTY:
				setDirty((Boolean)newValue);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DATABASE:
				setDatabase((String)newValue);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__SERVER_IDENTIFIER:
				setServerIdentifier((String)newValue);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__VERSION:
				setVersion((String)newValue);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__IS_IMPORTED:
				setIsImported((Boolean)newValue);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__PROJECT:
				setProject((String)newValue);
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
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DATA_SOURCE:
				setDataSource((AbstractDataSource)null);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__MTABLES:
				getMTables().clear();
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__SOURCE_TYPE:
				setSourceType(SOURCE_TYPE_EDEFAULT);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DIRTY:
				setDirty(DIRTY_EDEFAULT);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DATABASE:
				setDatabase(DATABASE_EDEFAULT);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__SERVER_IDENTIFIER:
				setServerIdentifier(SERVER_IDENTIFIER_EDEFAULT);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__IS_IMPORTED:
				setIsImported(IS_IMPORTED_EDEFAULT);
				return;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__PROJECT:
				setProject(PROJECT_EDEFAULT);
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
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DATA_SOURCE:
				return dataSource != null;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__MTABLES:
				return mTables != null && !mTables.isEmpty();
			case MaskerPackage.PUBLISHED_DATA_SOURCE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case MaskerPackage.PUBLISHED_DATA_SOURCE__SOURCE_TYPE:
				return SOURCE_TYPE_EDEFAULT == null ? sourceType != null : !SOURCE_TYPE_EDEFAULT.equals(sourceType);
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DIRTY:
				return dirty != DIRTY_EDEFAULT;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__DATABASE:
				return DATABASE_EDEFAULT == null ? database != null : !DATABASE_EDEFAULT.equals(database);
			case MaskerPackage.PUBLISHED_DATA_SOURCE__SERVER_IDENTIFIER:
				return SERVER_IDENTIFIER_EDEFAULT == null ? serverIdentifier != null : !SERVER_IDENTIFIER_EDEFAULT.equals(serverIdentifier);
			case MaskerPackage.PUBLISHED_DATA_SOURCE__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case MaskerPackage.PUBLISHED_DATA_SOURCE__IS_IMPORTED:
				return isImported != IS_IMPORTED_EDEFAULT;
			case MaskerPackage.PUBLISHED_DATA_SOURCE__PROJECT:
				return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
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
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", sourceType: ");
		result.append(sourceType);
		result.append(", dirty: ");
		result.append(dirty);
		result.append(", database: ");
		result.append(database);
		result.append(", serverIdentifier: ");
		result.append(serverIdentifier);
		result.append(", version: ");
		result.append(version);
		result.append(", isImported: ");
		result.append(isImported);
		result.append(", project: ");
		result.append(project);
		result.append(')');
		return result.toString();
	}

} //PublishedDataSourceImpl
