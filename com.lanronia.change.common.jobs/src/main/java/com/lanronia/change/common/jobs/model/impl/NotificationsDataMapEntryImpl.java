package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.NotifierData;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Notifications Data Map Entry</b></em>': one entry, String key to
 * NotifierData value, of a map held by a model object (the notification data of a ChangeJob,
 * keyed by notifier id). The entry contains its NotifierData.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotificationsDataMapEntryImpl#getTypedKey <em>Key</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.NotificationsDataMapEntryImpl#getTypedValue <em>Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class NotificationsDataMapEntryImpl extends EObjectImpl implements BasicEMap.Entry<String, NotifierData> {

	/**
	 * The default value of the '{@link #getTypedKey() <em>Key</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String KEY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTypedKey() <em>Key</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String key = KEY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTypedValue() <em>Value</em>}' containment reference.
	 * @generated
	 * @ordered
	 */
	protected NotifierData value;

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected NotificationsDataMapEntryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.NOTIFICATIONS_DATA_MAP_ENTRY;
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
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__KEY, oldKey, key));
	}

	/**
	 * @generated
	 */
	public NotifierData getTypedValue() {
		return value;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetTypedValue(NotifierData newValue, NotificationChain msgs) {
		NotifierData oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setTypedValue(NotifierData newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__VALUE, null, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__VALUE, newValue, newValue));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__VALUE:
				return basicSetTypedValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__KEY:
				return getTypedKey();
			case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__VALUE:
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
			case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__KEY:
				setTypedKey((String)newValue);
				return;
			case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__VALUE:
				setTypedValue((NotifierData)newValue);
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
			case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__KEY:
				setTypedKey(KEY_EDEFAULT);
				return;
			case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__VALUE:
				setTypedValue((NotifierData)null);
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
			case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__KEY:
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case ChangeJobPackage.NOTIFICATIONS_DATA_MAP_ENTRY__VALUE:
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
		result.append(" (key: "); //$NON-NLS-1$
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
	public NotifierData getValue() {
		return getTypedValue();
	}

	/**
	 * @generated
	 */
	public NotifierData setValue(NotifierData value) {
		NotifierData oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EMap<String, NotifierData> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<String, NotifierData>)container.eGet(eContainmentFeature());
	}

} // NotificationsDataMapEntryImpl
