package com.lanronia.change.data.emf.jobs.model.comparison.mapping;

import org.eclipse.emf.ecore.EObject;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Column Mapping</b></em>'.
 * The mapping of a source column to a target column.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getTableMapping <em>Table Mapping</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getSourceColumnName <em>Source Column Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getTargetColumnName <em>Target Column Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#isIsCompare <em>Is Compare</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#isIsComparisonKey <em>Is Comparison Key</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#isMustNotBeMapped <em>Must Not Be Mapped</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getMaskingRule <em>Masking Rule</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingPackage#getColumnMapping()
 * @model
 * @generated
 */
public interface ColumnMapping extends EObject {
	/**
	 * Returns the value of the '<em><b>Table Mapping</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * The table mapping the column mapping belongs to.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table Mapping</em>' container reference.
	 * @generated
	 */
	TableMapping getTableMapping();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getTableMapping <em>Table Mapping</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Table Mapping</em>' container reference.
	 * @see #getTableMapping()
	 * @generated
	 */
	void setTableMapping(TableMapping value);

	/**
	 * Returns the value of the '<em><b>Source Column Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the source column.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Column Name</em>' attribute.
	 * @generated
	 */
	String getSourceColumnName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getSourceColumnName <em>Source Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Column Name</em>' attribute.
	 * @see #getSourceColumnName()
	 * @generated
	 */
	void setSourceColumnName(String value);

	/**
	 * Returns the value of the '<em><b>Target Column Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the target column, or null when the source column is not mapped.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Column Name</em>' attribute.
	 * @generated
	 */
	String getTargetColumnName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getTargetColumnName <em>Target Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Column Name</em>' attribute.
	 * @see #getTargetColumnName()
	 * @generated
	 */
	void setTargetColumnName(String value);

	/**
	 * Returns the value of the '<em><b>Is Compare</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the column takes part in the comparison.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Compare</em>' attribute.
	 * @generated
	 */
	boolean isIsCompare();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#isIsCompare <em>Is Compare</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Compare</em>' attribute.
	 * @see #isIsCompare()
	 * @generated
	 */
	void setIsCompare(boolean value);

	/**
	 * Returns the value of the '<em><b>Is Comparison Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the column belongs to the custom comparison key of its table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Comparison Key</em>' attribute.
	 * @generated
	 */
	boolean isIsComparisonKey();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#isIsComparisonKey <em>Is Comparison Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Comparison Key</em>' attribute.
	 * @see #isIsComparisonKey()
	 * @generated
	 */
	void setIsComparisonKey(boolean value);

	/**
	 * Returns the value of the '<em><b>Must Not Be Mapped</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the user unmapped the column, so it is not mapped again automatically.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Must Not Be Mapped</em>' attribute.
	 * @generated
	 */
	boolean isMustNotBeMapped();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#isMustNotBeMapped <em>Must Not Be Mapped</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Must Not Be Mapped</em>' attribute.
	 * @see #isMustNotBeMapped()
	 * @generated
	 */
	void setMustNotBeMapped(boolean value);

	/**
	 * Returns the value of the '<em><b>Masking Rule</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the masking rule of the column, or null when it inherits the rule of its table.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Masking Rule</em>' attribute.
	 * @generated
	 */
	String getMaskingRule();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping#getMaskingRule <em>Masking Rule</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Masking Rule</em>' attribute.
	 * @see #getMaskingRule()
	 * @generated
	 */
	void setMaskingRule(String value);

} // ColumnMapping
