package com.lanronia.change.data.emf.jobs.model.comparison;

import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Comparison Job</b></em>'.
 * A job that compares the rows of the tables mapped between its source and its (first) target data source.
 * Its comparison options are kept by EnumComparisonOptions key, and the table and column mapping the
 * user chose is kept as database mappings.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob#getDatabaseMappings <em>Database Mappings</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob#getComparisonOptions <em>Comparison Options</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob#isMappingGenerated <em>Mapping Generated</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonPackage#getDataComparisonJob()
 * @model
 * @generated
 */
public interface DataComparisonJob extends ChangeDatasourceJob {
	/**
	 * Returns the value of the '<em><b>Database Mappings</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * The saved mapping of databases (or owners), tables and columns; each mapping belongs to this job.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Database Mappings</em>' containment reference list.
	 * @generated
	 */
	EList<DatabaseMapping> getDatabaseMappings();

	/**
	 * Returns the value of the '<em><b>Comparison Options</b></em>' map.
	 * <!-- begin-user-doc -->
	 * The comparison options, keyed by EnumComparisonOptions key.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Comparison Options</em>' map.
	 * @generated
	 */
	EMap<Integer, Boolean> getComparisonOptions();

	/**
	 * Returns the value of the '<em><b>Mapping Generated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Whether the mapping was generated from the data sources at least once.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Mapping Generated</em>' attribute.
	 * @generated
	 */
	boolean isMappingGenerated();

	/**
	 * Sets the value of the '{@link com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob#isMappingGenerated <em>Mapping Generated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Mapping Generated</em>' attribute.
	 * @see #isMappingGenerated()
	 * @generated
	 */
	void setMappingGenerated(boolean value);

	/**
	 * Returns the identifier of the job: its job id as text.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the identifier of the job.
	 * @model kind="operation"
	 * @generated NOT
	 */
	String getIdentifier();

} // DataComparisonJob
