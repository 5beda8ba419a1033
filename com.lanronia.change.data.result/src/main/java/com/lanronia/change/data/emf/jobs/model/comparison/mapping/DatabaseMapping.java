package com.lanronia.change.data.emf.jobs.model.comparison.mapping;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Database Mapping</b></em>'.
 * The mapping of a source database (or owner of a database) to a target one, with its table mappings.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getComparison <em>Comparison</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getSourceDatabaseName <em>Source Database Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getTargetDatabaseName <em>Target Database Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getSourceOwnerName <em>Source Owner Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getTargetOwnerName <em>Target Owner Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#isIsCompare <em>Is Compare</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getDefaultMaskingRule <em>Default Masking Rule</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getTableMappings <em>Table Mappings</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingPackage#getDatabaseMapping()
 * @model
 * @generated
 */
public interface DatabaseMapping extends EObject {
	/**
	 * Returns the value of the '<em><b>Comparison</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * The job the mapping belongs to.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Comparison</em>' container reference.
	 * @generated
	 */
	DataComparisonJob getComparison();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getComparison <em>Comparison</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Comparison</em>' container reference.
	 * @see #getComparison()
	 * @generated
	 */
	void setComparison(DataComparisonJob value);

	/**
	 * Returns the value of the '<em><b>Source Database Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the source database.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Database Name</em>' attribute.
	 * @generated
	 */
	String getSourceDatabaseName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getSourceDatabaseName <em>Source Database Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Database Name</em>' attribute.
	 * @see #getSourceDatabaseName()
	 * @generated
	 */
	void setSourceDatabaseName(String value);

	/**
	 * Returns the value of the '<em><b>Target Database Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the target database.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Database Name</em>' attribute.
	 * @generated
	 */
	String getTargetDatabaseName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getTargetDatabaseName <em>Target Database Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Database Name</em>' attribute.
	 * @see #getTargetDatabaseName()
	 * @generated
	 */
	void setTargetDatabaseName(String value);

	/**
	 * Returns the value of the '<em><b>Source Owner Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The owner of the source database the mapping is for, or null for the whole database.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Owner Name</em>' attribute.
	 * @generated
	 */
	String getSourceOwnerName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getSourceOwnerName <em>Source Owner Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Owner Name</em>' attribute.
	 * @see #getSourceOwnerName()
	 * @generated
	 */
	void setSourceOwnerName(String value);

	/**
	 * Returns the value of the '<em><b>Target Owner Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The owner of the target database the mapping is for, or null for the whole database.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Owner Name</em>' attribute.
	 * @generated
	 */
	String getTargetOwnerName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getTargetOwnerName <em>Target Owner Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Owner Name</em>' attribute.
	 * @see #getTargetOwnerName()
	 * @generated
	 */
	void setTargetOwnerName(String value);

	/**
	 * Returns the value of the '<em><b>Is Compare</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the pair takes part in the comparison.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Compare</em>' attribute.
	 * @generated
	 */
	boolean isIsCompare();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#isIsCompare <em>Is Compare</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Compare</em>' attribute.
	 * @see #isIsCompare()
	 * @generated
	 */
	void setIsCompare(boolean value);

	/**
	 * Returns the value of the '<em><b>Default Masking Rule</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The name of the masking rule the tables of the pair inherit, or null.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default Masking Rule</em>' attribute.
	 * @generated
	 */
	String getDefaultMaskingRule();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping#getDefaultMaskingRule <em>Default Masking Rule</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default Masking Rule</em>' attribute.
	 * @see #getDefaultMaskingRule()
	 * @generated
	 */
	void setDefaultMaskingRule(String value);

	/**
	 * Returns the value of the '<em><b>Table Mappings</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The mappings of the tables of the pair.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table Mappings</em>' containment reference list.
	 * @generated
	 */
	EList<TableMapping> getTableMappings();

} // DatabaseMapping
