package com.lanronia.change.config.emf.jobs.model.standard.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobItemImpl;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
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
 * <em><b>Change Job Standard Item</b></em>'.
 */
public class ChangeJobStandardItemImpl
		extends
			ChangeJobItemImpl<ConfigurationStandard>
		implements
			ChangeJobStandardItem {
	/**
	 * The cached value of the '{@link #getStandard() <em>Standard</em>}'
	 * reference.
	 * 
	 * @see #getStandard()
	 * @generated
	 * @ordered
	 */
	protected ConfigurationStandard standard;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ChangeJobStandardItemImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigStandardPackage.Literals.CHANGE_JOB_STANDARD_ITEM;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ConfigurationStandard getStandard() {
		if (standard != null && standard.eIsProxy()) {
			InternalEObject oldStandard = (InternalEObject) standard;
			standard = (ConfigurationStandard) eResolveProxy((oldStandard));
			if (standard != oldStandard) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							6,
							oldStandard, standard));
				}
			}
		}
		return standard;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ConfigurationStandard basicGetStandard() {
		return standard;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setStandard(ConfigurationStandard newStandard) {
		ConfigurationStandard oldStandard = standard;
		standard = newStandard;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					6,
					oldStandard, standard));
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
			case 6 :
				if (resolve)
					return getStandard();
				return basicGetStandard();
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
			case 6 :
				setStandard((ConfigurationStandard) newValue);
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
			case 6 :
				setStandard((ConfigurationStandard) null);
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
			case 6 :
				return standard != null;
		}
		return super.eIsSet(featureID);
	}

	/*
	 * Implements the getName method
	 */
	public String getName() {
		return getStandard().getName();
	}

	/*
	 * Implements the adapt method
	 */
	@Override
	public Object adapt(Class<?> clazz) {
		if (clazz.equals(ConfigurationStandard.class)) {
			return getStandard();
		}
		return super.adapt(clazz);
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
	 * Implements the init method
	 */
	public void init(Object version) {
		if (version instanceof ConfigurationStandard) {
			this.setStandard((ConfigurationStandard) version);
		}
	}

	/*
	 * Implements the getSource method
	 */
	public String getSource() {
		String source = "None";

		return source;
	}

	/*
	 * Implements the getType method
	 */
	public String getType() {
		String type = "Standard";

		return type;
	}

	/*
	 * Implements the isContentChanged method
	 */
	public boolean isContentChanged() {
		// Currently standard jobs don't allow content changes
		return false;
	}

	/*
	 * Implements the getVersion method
	 */
	public String getVersion() {
		String version = "None";

		return version;
	}

}
