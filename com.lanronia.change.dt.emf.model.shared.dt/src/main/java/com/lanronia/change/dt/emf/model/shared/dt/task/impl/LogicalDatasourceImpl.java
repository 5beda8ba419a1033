package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.impl.CloneableImpl;
import com.lanronia.change.dt.emf.model.shared.dt.impl.PropertiesObjectImpl;
import com.lanronia.change.dt.emf.model.shared.dt.task.LogicalDatasource;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskFactory;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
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
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Logical Datasource</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LogicalDatasourceImpl#getDatasourceName <em>Datasource Name</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LogicalDatasourceImpl#getUniqueComponentTag <em>Unique Component Tag</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LogicalDatasourceImpl#getKeyTag <em>Key Tag</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LogicalDatasourceImpl#getDatasourceKeyTag <em>Datasource Key Tag</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LogicalDatasourceImpl#getColInfos <em>Col Infos</em>}</li>
 * <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.LogicalDatasourceImpl#getProps <em>Props</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class LogicalDatasourceImpl extends CloneableImpl implements LogicalDatasource {
	/**
	 * The default value of the '{@link #getDatasourceName() <em>Datasource Name</em>}' attribute.
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatasourceName()
	 * @generated
	 * @ordered
	 */
	protected static final String DATASOURCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDatasourceName() <em>Datasource Name</em>}' attribute.
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatasourceName()
	 * @generated
	 * @ordered
	 */
	protected String datasourceName = DATASOURCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUniqueComponentTag() <em>Unique Component Tag</em>}' attribute.
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUniqueComponentTag()
	 * @generated
	 * @ordered
	 */
	protected static final String UNIQUE_COMPONENT_TAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUniqueComponentTag() <em>Unique Component Tag</em>}' attribute.
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUniqueComponentTag()
	 * @generated
	 * @ordered
	 */
	protected String uniqueComponentTag = UNIQUE_COMPONENT_TAG_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeyTag() <em>Key Tag</em>}' attribute.
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyTag()
	 * @generated
	 * @ordered
	 */
	protected static final String KEY_TAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKeyTag() <em>Key Tag</em>}' attribute.
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyTag()
	 * @generated
	 * @ordered
	 */
	protected String keyTag = KEY_TAG_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatasourceKeyTag() <em>Datasource Key Tag</em>}' attribute.
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatasourceKeyTag()
	 * @generated
	 * @ordered
	 */
	protected static final String DATASOURCE_KEY_TAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDatasourceKeyTag() <em>Datasource Key Tag</em>}' attribute.
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatasourceKeyTag()
	 * @generated
	 * @ordered
	 */
	protected String datasourceKeyTag = DATASOURCE_KEY_TAG_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColInfos() <em>Col Infos</em>}' containment reference list.
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColInfos()
	 * @generated
	 * @ordered
	 */
	protected EList<ColumnInfo> colInfos;

	/**
	 * The cached value of the '{@link #getProps() <em>Props</em>}' map.
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProps()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> props;

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LogicalDatasourceImpl() {
		super();
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TaskPackage.Literals.LOGICAL_DATASOURCE;
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDatasourceName() {
		return datasourceName;
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDatasourceName(String newDatasourceName) {
		String oldDatasourceName = datasourceName;
		datasourceName = newDatasourceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.LOGICAL_DATASOURCE__DATASOURCE_NAME, oldDatasourceName, datasourceName));
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUniqueComponentTag() {
		return uniqueComponentTag;
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUniqueComponentTag(String newUniqueComponentTag) {
		String oldUniqueComponentTag = uniqueComponentTag;
		uniqueComponentTag = newUniqueComponentTag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.LOGICAL_DATASOURCE__UNIQUE_COMPONENT_TAG, oldUniqueComponentTag, uniqueComponentTag));
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getKeyTag() {
		return keyTag;
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setKeyTag(String newKeyTag) {
		String oldKeyTag = keyTag;
		keyTag = newKeyTag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.LOGICAL_DATASOURCE__KEY_TAG, oldKeyTag, keyTag));
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDatasourceKeyTag() {
		return datasourceKeyTag;
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDatasourceKeyTag(String newDatasourceKeyTag) {
		String oldDatasourceKeyTag = datasourceKeyTag;
		datasourceKeyTag = newDatasourceKeyTag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.LOGICAL_DATASOURCE__DATASOURCE_KEY_TAG, oldDatasourceKeyTag, datasourceKeyTag));
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, String> getProps() {
		if (props == null) {
			props = new EcoreEMap<String,String>(DtPackage.Literals.PROPERTIES_OBJECT, PropertiesObjectImpl.class, this, TaskPackage.LOGICAL_DATASOURCE__PROPS);
		}
		return props;
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void clearAllColumnInfo() {
		getColInfos().clear();	
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void addColumnInfo(ColumnInfo col) {
		getColInfos().add(col);
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object clone() {
		LogicalDatasource clone = TaskFactory.eINSTANCE.createLogicalDatasource();
		clone.setDatasourceName(datasourceName);
		clone.setDatasourceKeyTag(getDatasourceKeyTag());
		clone.setKeyTag(keyTag);
		clone.clearAllColumnInfo();
		
		for (int i = 0; i < getColInfos().size(); ++i) {
			clone.addColumnInfo((ColumnInfo) colInfos.get(i).clone());
		}
		
		clone.getProps().putAll(getProps());
		return clone;
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ColumnInfo> getColInfos() {
		if (colInfos == null) {
			colInfos = new EObjectContainmentEList<ColumnInfo>(ColumnInfo.class, this, TaskPackage.LOGICAL_DATASOURCE__COL_INFOS);
		}
		return colInfos;
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TaskPackage.LOGICAL_DATASOURCE__COL_INFOS:
				return ((InternalEList<?>)getColInfos()).basicRemove(otherEnd, msgs);
			case TaskPackage.LOGICAL_DATASOURCE__PROPS:
				return ((InternalEList<?>)getProps()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TaskPackage.LOGICAL_DATASOURCE__DATASOURCE_NAME:
				return getDatasourceName();
			case TaskPackage.LOGICAL_DATASOURCE__UNIQUE_COMPONENT_TAG:
				return getUniqueComponentTag();
			case TaskPackage.LOGICAL_DATASOURCE__KEY_TAG:
				return getKeyTag();
			case TaskPackage.LOGICAL_DATASOURCE__DATASOURCE_KEY_TAG:
				return getDatasourceKeyTag();
			case TaskPackage.LOGICAL_DATASOURCE__COL_INFOS:
				return getColInfos();
			case TaskPackage.LOGICAL_DATASOURCE__PROPS:
				if (coreType) return getProps();
				else return getProps().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TaskPackage.LOGICAL_DATASOURCE__DATASOURCE_NAME:
				setDatasourceName((String)newValue);
				return;
			case TaskPackage.LOGICAL_DATASOURCE__UNIQUE_COMPONENT_TAG:
				setUniqueComponentTag((String)newValue);
				return;
			case TaskPackage.LOGICAL_DATASOURCE__KEY_TAG:
				setKeyTag((String)newValue);
				return;
			case TaskPackage.LOGICAL_DATASOURCE__DATASOURCE_KEY_TAG:
				setDatasourceKeyTag((String)newValue);
				return;
			case TaskPackage.LOGICAL_DATASOURCE__COL_INFOS:
				getColInfos().clear();
				getColInfos().addAll((Collection<? extends ColumnInfo>)newValue);
				return;
			case TaskPackage.LOGICAL_DATASOURCE__PROPS:
				((EStructuralFeature.Setting)getProps()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TaskPackage.LOGICAL_DATASOURCE__DATASOURCE_NAME:
				setDatasourceName(DATASOURCE_NAME_EDEFAULT);
				return;
			case TaskPackage.LOGICAL_DATASOURCE__UNIQUE_COMPONENT_TAG:
				setUniqueComponentTag(UNIQUE_COMPONENT_TAG_EDEFAULT);
				return;
			case TaskPackage.LOGICAL_DATASOURCE__KEY_TAG:
				setKeyTag(KEY_TAG_EDEFAULT);
				return;
			case TaskPackage.LOGICAL_DATASOURCE__DATASOURCE_KEY_TAG:
				setDatasourceKeyTag(DATASOURCE_KEY_TAG_EDEFAULT);
				return;
			case TaskPackage.LOGICAL_DATASOURCE__COL_INFOS:
				getColInfos().clear();
				return;
			case TaskPackage.LOGICAL_DATASOURCE__PROPS:
				getProps().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TaskPackage.LOGICAL_DATASOURCE__DATASOURCE_NAME:
				return DATASOURCE_NAME_EDEFAULT == null ? datasourceName != null : !DATASOURCE_NAME_EDEFAULT.equals(datasourceName);
			case TaskPackage.LOGICAL_DATASOURCE__UNIQUE_COMPONENT_TAG:
				return UNIQUE_COMPONENT_TAG_EDEFAULT == null ? uniqueComponentTag != null : !UNIQUE_COMPONENT_TAG_EDEFAULT.equals(uniqueComponentTag);
			case TaskPackage.LOGICAL_DATASOURCE__KEY_TAG:
				return KEY_TAG_EDEFAULT == null ? keyTag != null : !KEY_TAG_EDEFAULT.equals(keyTag);
			case TaskPackage.LOGICAL_DATASOURCE__DATASOURCE_KEY_TAG:
				return DATASOURCE_KEY_TAG_EDEFAULT == null ? datasourceKeyTag != null : !DATASOURCE_KEY_TAG_EDEFAULT.equals(datasourceKeyTag);
			case TaskPackage.LOGICAL_DATASOURCE__COL_INFOS:
				return colInfos != null && !colInfos.isEmpty();
			case TaskPackage.LOGICAL_DATASOURCE__PROPS:
				return props != null && !props.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (datasourceName: ");
		result.append(datasourceName);
		result.append(", uniqueComponentTag: ");
		result.append(uniqueComponentTag);
		result.append(", keyTag: ");
		result.append(keyTag);
		result.append(", datasourceKeyTag: ");
		result.append(datasourceKeyTag);
		result.append(')');
		return result.toString();
	}

} //LogicalDatasourceImpl
