package com.lanronia.change.config.emf.jobs.model.standard;

import com.lanronia.change.common.jobs.model.ChangeJobItem;

public interface ChangeJobStandardItem extends ChangeJobItem<ConfigurationStandard> {

	/**
	 * Returns the value of the '<em><b>Standard</b></em>' reference.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Standard</em>' reference.
	 * @see #setStandard(ConfigurationStandard)
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage#getChangeJobStandardItem_Standard()
	 * @model
	 * @generated
	 */
	ConfigurationStandard getStandard();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem#getStandard <em>Standard</em>}' reference.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Standard</em>' reference.
	 * @see #getStandard()
	 * @generated
	 */
	void setStandard(ConfigurationStandard value);
}
