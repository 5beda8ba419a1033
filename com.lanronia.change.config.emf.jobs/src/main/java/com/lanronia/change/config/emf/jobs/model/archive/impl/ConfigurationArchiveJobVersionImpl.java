package com.lanronia.change.config.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Configuration Archive Job Version</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionImpl#getVersionNumber <em>Version Number</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionImpl#getConfigArchiveJob <em>Config Archive Job</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.archive.impl.ConfigurationArchiveJobVersionImpl#getConfigurationPropertyArchiveSize <em>Configuration Property Archive Size</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConfigurationArchiveJobVersionImpl
		extends ChangeJobResultImpl<ConfigurationArchiveJobVersionDetail>
		implements ConfigurationArchiveJobVersion {
	/**
	 * The default value of the '{@link #getVersionNumber() <em>Version Number</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getVersionNumber()
	 * @generated
	 * @ordered
	 */
	protected static final Integer VERSION_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersionNumber() <em>Version Number</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getVersionNumber()
	 * @generated
	 * @ordered
	 */
	protected Integer versionNumber = ConfigurationArchiveJobVersionImpl.VERSION_NUMBER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConfigArchiveJob() <em>Config Archive Job</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getConfigArchiveJob()
	 * @generated
	 * @ordered
	 */
	protected ConfigurationArchiveJob configArchiveJob;

	/**
	 * The default value of the '{@link #getConfigurationPropertyArchiveSize() <em>Configuration Property Archive Size</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getConfigurationPropertyArchiveSize()
	 * @generated
	 * @ordered
	 */
	protected static final int CONFIGURATION_PROPERTY_ARCHIVE_SIZE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getConfigurationPropertyArchiveSize() <em>Configuration Property Archive Size</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getConfigurationPropertyArchiveSize()
	 * @generated
	 * @ordered
	 */
	protected int configurationPropertyArchiveSize = ConfigurationArchiveJobVersionImpl.CONFIGURATION_PROPERTY_ARCHIVE_SIZE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected ConfigurationArchiveJobVersionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigArchivePackage.Literals.CONFIGURATION_ARCHIVE_JOB_VERSION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Integer getVersionNumber() {
		return this.versionNumber;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setVersionNumber(Integer newVersionNumber) {
		Integer oldVersionNumber = this.versionNumber;
		this.versionNumber = newVersionNumber;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldVersionNumber, this.versionNumber));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigurationArchiveJob getConfigArchiveJob() {
		if ((this.configArchiveJob != null) && this.configArchiveJob.eIsProxy()) {
			InternalEObject oldConfigArchiveJob = (InternalEObject)this.configArchiveJob;
			this.configArchiveJob = (ConfigurationArchiveJob)eResolveProxy(oldConfigArchiveJob);
			if (this.configArchiveJob != oldConfigArchiveJob) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldConfigArchiveJob, this.configArchiveJob));
				}
			}
		}
		return this.configArchiveJob;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigurationArchiveJob basicGetConfigArchiveJob() {
		return this.configArchiveJob;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setConfigArchiveJob(ConfigurationArchiveJob newConfigArchiveJob) {
		ConfigurationArchiveJob oldConfigArchiveJob = this.configArchiveJob;
		this.configArchiveJob = newConfigArchiveJob;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldConfigArchiveJob, this.configArchiveJob));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public int getConfigurationPropertyArchiveSize() {
		return this.configurationPropertyArchiveSize;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setConfigurationPropertyArchiveSize(int newConfigurationPropertyArchiveSize) {
		int oldConfigurationPropertyArchiveSize = this.configurationPropertyArchiveSize;
		this.configurationPropertyArchiveSize = newConfigurationPropertyArchiveSize;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldConfigurationPropertyArchiveSize, this.configurationPropertyArchiveSize));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getVersionNumber();
			case 12:
				if (resolve) return getConfigArchiveJob();
				return basicGetConfigArchiveJob();
			case 13:
				return new Integer(getConfigurationPropertyArchiveSize());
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
			case 11:
				setVersionNumber((Integer)newValue);
				return;
			case 12:
				setConfigArchiveJob((ConfigurationArchiveJob)newValue);
				return;
			case 13:
				setConfigurationPropertyArchiveSize(((Integer)newValue).intValue());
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
			case 11:
				setVersionNumber(ConfigurationArchiveJobVersionImpl.VERSION_NUMBER_EDEFAULT);
				return;
			case 12:
				setConfigArchiveJob((ConfigurationArchiveJob)null);
				return;
			case 13:
				setConfigurationPropertyArchiveSize(ConfigurationArchiveJobVersionImpl.CONFIGURATION_PROPERTY_ARCHIVE_SIZE_EDEFAULT);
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
			case 11:
				return ConfigurationArchiveJobVersionImpl.VERSION_NUMBER_EDEFAULT == null ? this.versionNumber != null : !ConfigurationArchiveJobVersionImpl.VERSION_NUMBER_EDEFAULT.equals(this.versionNumber);
			case 12:
				return this.configArchiveJob != null;
			case 13:
				return this.configurationPropertyArchiveSize != ConfigurationArchiveJobVersionImpl.CONFIGURATION_PROPERTY_ARCHIVE_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ConfigurationArchiveJobVersion) {
			ConfigurationArchiveJobVersion compareObj = (ConfigurationArchiveJobVersion) obj;
			if (compareObj == this) {
				return true;
			} else {
				Integer version = getVersionNumber();
				Integer compareVersion = compareObj.getVersionNumber();
				if ((version != null) && version.equals(compareVersion)) {
					ConfigurationArchiveJob parent = getConfigArchiveJob();
					ConfigurationArchiveJob compareParent = compareObj.getConfigArchiveJob();
					if ((parent == null) && (compareParent == null)) {
						return true;
					} else if ((parent != null) && parent.equals(compareParent)) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		Integer version = getVersionNumber();
		return version == null ? super.hashCode() : version.hashCode();
	}

	@Override
	public String toString() {
		return Messages.bind(Messages.ConfigurationArchiveJobVersionImpl_Version, getVersionNumber());
	}

} //ConfigurationArchiveJobVersionImpl
