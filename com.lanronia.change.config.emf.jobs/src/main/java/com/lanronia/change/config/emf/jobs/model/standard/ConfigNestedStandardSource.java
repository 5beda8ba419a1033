package com.lanronia.change.config.emf.jobs.model.standard;

public interface ConfigNestedStandardSource extends ConfigurationStandardSource {

	/**
	 * Returns the value of the '<em><b>Nested Standard</b></em>' reference.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Nested Standard</em>' reference.
	 * @see #setNestedStandard(ConfigurationStandard)
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage#getConfigNestedStandardSource_NestedStandard()
	 * @model
	 * @generated
	 */
	ConfigurationStandard getNestedStandard();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource#getNestedStandard <em>Nested Standard</em>}' reference.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Nested Standard</em>' reference.
	 * @see #getNestedStandard()
	 * @generated
	 */
	void setNestedStandard(ConfigurationStandard value);
}
