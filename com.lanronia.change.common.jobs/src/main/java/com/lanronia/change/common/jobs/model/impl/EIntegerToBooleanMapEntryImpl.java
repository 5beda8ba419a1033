package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>EInteger To Boolean Map Entry</b></em>': one entry, Integer key to
 * Boolean value, of a map held by a model object (the options maps of mapping specifications and data sets).
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.EIntegerToBooleanMapEntryImpl#getTypedKey <em>Key</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.EIntegerToBooleanMapEntryImpl#getTypedValue <em>Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EIntegerToBooleanMapEntryImpl extends EObjectImpl implements BasicEMap.Entry<Integer, Boolean> {

	/**
	 * The default value of the '{@link #getTypedKey() <em>Key</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final Integer KEY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTypedKey() <em>Key</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected Integer key = KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getTypedValue() <em>Value</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final Boolean VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTypedValue() <em>Value</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected Boolean value = VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected EIntegerToBooleanMapEntryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.EINTEGER_TO_BOOLEAN_MAP_ENTRY;
	}

	/**
	 * @generated
	 */
	public Integer getTypedKey() {
		return key;
	}

	/**
	 * @generated
	 */
	public void setTypedKey(Integer newKey) {
		Integer oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY__KEY, oldKey, key));
	}

	/**
	 * @generated
	 */
	public Boolean getTypedValue() {
		return value;
	}

	/**
	 * @generated
	 */
	public void setTypedValue(Boolean newValue) {
		Boolean oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY__VALUE, oldValue, value));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY__KEY:
				return getTypedKey();
			case ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY__VALUE:
				return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY__KEY:
				setTypedKey((Integer)newValue);
				return;
			case ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY__VALUE:
				setTypedValue((Boolean)newValue);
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
			case ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY__KEY:
				setTypedKey(KEY_EDEFAULT);
				return;
			case ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY__VALUE:
				setTypedValue(VALUE_EDEFAULT);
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
			case ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY__KEY:
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case ChangeJobPackage.EINTEGER_TO_BOOLEAN_MAP_ENTRY__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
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
		result.append(" (key: "); //$NON-NLS-1$
		result.append(key);
		result.append(", value: "); //$NON-NLS-1$
		result.append(value);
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
			hash = theKey == null ? 0 : theKey.hashCode();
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
	public Integer getKey() {
		return getTypedKey();
	}

	/**
	 * @generated
	 */
	public void setKey(Integer key) {
		setTypedKey(key);
	}

	/**
	 * @generated
	 */
	public Boolean getValue() {
		return getTypedValue();
	}

	/**
	 * @generated
	 */
	public Boolean setValue(Boolean value) {
		Boolean oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EMap<Integer, Boolean> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<Integer, Boolean>)container.eGet(eContainmentFeature());
	}

} // EIntegerToBooleanMapEntryImpl
