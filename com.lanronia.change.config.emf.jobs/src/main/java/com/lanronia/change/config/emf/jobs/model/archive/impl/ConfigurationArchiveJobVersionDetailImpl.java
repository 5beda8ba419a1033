package com.lanronia.change.config.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobResultDetailImpl;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Configuration Archive Job Version Detail</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionDetailImpl#getConfigurationPropertyArchive <em>Configuration Property Archive</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConfigurationArchiveJobVersionDetailImpl
		extends ChangeJobResultDetailImpl
		implements ConfigurationArchiveJobVersionDetail {
	/**
	 * The cached value of the '{@link #getConfigurationPropertyArchive() <em>Configuration Property Archive</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getConfigurationPropertyArchive()
	 * @generated
	 * @ordered
	 */
	protected ConfigurationPropertyArchive configurationPropertyArchive;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected ConfigurationArchiveJobVersionDetailImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigArchivePackage.Literals.CONFIGURATION_ARCHIVE_JOB_VERSION_DETAIL;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigurationPropertyArchive getConfigurationPropertyArchive() {
		return this.configurationPropertyArchive;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetConfigurationPropertyArchive(ConfigurationPropertyArchive newConfigurationPropertyArchive, NotificationChain _msgs) {
		ConfigurationPropertyArchive oldConfigurationPropertyArchive = this.configurationPropertyArchive;
		this.configurationPropertyArchive = newConfigurationPropertyArchive;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldConfigurationPropertyArchive, newConfigurationPropertyArchive);
			if (_msgs == null)
				_msgs = notification;
			else
				_msgs.add(notification);
		}
		return _msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setConfigurationPropertyArchive(ConfigurationPropertyArchive newConfigurationPropertyArchive) {
		if (newConfigurationPropertyArchive != this.configurationPropertyArchive) {
			NotificationChain msgs = null;
			if (this.configurationPropertyArchive != null)
				msgs = ((InternalEObject)this.configurationPropertyArchive).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newConfigurationPropertyArchive != null)
				msgs = ((InternalEObject)newConfigurationPropertyArchive).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetConfigurationPropertyArchive(newConfigurationPropertyArchive, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newConfigurationPropertyArchive, newConfigurationPropertyArchive));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetConfigurationPropertyArchive(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getConfigurationPropertyArchive();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setConfigurationPropertyArchive((ConfigurationPropertyArchive)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setConfigurationPropertyArchive((ConfigurationPropertyArchive)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return this.configurationPropertyArchive != null;
		}
		return super.eIsSet(featureID);
	}

} //ConfigurationArchiveJobVersionDetailImpl
