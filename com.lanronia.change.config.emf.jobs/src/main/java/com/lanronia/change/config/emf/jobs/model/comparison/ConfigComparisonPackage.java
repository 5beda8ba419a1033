package com.lanronia.change.config.emf.jobs.model.comparison;

import com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the configuration comparison model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory
 * @model kind="package"
 * @generated
 */
public interface ConfigComparisonPackage extends EPackage
{
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "comparison"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Config/Comparison"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "config-comparison"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	ConfigComparisonPackage eINSTANCE = ConfigComparisonPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonJobImpl <em>Config Comparison Job</em>}' class.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonJobImpl
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonPackageImpl#getConfigComparisonJob()
	 * @generated
	 */
	int CONFIG_COMPARISON_JOB = 0;

	/**
	 * The feature id for the '<em><b>Refinement Template</b></em>' reference. Ids 0 to 18 are the
	 * features inherited from ChangeJob.
	 * @generated
	 * @ordered
	 */
	int CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE = 19;

	/**
	 * The feature id for the '<em><b>Current Comparison Result</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int CONFIG_COMPARISON_JOB__CURRENT_COMPARISON_RESULT = 20;

	/**
	 * The number of structural features of the '<em>Config Comparison Job</em>' class.
	 * @generated
	 * @ordered
	 */
	int CONFIG_COMPARISON_JOB_FEATURE_COUNT = 21;

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob <em>Config Comparison Job</em>}'.
	 * @return the meta object for class '<em>Config Comparison Job</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob
	 * @generated
	 */
	EClass getConfigComparisonJob();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob#getRefinementTemplate <em>Refinement Template</em>}'.
	 * @return the meta object for the reference '<em>Refinement Template</em>'.
	 * @see #getConfigComparisonJob()
	 * @generated
	 */
	EReference getConfigComparisonJob_RefinementTemplate();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob#getCurrentComparisonResult <em>Current Comparison Result</em>}'.
	 * @return the meta object for the reference '<em>Current Comparison Result</em>'.
	 * @see #getConfigComparisonJob()
	 * @generated
	 */
	EReference getConfigComparisonJob_CurrentComparisonResult();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ConfigComparisonFactory getConfigComparisonFactory();

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each
	 * class.
	 * @generated
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.lanronia.change.config.emf.jobs.model.comparison.impl.ConfigComparisonJobImpl <em>Config Comparison Job</em>}' class.
		 * @generated
		 */
		EClass CONFIG_COMPARISON_JOB = eINSTANCE.getConfigComparisonJob();

		/**
		 * The meta object literal for the '<em><b>Refinement Template</b></em>' reference feature.
		 * @generated
		 */
		EReference CONFIG_COMPARISON_JOB__REFINEMENT_TEMPLATE = eINSTANCE.getConfigComparisonJob_RefinementTemplate();

		/**
		 * The meta object literal for the '<em><b>Current Comparison Result</b></em>' reference feature.
		 * @generated
		 */
		EReference CONFIG_COMPARISON_JOB__CURRENT_COMPARISON_RESULT = eINSTANCE.getConfigComparisonJob_CurrentComparisonResult();
	}

} //ConfigComparisonPackage
