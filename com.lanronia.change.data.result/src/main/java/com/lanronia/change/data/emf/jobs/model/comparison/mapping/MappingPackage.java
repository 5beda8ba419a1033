package com.lanronia.change.data.emf.jobs.model.comparison.mapping;

import com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.MappingPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model: The saved mapping of a data comparison job: which databases (or owners), tables and columns of the
 * source go with which of the target, and what the comparison leaves out.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum.</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingFactory
 * @model kind="package"
 * @generated
 */
public interface MappingPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "mapping"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Data/Comparison/Mapping"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "data-comparison-mapping"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	MappingPackage eINSTANCE = MappingPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.DatabaseMappingImpl <em>Database Mapping</em>}' class.
	 * @generated
	 */
	int DATABASE_MAPPING = 0;

	/**
	 * The feature id for the '<em><b>Comparison</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DATABASE_MAPPING__COMPARISON = 0;

	/**
	 * The feature id for the '<em><b>Source Database Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATABASE_MAPPING__SOURCE_DATABASE_NAME = 1;

	/**
	 * The feature id for the '<em><b>Target Database Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATABASE_MAPPING__TARGET_DATABASE_NAME = 2;

	/**
	 * The feature id for the '<em><b>Source Owner Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATABASE_MAPPING__SOURCE_OWNER_NAME = 3;

	/**
	 * The feature id for the '<em><b>Target Owner Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATABASE_MAPPING__TARGET_OWNER_NAME = 4;

	/**
	 * The feature id for the '<em><b>Is Compare</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATABASE_MAPPING__IS_COMPARE = 5;

	/**
	 * The feature id for the '<em><b>Default Masking Rule</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATABASE_MAPPING__DEFAULT_MASKING_RULE = 6;

	/**
	 * The feature id for the '<em><b>Table Mappings</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DATABASE_MAPPING__TABLE_MAPPINGS = 7;

	/**
	 * The number of structural features of the '<em>Database Mapping</em>' class.
	 * @generated
	 * @ordered
	 */
	int DATABASE_MAPPING_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl <em>Table Mapping</em>}' class.
	 * @generated
	 */
	int TABLE_MAPPING = 1;

	/**
	 * The feature id for the '<em><b>Database Mapping</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__DATABASE_MAPPING = 0;

	/**
	 * The feature id for the '<em><b>Source Owner Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__SOURCE_OWNER_NAME = 1;

	/**
	 * The feature id for the '<em><b>Source Table Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__SOURCE_TABLE_NAME = 2;

	/**
	 * The feature id for the '<em><b>Target Owner Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__TARGET_OWNER_NAME = 3;

	/**
	 * The feature id for the '<em><b>Target Table Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__TARGET_TABLE_NAME = 4;

	/**
	 * The feature id for the '<em><b>Comparison Key Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__COMPARISON_KEY_NAME = 5;

	/**
	 * The feature id for the '<em><b>Is Compare</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__IS_COMPARE = 6;

	/**
	 * The feature id for the '<em><b>Must Not Be Mapped</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__MUST_NOT_BE_MAPPED = 7;

	/**
	 * The feature id for the '<em><b>Source Filter Criterion</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__SOURCE_FILTER_CRITERION = 8;

	/**
	 * The feature id for the '<em><b>Target Filter Criterion</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__TARGET_FILTER_CRITERION = 9;

	/**
	 * The feature id for the '<em><b>Default Masking Rule</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__DEFAULT_MASKING_RULE = 10;

	/**
	 * The feature id for the '<em><b>Column Mappings</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING__COLUMN_MAPPINGS = 11;

	/**
	 * The number of structural features of the '<em>Table Mapping</em>' class.
	 * @generated
	 * @ordered
	 */
	int TABLE_MAPPING_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.ColumnMappingImpl <em>Column Mapping</em>}' class.
	 * @generated
	 */
	int COLUMN_MAPPING = 2;

	/**
	 * The feature id for the '<em><b>Table Mapping</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int COLUMN_MAPPING__TABLE_MAPPING = 0;

	/**
	 * The feature id for the '<em><b>Source Column Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int COLUMN_MAPPING__SOURCE_COLUMN_NAME = 1;

	/**
	 * The feature id for the '<em><b>Target Column Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int COLUMN_MAPPING__TARGET_COLUMN_NAME = 2;

	/**
	 * The feature id for the '<em><b>Is Compare</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int COLUMN_MAPPING__IS_COMPARE = 3;

	/**
	 * The feature id for the '<em><b>Is Comparison Key</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int COLUMN_MAPPING__IS_COMPARISON_KEY = 4;

	/**
	 * The feature id for the '<em><b>Must Not Be Mapped</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int COLUMN_MAPPING__MUST_NOT_BE_MAPPED = 5;

	/**
	 * The feature id for the '<em><b>Masking Rule</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int COLUMN_MAPPING__MASKING_RULE = 6;

	/**
	 * The number of structural features of the '<em>Column Mapping</em>' class.
	 * @generated
	 * @ordered
	 */
	int COLUMN_MAPPING_FEATURE_COUNT = 7;

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping <em>Database Mapping</em>}'.
	 * @return the meta object for class '<em>Database Mapping</em>'.
	 * @generated
	 */
	EClass getDatabaseMapping();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getComparison <em>Comparison</em>}'.
	 * @generated
	 */
	EReference getDatabaseMapping_Comparison();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getSourceDatabaseName <em>Source Database Name</em>}'.
	 * @generated
	 */
	EAttribute getDatabaseMapping_SourceDatabaseName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getTargetDatabaseName <em>Target Database Name</em>}'.
	 * @generated
	 */
	EAttribute getDatabaseMapping_TargetDatabaseName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getSourceOwnerName <em>Source Owner Name</em>}'.
	 * @generated
	 */
	EAttribute getDatabaseMapping_SourceOwnerName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getTargetOwnerName <em>Target Owner Name</em>}'.
	 * @generated
	 */
	EAttribute getDatabaseMapping_TargetOwnerName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#isIsCompare <em>Is Compare</em>}'.
	 * @generated
	 */
	EAttribute getDatabaseMapping_IsCompare();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getDefaultMaskingRule <em>Default Masking Rule</em>}'.
	 * @generated
	 */
	EAttribute getDatabaseMapping_DefaultMaskingRule();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getTableMappings <em>Table Mappings</em>}'.
	 * @generated
	 */
	EReference getDatabaseMapping_TableMappings();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping <em>Table Mapping</em>}'.
	 * @return the meta object for class '<em>Table Mapping</em>'.
	 * @generated
	 */
	EClass getTableMapping();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getDatabaseMapping <em>Database Mapping</em>}'.
	 * @generated
	 */
	EReference getTableMapping_DatabaseMapping();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getSourceOwnerName <em>Source Owner Name</em>}'.
	 * @generated
	 */
	EAttribute getTableMapping_SourceOwnerName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getSourceTableName <em>Source Table Name</em>}'.
	 * @generated
	 */
	EAttribute getTableMapping_SourceTableName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getTargetOwnerName <em>Target Owner Name</em>}'.
	 * @generated
	 */
	EAttribute getTableMapping_TargetOwnerName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getTargetTableName <em>Target Table Name</em>}'.
	 * @generated
	 */
	EAttribute getTableMapping_TargetTableName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getComparisonKeyName <em>Comparison Key Name</em>}'.
	 * @generated
	 */
	EAttribute getTableMapping_ComparisonKeyName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#isIsCompare <em>Is Compare</em>}'.
	 * @generated
	 */
	EAttribute getTableMapping_IsCompare();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#isMustNotBeMapped <em>Must Not Be Mapped</em>}'.
	 * @generated
	 */
	EAttribute getTableMapping_MustNotBeMapped();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getSourceFilterCriterion <em>Source Filter Criterion</em>}'.
	 * @generated
	 */
	EAttribute getTableMapping_SourceFilterCriterion();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getTargetFilterCriterion <em>Target Filter Criterion</em>}'.
	 * @generated
	 */
	EAttribute getTableMapping_TargetFilterCriterion();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getDefaultMaskingRule <em>Default Masking Rule</em>}'.
	 * @generated
	 */
	EAttribute getTableMapping_DefaultMaskingRule();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getColumnMappings <em>Column Mappings</em>}'.
	 * @generated
	 */
	EReference getTableMapping_ColumnMappings();

	/**
	 * Returns the meta object for class '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping <em>Column Mapping</em>}'.
	 * @return the meta object for class '<em>Column Mapping</em>'.
	 * @generated
	 */
	EClass getColumnMapping();

	/**
	 * Returns the meta object for the reference '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getTableMapping <em>Table Mapping</em>}'.
	 * @generated
	 */
	EReference getColumnMapping_TableMapping();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getSourceColumnName <em>Source Column Name</em>}'.
	 * @generated
	 */
	EAttribute getColumnMapping_SourceColumnName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getTargetColumnName <em>Target Column Name</em>}'.
	 * @generated
	 */
	EAttribute getColumnMapping_TargetColumnName();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#isIsCompare <em>Is Compare</em>}'.
	 * @generated
	 */
	EAttribute getColumnMapping_IsCompare();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#isIsComparisonKey <em>Is Comparison Key</em>}'.
	 * @generated
	 */
	EAttribute getColumnMapping_IsComparisonKey();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#isMustNotBeMapped <em>Must Not Be Mapped</em>}'.
	 * @generated
	 */
	EAttribute getColumnMapping_MustNotBeMapped();

	/**
	 * Returns the meta object for the attribute '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getMaskingRule <em>Masking Rule</em>}'.
	 * @generated
	 */
	EAttribute getColumnMapping_MaskingRule();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	MappingFactory getMappingFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each class
	 * and each enum.
	 * @generated
	 */
	interface Literals {
		EClass DATABASE_MAPPING = eINSTANCE.getDatabaseMapping();
		EReference DATABASE_MAPPING__COMPARISON = eINSTANCE.getDatabaseMapping_Comparison();
		EAttribute DATABASE_MAPPING__SOURCE_DATABASE_NAME = eINSTANCE.getDatabaseMapping_SourceDatabaseName();
		EAttribute DATABASE_MAPPING__TARGET_DATABASE_NAME = eINSTANCE.getDatabaseMapping_TargetDatabaseName();
		EAttribute DATABASE_MAPPING__SOURCE_OWNER_NAME = eINSTANCE.getDatabaseMapping_SourceOwnerName();
		EAttribute DATABASE_MAPPING__TARGET_OWNER_NAME = eINSTANCE.getDatabaseMapping_TargetOwnerName();
		EAttribute DATABASE_MAPPING__IS_COMPARE = eINSTANCE.getDatabaseMapping_IsCompare();
		EAttribute DATABASE_MAPPING__DEFAULT_MASKING_RULE = eINSTANCE.getDatabaseMapping_DefaultMaskingRule();
		EReference DATABASE_MAPPING__TABLE_MAPPINGS = eINSTANCE.getDatabaseMapping_TableMappings();
		EClass TABLE_MAPPING = eINSTANCE.getTableMapping();
		EReference TABLE_MAPPING__DATABASE_MAPPING = eINSTANCE.getTableMapping_DatabaseMapping();
		EAttribute TABLE_MAPPING__SOURCE_OWNER_NAME = eINSTANCE.getTableMapping_SourceOwnerName();
		EAttribute TABLE_MAPPING__SOURCE_TABLE_NAME = eINSTANCE.getTableMapping_SourceTableName();
		EAttribute TABLE_MAPPING__TARGET_OWNER_NAME = eINSTANCE.getTableMapping_TargetOwnerName();
		EAttribute TABLE_MAPPING__TARGET_TABLE_NAME = eINSTANCE.getTableMapping_TargetTableName();
		EAttribute TABLE_MAPPING__COMPARISON_KEY_NAME = eINSTANCE.getTableMapping_ComparisonKeyName();
		EAttribute TABLE_MAPPING__IS_COMPARE = eINSTANCE.getTableMapping_IsCompare();
		EAttribute TABLE_MAPPING__MUST_NOT_BE_MAPPED = eINSTANCE.getTableMapping_MustNotBeMapped();
		EAttribute TABLE_MAPPING__SOURCE_FILTER_CRITERION = eINSTANCE.getTableMapping_SourceFilterCriterion();
		EAttribute TABLE_MAPPING__TARGET_FILTER_CRITERION = eINSTANCE.getTableMapping_TargetFilterCriterion();
		EAttribute TABLE_MAPPING__DEFAULT_MASKING_RULE = eINSTANCE.getTableMapping_DefaultMaskingRule();
		EReference TABLE_MAPPING__COLUMN_MAPPINGS = eINSTANCE.getTableMapping_ColumnMappings();
		EClass COLUMN_MAPPING = eINSTANCE.getColumnMapping();
		EReference COLUMN_MAPPING__TABLE_MAPPING = eINSTANCE.getColumnMapping_TableMapping();
		EAttribute COLUMN_MAPPING__SOURCE_COLUMN_NAME = eINSTANCE.getColumnMapping_SourceColumnName();
		EAttribute COLUMN_MAPPING__TARGET_COLUMN_NAME = eINSTANCE.getColumnMapping_TargetColumnName();
		EAttribute COLUMN_MAPPING__IS_COMPARE = eINSTANCE.getColumnMapping_IsCompare();
		EAttribute COLUMN_MAPPING__IS_COMPARISON_KEY = eINSTANCE.getColumnMapping_IsComparisonKey();
		EAttribute COLUMN_MAPPING__MUST_NOT_BE_MAPPED = eINSTANCE.getColumnMapping_MustNotBeMapped();
		EAttribute COLUMN_MAPPING__MASKING_RULE = eINSTANCE.getColumnMapping_MaskingRule();
	}

} //MappingPackage
