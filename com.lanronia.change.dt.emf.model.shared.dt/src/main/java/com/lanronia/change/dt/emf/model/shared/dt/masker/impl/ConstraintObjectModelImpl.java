package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Constraint Object Model</b></em>': an extra
 * constraint of a published table. Its type is the literal of a ConstraintType.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.ConstraintObjectModelImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.ConstraintObjectModelImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.ConstraintObjectModelImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.ConstraintObjectModelImpl#getTableName <em>Table Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConstraintObjectModelImpl extends EObjectImpl implements ConstraintObjectModel {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
	 * @see #getTableName()
	 * @generated
	 * @ordered
	 */
	protected static final String TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
	 * @see #getTableName()
	 * @generated
	 * @ordered
	 */
	protected String tableName = TABLE_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	protected ConstraintObjectModelImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MaskerPackage.Literals.CONSTRAINT_OBJECT_MODEL;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.CONSTRAINT_OBJECT_MODEL__NAME, oldName, name));
	}

	/**
	 * @generated
	 */
	public String getType() {
		return type;
	}

	/**
	 * @generated
	 */
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.CONSTRAINT_OBJECT_MODEL__TYPE, oldType, type));
	}

	/**
	 * @generated
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @generated
	 */
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.CONSTRAINT_OBJECT_MODEL__VALUE, oldValue, value));
	}

	/**
	 * @generated
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * @generated
	 */
	public void setTableName(String newTableName) {
		String oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.CONSTRAINT_OBJECT_MODEL__TABLE_NAME, oldTableName, tableName));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__NAME:
				return getName();
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__TYPE:
				return getType();
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__VALUE:
				return getValue();
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__TABLE_NAME:
				return getTableName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__NAME:
				setName((String)newValue);
				return;
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__TYPE:
				setType((String)newValue);
				return;
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__VALUE:
				setValue((String)newValue);
				return;
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__TABLE_NAME:
				setTableName((String)newValue);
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
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__TABLE_NAME:
				setTableName(TABLE_NAME_EDEFAULT);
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
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL__TABLE_NAME:
				return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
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
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", value: ");
		result.append(value);
		result.append(", tableName: ");
		result.append(tableName);
		result.append(')');
		return result.toString();
	}

} //ConstraintObjectModelImpl
