package com.lanronia.change.config.emf.jobs.model.standard.impl;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '
 * <em><b>Config Standard Archive Source</b></em>'.
 */
public class ConfigStandardArchiveSourceImpl
		extends
			ConfigurationStandardSourceImpl
		implements
			ConfigStandardArchiveSource {
	/**
	 * The cached value of the '{@link #getArchiveJobVersion() <em>Archive Job Version</em>}'
	 * reference.
	 * 
	 * @see #getArchiveJobVersion()
	 * @generated
	 * @ordered
	 */
	protected ConfigurationArchiveJobVersion archiveJobVersion;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ConfigStandardArchiveSourceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigStandardPackage.Literals.CONFIG_STANDARD_ARCHIVE_SOURCE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ConfigurationArchiveJobVersion getArchiveJobVersion() {
		if (archiveJobVersion != null && archiveJobVersion.eIsProxy()) {
			InternalEObject oldArchiveJobVersion = (InternalEObject) archiveJobVersion;
			archiveJobVersion = (ConfigurationArchiveJobVersion) eResolveProxy(oldArchiveJobVersion);
			if (archiveJobVersion != oldArchiveJobVersion) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							3,
							oldArchiveJobVersion, archiveJobVersion));
				}
			}
		}
		return archiveJobVersion;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ConfigurationArchiveJobVersion basicGetArchiveJobVersion() {
		return archiveJobVersion;
	}

	/*
	 * Implements the adapt method
	 */
	@Override
	public Object adapt(Class<?> clazz) {
		if (clazz == ConfigurationArchiveJobVersion.class) {
			return getArchiveJobVersion();
		} else {
			return super.adapt(clazz);
		}
	}

	/*
	 * Implements the getSupportedTypes method
	 */
	@Override
	public List<Class<?>> getSupportedTypes() {
		List<Class<?>> types = new ArrayList<Class<?>>(
				super.getSupportedTypes());
		types.add(ConfigurationArchiveJobVersion.class);
		return types;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setArchiveJobVersion(
			ConfigurationArchiveJobVersion newArchiveJobVersion) {
		ConfigurationArchiveJobVersion oldArchiveJobVersion = archiveJobVersion;
		archiveJobVersion = newArchiveJobVersion;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					3,
					oldArchiveJobVersion, archiveJobVersion));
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
					return getArchiveJobVersion();
				return basicGetArchiveJobVersion();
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
				setArchiveJobVersion((ConfigurationArchiveJobVersion) newValue);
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
				setArchiveJobVersion((ConfigurationArchiveJobVersion) null);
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
				return archiveJobVersion != null;
		}
		return super.eIsSet(featureID);
	}

	/*
	 * Implements the equals method
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		else if (!(obj instanceof ConfigStandardArchiveSource)) {
			return false;
		}

		// if only one of the archive versions is null they can't be equal
		if (((ConfigStandardArchiveSource) obj).getArchiveJobVersion() == null
				&& this.getArchiveJobVersion() != null) {
			return false;
		}

		// if only one of the archive versions is null they can't be equal
		if (((ConfigStandardArchiveSource) obj).getArchiveJobVersion() != null
				&& this.getArchiveJobVersion() == null) {
			return false;
		}

		// both archive versions are unset
		if (((ConfigStandardArchiveSource) obj).getArchiveJobVersion() == null) {
			return true;
		}

		return ((ConfigStandardArchiveSource) obj).getArchiveJobVersion()
				.equals(this.getArchiveJobVersion());
	}

	@Override
	public int hashCode() {
		ConfigurationArchiveJobVersion version = getArchiveJobVersion();
		return version == null ? 0 : version.hashCode();
	}

	/*
	 * Implements the isContentChanged method
	 */
	@Override
	public boolean isContentChanged() {
		if (super.isContentChanged()) {
			return true;
		}

		return false;
	}

}
