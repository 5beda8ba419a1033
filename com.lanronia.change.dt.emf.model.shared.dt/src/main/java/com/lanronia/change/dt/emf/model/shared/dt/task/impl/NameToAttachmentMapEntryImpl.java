package com.lanronia.change.dt.emf.model.shared.dt.task.impl;

import com.lanronia.change.dt.emf.model.shared.dt.task.DTTaskAttachmentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.TaskPackage;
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
 * An implementation of the model object '<em><b>Name To Attachment Map Entry</b></em>': one entry of the map from attachment names to the
 * attachments of a task definition. The entry owns its attachment.
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.NameToAttachmentMapEntryImpl#getTypedKey <em>Key</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.task.impl.NameToAttachmentMapEntryImpl#getTypedValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class NameToAttachmentMapEntryImpl extends EObjectImpl implements BasicEMap.Entry<String, DTTaskAttachmentInfo> {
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
	protected DTTaskAttachmentInfo value;

	/**
	 * @generated
	 */
	protected NameToAttachmentMapEntryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TaskPackage.Literals.NAME_TO_ATTACHMENT_MAP_ENTRY;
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
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__KEY, oldKey, key));
	}

	/**
	 * @generated
	 */
	public DTTaskAttachmentInfo getTypedValue() {
		return value;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetTypedValue(DTTaskAttachmentInfo newValue, NotificationChain msgs) {
		DTTaskAttachmentInfo oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE, oldValue, newValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setTypedValue(DTTaskAttachmentInfo newValue) {
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null)
				msgs = ((InternalEObject)value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE, null, msgs);
			if (newValue != null)
				msgs = ((InternalEObject)newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE, null, msgs);
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE, newValue, newValue));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE:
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
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__KEY:
				return getTypedKey();
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE:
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
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__KEY:
				setTypedKey((String)newValue);
				return;
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE:
				setTypedValue((DTTaskAttachmentInfo)newValue);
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
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__KEY:
				setTypedKey(KEY_EDEFAULT);
				return;
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE:
				setTypedValue((DTTaskAttachmentInfo)null);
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
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__KEY:
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case TaskPackage.NAME_TO_ATTACHMENT_MAP_ENTRY__VALUE:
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
	public DTTaskAttachmentInfo getValue() {
		return getTypedValue();
	}

	/**
	 * @generated
	 */
	public DTTaskAttachmentInfo setValue(DTTaskAttachmentInfo value) {
		DTTaskAttachmentInfo oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EMap<String, DTTaskAttachmentInfo> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<String, DTTaskAttachmentInfo>)container.eGet(eContainmentFeature());
	}

} // NameToAttachmentMapEntryImpl
