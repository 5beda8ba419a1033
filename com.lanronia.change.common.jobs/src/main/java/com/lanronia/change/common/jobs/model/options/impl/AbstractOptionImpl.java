package com.lanronia.change.common.jobs.model.options.impl;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.IOptionListener;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Option</b></em>'.
 * Subclasses give the description, display name, type, possible choices and listener handling;
 * this class holds the name and the (unsettable) value that job files store.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.impl.AbstractOptionImpl#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class AbstractOptionImpl extends EObjectImpl implements AbstractOption {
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
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final Object VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected Object value = VALUE_EDEFAULT;

	/**
	 * This is true if the Value attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean valueESet;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AbstractOptionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OptionsPackage.Literals.ABSTRACT_OPTION;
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
			eNotify(new ENotificationImpl(this, Notification.SET, OptionsPackage.ABSTRACT_OPTION__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setValue(Object newValue) {
		Object oldValue = value;
		value = newValue;
		boolean oldValueESet = valueESet;
		valueESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OptionsPackage.ABSTRACT_OPTION__VALUE, oldValue, value, !oldValueESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetValue() {
		Object oldValue = value;
		boolean oldValueESet = valueESet;
		value = VALUE_EDEFAULT;
		valueESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, OptionsPackage.ABSTRACT_OPTION__VALUE, oldValue, VALUE_EDEFAULT, oldValueESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetValue() {
		return valueESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * An option is valid unless a subclass says otherwise.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isValid() {
		return true;
	}

	/**
	 * <!-- begin-user-doc -->
	 * An option applies to every object type unless a subclass says otherwise.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isApplicable(EnumObjectType type) {
		return true;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The server does not matter here: the object type alone decides.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isApplicable(ServerIdentifier serverId, EnumObjectType type) {
		return isApplicable(type);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Nothing is registered by default, so there is nothing to remove.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void removeListener(IOptionListener listener) {
		// Nothing to do.
	}

	/**
	 * <!-- begin-user-doc -->
	 * Nothing is held by default, so there is nothing to release.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void dispose() {
		// Nothing to do.
	}

	/**
	 * <!-- begin-user-doc -->
	 * Copies the name and the value of the given option into this one.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void copyDataFrom(AbstractOption option) {
		if (option != null) {
			setName(option.getName());
			if (option.isSetValue()) {
				setValue(option.getValue());
			} else {
				unsetValue();
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the first possible choice with the given name, or null when there is none.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public OptionChoice find(String possibleChoiceName) {
		for (OptionChoice choice : getPossibleChoices()) {
			if (choice.getName() != null && choice.getName().equals(possibleChoiceName)) {
				return choice;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OptionsPackage.ABSTRACT_OPTION__NAME:
				return getName();
			case OptionsPackage.ABSTRACT_OPTION__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OptionsPackage.ABSTRACT_OPTION__NAME:
				setName((String)newValue);
				return;
			case OptionsPackage.ABSTRACT_OPTION__VALUE:
				setValue(newValue);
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
			case OptionsPackage.ABSTRACT_OPTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case OptionsPackage.ABSTRACT_OPTION__VALUE:
				unsetValue();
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
			case OptionsPackage.ABSTRACT_OPTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case OptionsPackage.ABSTRACT_OPTION__VALUE:
				return isSetValue();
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
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", value: "); //$NON-NLS-1$
		if (valueESet) result.append(value); else result.append("<unset>"); //$NON-NLS-1$
		result.append(')');
		return result.toString();
	}

} //AbstractOptionImpl
