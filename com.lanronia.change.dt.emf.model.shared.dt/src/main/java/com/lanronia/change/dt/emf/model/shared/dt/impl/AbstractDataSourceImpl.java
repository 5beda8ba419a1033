/*
 * Holds the five attributes of a data source (name, description, key tag, source type and
 * configured flag) as an EMF object. Each setter stores the new value and, when adapters are
 * listening, notifies them with both the old and the new value. The reflective eGet, eSet, eUnset
 * and eIsSet methods map DtPackage feature IDs onto those accessors and pass any other ID to the
 * superclass. Two helpers compare or copy selected keys between string property maps.
 */
package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * State/Base Class definition of a Change Data Wrapper Definition
 */
public class AbstractDataSourceImpl extends EObjectImpl implements AbstractDataSource {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeyTag() <em>Key Tag</em>}' attribute.
	 * @see #getKeyTag()
	 */
	protected static final String KEY_TAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKeyTag() <em>Key Tag</em>}' attribute.
	 * @see #getKeyTag()
	 */
	protected String keyTag = KEY_TAG_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected static final String SOURCE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected String sourceType = SOURCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isConfigured() <em>Configured</em>}' attribute.
	 * @see #isConfigured()
	 */
	protected static final boolean CONFIGURED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isConfigured() <em>Configured</em>}' attribute.
	 * @see #isConfigured()
	 */
	protected boolean configured = CONFIGURED_EDEFAULT;

	protected AbstractDataSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature IDs used by the reflective methods below are resolved against this class
		// literal.
		return DtPackage.Literals.ABSTRACT_DATA_SOURCE;
	}

	public String getName() {
		return name;
	}

	/**
	 * The old value is kept before overwriting so the SET notification carries both values.
	 * Building the notification is skipped entirely when eNotificationRequired() is false, and
	 * every other setter here follows the same pattern.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.ABSTRACT_DATA_SOURCE__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.ABSTRACT_DATA_SOURCE__DESCRIPTION, oldDescription, description));
	}

	public String getKeyTag() {
		return keyTag;
	}

	public void setKeyTag(String newKeyTag) {
		String oldKeyTag = keyTag;
		keyTag = newKeyTag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.ABSTRACT_DATA_SOURCE__KEY_TAG, oldKeyTag, keyTag));
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String newSourceType) {
		String oldSourceType = sourceType;
		sourceType = newSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.ABSTRACT_DATA_SOURCE__SOURCE_TYPE, oldSourceType, sourceType));
	}

	public boolean isConfigured() {
		return configured;
	}

	public void setConfigured(boolean newConfigured) {
		boolean oldConfigured = configured;
		configured = newConfigured;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.ABSTRACT_DATA_SOURCE__CONFIGURED, oldConfigured, configured));
	}

	public EMap<String, String> toProperties() {
		return null;
	}

	/**
	 * Only the keys listed in propertyConstant are compared, and keys outside that list are
	 * ignored. If either map is null the result is false. With two non-null maps and an empty key
	 * list the result is true. A null key list throws NullPointerException at size().
	 */
	public boolean compareProps(EMap<String, String> p1, EMap<String, String> p2, EList<String> propertyConstant) {
		if (p1 == null || p2 == null) {
			return false;
		}
		
		for (int i = 0; i < propertyConstant.size(); i++) {
			String value1 = p1.get(propertyConstant.get(i));
			String value2 = p2.get(propertyConstant.get(i));
			
			// A key missing from both maps counts as equal. For example, with keys [a, b], p1
			// {a=1} and p2 {a=1, b=2}, key a matches but b is null against "2", so the result is
			// false. The null checks come first so equals is never called on a null value1.
			if (value1 == null && value2 == null) {
				continue;
			} else if (value1 == null && value2 != null) {
				return false;
			} else if (value1 != null && value2 == null) {
				return false;
			} else if (!value1.equals(value2)) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Copies each listed key whose value in from is non-null into to, overwriting any existing
	 * entry. Keys that are absent or null in from leave to untouched rather than removing
	 * anything. For example, from {a=1}, to {a=0, b=5} and keys [a, b] give to {a=1, b=5}.
	 */
	public void setFromProperties(EMap<String, String> from, EMap<String, String> to, EList<String> propertyConstants) {
		
		String value = null;
		
		// If either map is null, the method returns without copying anything or reporting it.
		if (from == null || to == null) {
			return;
		}
		
		for (int i = 0; i < propertyConstants.size(); i++) {
			value = from.get(propertyConstants.get(i));
			if (value != null) {
				to.put(propertyConstants.get(i), value);
			}
		}
	}

	public boolean sameAs(AbstractDataSource ds) {
		return false;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DtPackage.ABSTRACT_DATA_SOURCE__NAME:
				return getName();
			case DtPackage.ABSTRACT_DATA_SOURCE__DESCRIPTION:
				return getDescription();
			case DtPackage.ABSTRACT_DATA_SOURCE__KEY_TAG:
				return getKeyTag();
			case DtPackage.ABSTRACT_DATA_SOURCE__SOURCE_TYPE:
				return getSourceType();
			case DtPackage.ABSTRACT_DATA_SOURCE__CONFIGURED:
				// The boolean attribute is returned autoboxed as a Boolean.
				return isConfigured();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DtPackage.ABSTRACT_DATA_SOURCE__NAME:
				setName((String)newValue);
				return;
			case DtPackage.ABSTRACT_DATA_SOURCE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case DtPackage.ABSTRACT_DATA_SOURCE__KEY_TAG:
				setKeyTag((String)newValue);
				return;
			case DtPackage.ABSTRACT_DATA_SOURCE__SOURCE_TYPE:
				setSourceType((String)newValue);
				return;
			case DtPackage.ABSTRACT_DATA_SOURCE__CONFIGURED:
				// The value is cast to Boolean and unboxed, so newValue must be a non-null Boolean
				// or unboxing throws NullPointerException.
				setConfigured((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DtPackage.ABSTRACT_DATA_SOURCE__NAME:
				// Defaults are restored through the setters rather than by direct assignment, so
				// listeners still receive SET notifications on unset.
				setName(NAME_EDEFAULT);
				return;
			case DtPackage.ABSTRACT_DATA_SOURCE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case DtPackage.ABSTRACT_DATA_SOURCE__KEY_TAG:
				setKeyTag(KEY_TAG_EDEFAULT);
				return;
			case DtPackage.ABSTRACT_DATA_SOURCE__SOURCE_TYPE:
				setSourceType(SOURCE_TYPE_EDEFAULT);
				return;
			case DtPackage.ABSTRACT_DATA_SOURCE__CONFIGURED:
				setConfigured(CONFIGURED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DtPackage.ABSTRACT_DATA_SOURCE__NAME:
				// When the default is null, an attribute counts as set exactly when it is
				// non-null, and the equals branch applies only to a non-null default. All string
				// defaults here are null, so setting an attribute to null makes it read as unset.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DtPackage.ABSTRACT_DATA_SOURCE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case DtPackage.ABSTRACT_DATA_SOURCE__KEY_TAG:
				return KEY_TAG_EDEFAULT == null ? keyTag != null : !KEY_TAG_EDEFAULT.equals(keyTag);
			case DtPackage.ABSTRACT_DATA_SOURCE__SOURCE_TYPE:
				return SOURCE_TYPE_EDEFAULT == null ? sourceType != null : !SOURCE_TYPE_EDEFAULT.equals(sourceType);
			case DtPackage.ABSTRACT_DATA_SOURCE__CONFIGURED:
				// Because the default is false, configured counts as set only while it is true.
				return configured != CONFIGURED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the base representation, without the attribute list.
		if (eIsProxy())
			return super.toString();

		// The attributes are appended after the base text, giving for example "... (name: src,
		// description: null, keyTag: k1, sourceType: null, configured: false)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", keyTag: ");
		result.append(keyTag);
		result.append(", sourceType: ");
		result.append(sourceType);
		result.append(", configured: ");
		result.append(configured);
		result.append(')');
		return result.toString();
	}

} //AbstractDataSourceImpl
