package com.lanronia.change.config.emf.jobs.model.standard.impl;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '
 * <em><b>Nested Standard Source</b></em>'.
 */
public class ConfigNestedStandardSourceImpl
		extends
			ConfigurationStandardSourceImpl
		implements
			ConfigNestedStandardSource {
	/**
	 * The cached value of the '{@link #getNestedStandard() <em>Nested Standard</em>}' reference.
	 * @see #getNestedStandard()
	 * @generated
	 * @ordered
	 */
	protected ConfigurationStandard nestedStandard;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ConfigNestedStandardSourceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigStandardPackage.Literals.CONFIG_NESTED_STANDARD_SOURCE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ConfigurationStandard getNestedStandard() {
		if (nestedStandard != null && nestedStandard.eIsProxy()) {
			InternalEObject oldNestedStandard = (InternalEObject) nestedStandard;
			nestedStandard = (ConfigurationStandard) eResolveProxy(oldNestedStandard);
			if (nestedStandard != oldNestedStandard) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							3,
							oldNestedStandard, nestedStandard));
				}
			}
		}
		return nestedStandard;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ConfigurationStandard basicGetNestedStandard() {
		return nestedStandard;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setNestedStandard(ConfigurationStandard newNestedStandard) {
		ConfigurationStandard oldNestedStandard = nestedStandard;
		nestedStandard = newNestedStandard;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					3,
					oldNestedStandard, nestedStandard));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3 :
				if (resolve)
					return getNestedStandard();
				return basicGetNestedStandard();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3 :
				setNestedStandard((ConfigurationStandard) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3 :
				setNestedStandard((ConfigurationStandard) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3 :
				return nestedStandard != null;
		}
		return super.eIsSet(featureID);
	}

	/*
	 * Implements the isContentChanged method
	 */
	@Override
	public boolean isContentChanged() {
		return false;
	}

	/*
	 * Implements the getSupportedTypes method
	 */
	@Override
	public List<Class<?>> getSupportedTypes() {
		List<Class<?>> types = new ArrayList<Class<?>>(
				super.getSupportedTypes());
		types.add(ConfigurationStandard.class);
		return types;
	}

	/*
	 * Implements the adapt method
	 */
	@Override
	public Object adapt(Class<?> clazz) {
		if (clazz == ConfigurationStandard.class) {
			return getNestedStandard();
		} else {
			return super.adapt(clazz);
		}
	}

	/*
	 * Implements the equals method
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof ConfigNestedStandardSource)) {
			// if the object is not of the same type then the two objects can't
			// be equal
			return false;
		}

		ConfigNestedStandardSource other = (ConfigNestedStandardSource) obj;

		ConfigurationStandard otherStandard = other.getNestedStandard();
		return otherStandard != null
				&& otherStandard.equals(this.getNestedStandard());
	}

	@Override
	public int hashCode() {
		ConfigurationStandard standard = getNestedStandard();
		return standard == null ? 0 : standard.hashCode();
	}
}
