package com.lanronia.change.config.emf.jobs.model.standard;

import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;

import org.eclipse.emf.common.util.EList;

public interface ConfigurationStandard extends IStandardConfig {

	/**
	 * Returns the value of the '<em><b>Sources</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource}.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sources</em>' containment reference list.
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage#getConfigurationStandard_Sources()
	 * @model containment="true"
	 * @generated
	 */
	EList<ConfigurationStandardSource> getSources();

	/**
	 * Returns the value of the '<em><b>Refinement Template</b></em>' containment reference.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Refinement Template</em>' containment reference.
	 * @see #setRefinementTemplate(RefinementTemplate)
	 * @see com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardPackage#getConfigurationStandard_RefinementTemplate()
	 * @model containment="true"
	 * @generated
	 */
	RefinementTemplate getRefinementTemplate();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard#getRefinementTemplate <em>Refinement Template</em>}' containment reference.
	 * <p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Refinement Template</em>' containment reference.
	 * @see #getRefinementTemplate()
	 * @generated
	 */
	void setRefinementTemplate(RefinementTemplate value);
}
