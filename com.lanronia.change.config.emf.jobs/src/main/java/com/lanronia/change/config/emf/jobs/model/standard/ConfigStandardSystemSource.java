package com.lanronia.change.config.emf.jobs.model.standard;

public interface ConfigStandardSystemSource extends ConfigurationStandardSource {

	/**
	 * Returns the value of the '<em><b>Unique Identifier</b></em>' attribute.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Unique Identifier</em>' attribute.
	 * @see #setUniqueIdentifier(String)
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage#getConfigStandardSystemSource_UniqueIdentifier()
	 * @model
	 * @generated
	 */
	String getUniqueIdentifier();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource#getUniqueIdentifier <em>Unique Identifier</em>}' attribute.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Unique Identifier</em>' attribute.
	 * @see #getUniqueIdentifier()
	 * @generated
	 */
	void setUniqueIdentifier(String value);
}
