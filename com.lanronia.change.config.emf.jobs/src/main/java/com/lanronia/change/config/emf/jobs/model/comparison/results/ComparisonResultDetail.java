package com.lanronia.change.config.emf.jobs.model.comparison.results;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Comparison Result Detail</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getSource <em>Source</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getSourceArchive <em>Source Archive</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getTargetResults <em>Target Results</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getConfigComparisonJob <em>Config Comparison Job</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonResultDetail()
 * @model
 * @generated
 */
public interface ComparisonResultDetail extends ChangeJobResultDetail {
	/**
	 * Returns the value of the '<em><b>Source</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source</em>' reference.
	 * @see #setSource(ChangeJobItem)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonResultDetail_Source()
	 * @model
	 * @generated
	 */
	ChangeJobItem<?> getSource();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getSource <em>Source</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source</em>' reference.
	 * @see #getSource()
	 * @generated
	 */
	void setSource(ChangeJobItem<?> value);

	/**
	 * Returns the value of the '<em><b>Source Archive</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Archive</em>' reference.
	 * @see #setSourceArchive(ConfigurationPropertyArchive)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonResultDetail_SourceArchive()
	 * @model
	 * @generated
	 */
	ConfigurationPropertyArchive getSourceArchive();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getSourceArchive <em>Source Archive</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Archive</em>' reference.
	 * @see #getSourceArchive()
	 * @generated
	 */
	void setSourceArchive(ConfigurationPropertyArchive value);

	/**
	 * Returns the value of the '<em><b>Target Results</b></em>' reference list.
	 * The list contents are of type {@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Target Results</em>' reference list.
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonResultDetail_TargetResults()
	 * @model
	 * @generated
	 */
	EList<ComparisonTargetResult> getTargetResults();

	/**
	 * Returns the value of the '<em><b>Config Comparison Job</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Config Comparison Job</em>' reference.
	 * @see #setConfigComparisonJob(ConfigComparisonJob)
	 * @see com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage#getComparisonResultDetail_ConfigComparisonJob()
	 * @model
	 * @generated
	 */
	ConfigComparisonJob getConfigComparisonJob();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail#getConfigComparisonJob <em>Config Comparison Job</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Config Comparison Job</em>' reference.
	 * @see #getConfigComparisonJob()
	 * @generated
	 */
	void setConfigComparisonJob(ConfigComparisonJob value);

} // ComparisonResultDetail
