package com.lanronia.change.data.emf.jobs.model.comparison.mapping;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Table Mapping</b></em>'.
 * The mapping of a source table to a target table, with its column mappings, comparison key and filters.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getDatabaseMapping <em>Database Mapping</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getSourceOwnerName <em>Source Owner Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getSourceTableName <em>Source Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getTargetOwnerName <em>Target Owner Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getTargetTableName <em>Target Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getComparisonKeyName <em>Comparison Key Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#isIsCompare <em>Is Compare</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#isMustNotBeMapped <em>Must Not Be Mapped</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getSourceFilterCriterion <em>Source Filter Criterion</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getTargetFilterCriterion <em>Target Filter Criterion</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getDefaultMaskingRule <em>Default Masking Rule</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getColumnMappings <em>Column Mappings</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingPackage#getTableMapping()
 * @model
 * @generated
 */
public interface TableMapping extends EObject {
	/**
	 * Returns the value of the '<em><b>Database Mapping</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * The database mapping the table mapping belongs to.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Database Mapping</em>' container reference.
	 * @generated
	 */
	DatabaseMapping getDatabaseMapping();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getDatabaseMapping <em>Database Mapping</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Database Mapping</em>' container reference.
	 * @see #getDatabaseMapping()
	 * @generated
	 */
	void setDatabaseMapping(DatabaseMapping value);

	/**
	 * Returns the value of the '<em><b>Source Owner Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The owner of the source table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Owner Name</em>' attribute.
	 * @generated
	 */
	String getSourceOwnerName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getSourceOwnerName <em>Source Owner Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Owner Name</em>' attribute.
	 * @see #getSourceOwnerName()
	 * @generated
	 */
	void setSourceOwnerName(String value);

	/**
	 * Returns the value of the '<em><b>Source Table Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the source table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Table Name</em>' attribute.
	 * @generated
	 */
	String getSourceTableName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getSourceTableName <em>Source Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Table Name</em>' attribute.
	 * @see #getSourceTableName()
	 * @generated
	 */
	void setSourceTableName(String value);

	/**
	 * Returns the value of the '<em><b>Target Owner Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The owner of the target table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Owner Name</em>' attribute.
	 * @generated
	 */
	String getTargetOwnerName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getTargetOwnerName <em>Target Owner Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Owner Name</em>' attribute.
	 * @see #getTargetOwnerName()
	 * @generated
	 */
	void setTargetOwnerName(String value);

	/**
	 * Returns the value of the '<em><b>Target Table Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the target table, or null when the source table is not mapped.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Table Name</em>' attribute.
	 * @generated
	 */
	String getTargetTableName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getTargetTableName <em>Target Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Table Name</em>' attribute.
	 * @see #getTargetTableName()
	 * @generated
	 */
	void setTargetTableName(String value);

	/**
	 * Returns the value of the '<em><b>Comparison Key Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the predefined key the rows are matched by, or null for a custom key of the marked columns.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Comparison Key Name</em>' attribute.
	 * @generated
	 */
	String getComparisonKeyName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getComparisonKeyName <em>Comparison Key Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Comparison Key Name</em>' attribute.
	 * @see #getComparisonKeyName()
	 * @generated
	 */
	void setComparisonKeyName(String value);

	/**
	 * Returns the value of the '<em><b>Is Compare</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the table takes part in the comparison.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Compare</em>' attribute.
	 * @generated
	 */
	boolean isIsCompare();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#isIsCompare <em>Is Compare</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Compare</em>' attribute.
	 * @see #isIsCompare()
	 * @generated
	 */
	void setIsCompare(boolean value);

	/**
	 * Returns the value of the '<em><b>Must Not Be Mapped</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the user unmapped the table, so it is not mapped again automatically.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Must Not Be Mapped</em>' attribute.
	 * @generated
	 */
	boolean isMustNotBeMapped();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#isMustNotBeMapped <em>Must Not Be Mapped</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Must Not Be Mapped</em>' attribute.
	 * @see #isMustNotBeMapped()
	 * @generated
	 */
	void setMustNotBeMapped(boolean value);

	/**
	 * Returns the value of the '<em><b>Source Filter Criterion</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The condition that selects the compared rows of the source table, or null.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Filter Criterion</em>' attribute.
	 * @generated
	 */
	String getSourceFilterCriterion();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getSourceFilterCriterion <em>Source Filter Criterion</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Filter Criterion</em>' attribute.
	 * @see #getSourceFilterCriterion()
	 * @generated
	 */
	void setSourceFilterCriterion(String value);

	/**
	 * Returns the value of the '<em><b>Target Filter Criterion</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The condition that selects the compared rows of the target table, or null.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Filter Criterion</em>' attribute.
	 * @generated
	 */
	String getTargetFilterCriterion();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getTargetFilterCriterion <em>Target Filter Criterion</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Filter Criterion</em>' attribute.
	 * @see #getTargetFilterCriterion()
	 * @generated
	 */
	void setTargetFilterCriterion(String value);

	/**
	 * Returns the value of the '<em><b>Default Masking Rule</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the masking rule the columns of the table inherit, or null.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default Masking Rule</em>' attribute.
	 * @generated
	 */
	String getDefaultMaskingRule();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping#getDefaultMaskingRule <em>Default Masking Rule</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default Masking Rule</em>' attribute.
	 * @see #getDefaultMaskingRule()
	 * @generated
	 */
	void setDefaultMaskingRule(String value);

	/**
	 * Returns the value of the '<em><b>Column Mappings</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The mappings of the columns of the table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Column Mappings</em>' containment reference list.
	 * @generated
	 */
	EList<ColumnMapping> getColumnMappings();

} // TableMapping
