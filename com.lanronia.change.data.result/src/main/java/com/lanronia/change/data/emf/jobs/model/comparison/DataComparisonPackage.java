package com.lanronia.change.data.emf.jobs.model.comparison;

import com.lanronia.change.data.emf.jobs.model.comparison.impl.DataComparisonPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model: The data comparison job model: a job that compares (or synchronizes) the rows of the mapped tables of a source and a target data source.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum.</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonFactory
 * @model kind="package"
 * @generated
 */
public interface DataComparisonPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "comparison"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Data/Comparison"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "data-comparison"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	DataComparisonPackage eINSTANCE = DataComparisonPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.data.emf.jobs.model.comparison.impl.DataComparisonJobImpl <em>Data Comparison Job</em>}' class.
	 * @generated
	 */
	int DATA_COMPARISON_JOB = 0;

	/**
	 * The feature id for the '<em><b>Database Mappings</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DATA_COMPARISON_JOB__DATABASE_MAPPINGS = 19;

	/**
	 * The feature id for the '<em><b>Comparison Options</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DATA_COMPARISON_JOB__COMPARISON_OPTIONS = 20;

	/**
	 * The feature id for the '<em><b>Mapping Generated</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_COMPARISON_JOB__MAPPING_GENERATED = 21;

	/**
	 * The number of structural features of the '<em>Data Comparison Job</em>' class.
	 * @generated
	 * @ordered
	 */
	int DATA_COMPARISON_JOB_FEATURE_COUNT = 22;

	/**
	 * The meta object id for the '{@link com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions <em>Enum Comparison Options</em>}' enum.
	 * @generated
	 */
	int ENUM_COMPARISON_OPTIONS = 1;

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob <em>Data Comparison Job</em>}'.
	 * @return the meta object for class '<em>Data Comparison Job</em>'.
	 * @generated
	 */
	EClass getDataComparisonJob();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob#getDatabaseMappings <em>Database Mappings</em>}'.
	 * @generated
	 */
	EReference getDataComparisonJob_DatabaseMappings();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob#getComparisonOptions <em>Comparison Options</em>}'.
	 * @generated
	 */
	EReference getDataComparisonJob_ComparisonOptions();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob#isMappingGenerated <em>Mapping Generated</em>}'.
	 * @generated
	 */
	EAttribute getDataComparisonJob_MappingGenerated();

	/**
	 * Returns the meta object for enum '{@link com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions <em>Enum Comparison Options</em>}'.
	 * @generated
	 */
	EEnum getEnumComparisonOptions();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DataComparisonFactory getDataComparisonFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each class
	 * and each enum.
	 * @generated
	 */
	interface Literals {
		EClass DATA_COMPARISON_JOB = eINSTANCE.getDataComparisonJob();
		EReference DATA_COMPARISON_JOB__DATABASE_MAPPINGS = eINSTANCE.getDataComparisonJob_DatabaseMappings();
		EReference DATA_COMPARISON_JOB__COMPARISON_OPTIONS = eINSTANCE.getDataComparisonJob_ComparisonOptions();
		EAttribute DATA_COMPARISON_JOB__MAPPING_GENERATED = eINSTANCE.getDataComparisonJob_MappingGenerated();
		EEnum ENUM_COMPARISON_OPTIONS = eINSTANCE.getEnumComparisonOptions();
	}

} //DataComparisonPackage
