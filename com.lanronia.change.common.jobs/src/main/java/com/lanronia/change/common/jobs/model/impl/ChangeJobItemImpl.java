package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Change Job Item</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobItemImpl#getData <em>Data</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class ChangeJobItemImpl<S> extends EObjectImpl implements ChangeJobItem<S> {
	
	/**
	 * The cached value of the '{@link #getData() <em>Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getData()
	 * @generated
	 * @ordered
	 */
	protected S data;
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = "";
	/**
	 * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSource()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_EDEFAULT = "";
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;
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
	 * The default value of the '{@link #isContentChanged() <em>Content Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isContentChanged()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CONTENT_CHANGED_EDEFAULT = false;

	protected ChangeJobItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.CHANGE_JOB_ITEM;
	}

	public S getData() {
		return data;
	}

	@Override
	public String getName() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getSource() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getType() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getVersion() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isContentChanged() {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Class<?>> getSupportedTypes() {
		List<Class<?>> types = new ArrayList<Class<?>>();
		types.add(ChangeJobItem.class);
		return types;
	}

	@Override
	public Object adapt(Class<?> type) {
		if (type.equals(ChangeJobItem.class))
			return this;
		return null;
	}

	@Override
	public void init(Object newValue) {
		throw new UnsupportedOperationException();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_ITEM__DATA:
				return getData();
			case ChangeJobPackage.CHANGE_JOB_ITEM__NAME:
				return getName();
			case ChangeJobPackage.CHANGE_JOB_ITEM__SOURCE:
				return getSource();
			case ChangeJobPackage.CHANGE_JOB_ITEM__TYPE:
				return getType();
			case ChangeJobPackage.CHANGE_JOB_ITEM__VERSION:
				return getVersion();
			case ChangeJobPackage.CHANGE_JOB_ITEM__CONTENT_CHANGED:
				return isContentChanged();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_ITEM__DATA:
				return data != null;
			case ChangeJobPackage.CHANGE_JOB_ITEM__NAME:
				return NAME_EDEFAULT == null ? getName() != null : !NAME_EDEFAULT.equals(getName());
			case ChangeJobPackage.CHANGE_JOB_ITEM__SOURCE:
				return SOURCE_EDEFAULT == null ? getSource() != null : !SOURCE_EDEFAULT.equals(getSource());
			case ChangeJobPackage.CHANGE_JOB_ITEM__TYPE:
				return TYPE_EDEFAULT == null ? getType() != null : !TYPE_EDEFAULT.equals(getType());
			case ChangeJobPackage.CHANGE_JOB_ITEM__VERSION:
				return VERSION_EDEFAULT == null ? getVersion() != null : !VERSION_EDEFAULT.equals(getVersion());
			case ChangeJobPackage.CHANGE_JOB_ITEM__CONTENT_CHANGED:
				return isContentChanged() != CONTENT_CHANGED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (data: ");
		result.append(data);
		result.append(')');
		return result.toString();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof ChangeJobItemImpl<?>)) return false;
		ChangeJobItemImpl<?>  item = (ChangeJobItemImpl<?>) obj;
		return (getData() != null) ? getData().equals(item.getData()) : super.equals(obj);
	}
	
	@Override
	public int hashCode()
	{
		return (getData() != null) ? getData().hashCode() : super.hashCode();
	}

} // ChangeJobItemImpl
