package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>String To Property Group Map</b></em>': one entry of the map from an allowed value of a
 * restriction to the property groups that value includes.
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.StringToPropertyGroupMapImpl#getTypedKey <em>Key</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.impl.StringToPropertyGroupMapImpl#getTypedValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class StringToPropertyGroupMapImpl extends EObjectImpl implements BasicEMap.Entry<String, EList<PropertyGroup>> {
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
	protected EList<PropertyGroup> value;

	/**
	 * @generated
	 */
	protected StringToPropertyGroupMapImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DtPackage.Literals.STRING_TO_PROPERTY_GROUP_MAP;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.STRING_TO_PROPERTY_GROUP_MAP__KEY, oldKey, key));
	}

	/**
	 * @generated
	 */
	public EList<PropertyGroup> getTypedValue() {
		if (value == null) {
			value = new EObjectResolvingEList<PropertyGroup>(PropertyGroup.class, this, DtPackage.STRING_TO_PROPERTY_GROUP_MAP__VALUE);
		}
		return value;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DtPackage.STRING_TO_PROPERTY_GROUP_MAP__KEY:
				return getTypedKey();
			case DtPackage.STRING_TO_PROPERTY_GROUP_MAP__VALUE:
				return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DtPackage.STRING_TO_PROPERTY_GROUP_MAP__KEY:
				setTypedKey((String)newValue);
				return;
			case DtPackage.STRING_TO_PROPERTY_GROUP_MAP__VALUE:
				getTypedValue().clear();
				getTypedValue().addAll((Collection<? extends PropertyGroup>)newValue);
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
			case DtPackage.STRING_TO_PROPERTY_GROUP_MAP__KEY:
				setTypedKey(KEY_EDEFAULT);
				return;
			case DtPackage.STRING_TO_PROPERTY_GROUP_MAP__VALUE:
				getTypedValue().clear();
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
			case DtPackage.STRING_TO_PROPERTY_GROUP_MAP__KEY:
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case DtPackage.STRING_TO_PROPERTY_GROUP_MAP__VALUE:
				return value != null && !value.isEmpty();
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
	public EList<PropertyGroup> getValue() {
		return getTypedValue();
	}

	/**
	 * The entry takes the given list itself as its value, so groups a caller adds to that list
	 * afterwards belong to the entry too (Restriction.addAllowedValue relies on this).
	 * @generated NOT
	 */
	public EList<PropertyGroup> setValue(EList<PropertyGroup> newValue) {
		EList<PropertyGroup> oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.STRING_TO_PROPERTY_GROUP_MAP__VALUE, oldValue, value));
		return oldValue;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EMap<String, EList<PropertyGroup>> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<String, EList<PropertyGroup>>)container.eGet(eContainmentFeature());
	}

} // StringToPropertyGroupMapImpl
