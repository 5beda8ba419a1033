package com.lanronia.change.config.emf.jobs.model.comparison.results;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Configuration Property Difference</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getSourceProperty <em>Source Property</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getTargetProperty <em>Target Property</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getConfigurationPropertyDifference()
 * @model
 * @generated
 */
public interface ConfigurationPropertyDifference extends EObject {
	/**
	 * Returns the value of the '<em><b>Source Property</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Property</em>' reference.
	 * @see #setSourceProperty(ArchiveConfigurationProperty)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getConfigurationPropertyDifference_SourceProperty()
	 * @model
	 * @generated
	 */
	ArchiveConfigurationProperty getSourceProperty();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getSourceProperty <em>Source Property</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Property</em>' reference.
	 * @see #getSourceProperty()
	 * @generated
	 */
	void setSourceProperty(ArchiveConfigurationProperty value);

	/**
	 * Returns the value of the '<em><b>Target Property</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Property</em>' reference.
	 * @see #setTargetProperty(ArchiveConfigurationProperty)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getConfigurationPropertyDifference_TargetProperty()
	 * @model
	 * @generated
	 */
	ArchiveConfigurationProperty getTargetProperty();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getTargetProperty <em>Target Property</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Target Property</em>' reference.
	 * @see #getTargetProperty()
	 * @generated
	 */
	void setTargetProperty(ArchiveConfigurationProperty value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType
	 * @see #setType(ResultType)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getConfigurationPropertyDifference_Type()
	 * @model
	 * @generated
	 */
	ResultType getType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType
	 * @see #getType()
	 * @generated
	 */
	void setType(ResultType value);

} // ConfigurationPropertyDifference
