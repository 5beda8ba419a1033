package com.lanronia.change.config.emf.jobs.model.standard;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

public interface ConfigStandardArchiveSource extends ConfigurationStandardSource {

	/**
	 * Returns the value of the '<em><b>Archive Job Version</b></em>' reference.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Archive Job Version</em>' reference.
	 * @see #setArchiveJobVersion(ConfigurationArchiveJobVersion)
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage#getConfigStandardArchiveSource_ArchiveJobVersion()
	 * @model
	 * @generated
	 */
	ConfigurationArchiveJobVersion getArchiveJobVersion();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource#getArchiveJobVersion <em>Archive Job Version</em>}' reference.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Archive Job Version</em>' reference.
	 * @see #getArchiveJobVersion()
	 * @generated
	 */
	void setArchiveJobVersion(ConfigurationArchiveJobVersion value);
}
