package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>String To IData Source Map</b></em>': one entry of the map from data source names to the
 * data sources of a data model. The entry refers to the data source without containing it.
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.StringToIDataSourceMapImpl#getTypedKey <em>Key</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.StringToIDataSourceMapImpl#getTypedValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class StringToIDataSourceMapImpl extends EObjectImpl implements BasicEMap.Entry<String, IDataSource> {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String KEY_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String key = KEY_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected IDataSource value;

	/**
	 * @generated
	 */
	protected StringToIDataSourceMapImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DtPackage.Literals.STRING_TO_IDATA_SOURCE_MAP;
	}

	/**
	 * @generated
	 */
	public String getTypedKey() {
		return key;
	}

	/**
	 * @generated
	 */
	public void setTypedKey(String newKey) {
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.STRING_TO_IDATA_SOURCE_MAP__KEY, oldKey, key));
	}

	/**
	 * @generated
	 */
	public IDataSource getTypedValue() {
		if (value != null && value.eIsProxy()) {
			InternalEObject oldValue = (InternalEObject)value;
			value = (IDataSource)eResolveProxy(oldValue);
			if (value != oldValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DtPackage.STRING_TO_IDATA_SOURCE_MAP__VALUE, oldValue, value));
			}
		}
		return value;
	}

	/**
	 * @generated
	 */
	public IDataSource basicGetTypedValue() {
		return value;
	}

	/**
	 * @generated
	 */
	public void setTypedValue(IDataSource newValue) {
		IDataSource oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.STRING_TO_IDATA_SOURCE_MAP__VALUE, oldValue, value));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DtPackage.STRING_TO_IDATA_SOURCE_MAP__KEY:
				return getTypedKey();
			case DtPackage.STRING_TO_IDATA_SOURCE_MAP__VALUE:
				if (resolve) return getTypedValue();
				return basicGetTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DtPackage.STRING_TO_IDATA_SOURCE_MAP__KEY:
				setTypedKey((String)newValue);
				return;
			case DtPackage.STRING_TO_IDATA_SOURCE_MAP__VALUE:
				setTypedValue((IDataSource)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DtPackage.STRING_TO_IDATA_SOURCE_MAP__KEY:
				setTypedKey(KEY_EDEFAULT);
				return;
			case DtPackage.STRING_TO_IDATA_SOURCE_MAP__VALUE:
				setTypedValue((IDataSource)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DtPackage.STRING_TO_IDATA_SOURCE_MAP__KEY:
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case DtPackage.STRING_TO_IDATA_SOURCE_MAP__VALUE:
				return value != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (key: ");
		result.append(key);
		result.append(')');
		return result.toString();
	}

	/**
	 * @generated
	 */
	protected int hash = -1;

	/**
	 * @generated
	 */
	public int getHash() {
		if (hash == -1) {
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	/**
	 * @generated
	 */
	public void setHash(int hash) {
		this.hash = hash;
	}

	/**
	 * @generated
	 */
	public String getKey() {
		return getTypedKey();
	}

	/**
	 * @generated
	 */
	public void setKey(String key) {
		setTypedKey(key);
	}

	/**
	 * @generated
	 */
	public IDataSource getValue() {
		return getTypedValue();
	}

	/**
	 * @generated
	 */
	public IDataSource setValue(IDataSource value) {
		IDataSource oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EMap<String, IDataSource> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<String, IDataSource>)container.eGet(eContainmentFeature());
	}

} // StringToIDataSourceMapImpl
