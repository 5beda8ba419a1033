package com.lanronia.change.config.emf.jobs.model.comparison;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Config Comparison Job</b></em>': compares the
 * configuration properties of a source (data source, archive version or standard) with those of
 * its targets.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob#getRefinementTemplate <em>Refinement Template</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob#getCurrentComparisonResult <em>Current Comparison Result</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonPackage#getConfigComparisonJob()
 * @model
 * @generated
 */
public interface ConfigComparisonJob extends ChangeJob
{
	/**
	 * Returns the value of the '<em><b>Refinement Template</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * The refinements that narrow the compared properties; the job owns them.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Refinement Template</em>' containment reference.
	 * @see #setRefinementTemplate(RefinementTemplate)
	 * @model containment="true"
	 * @generated
	 */
	RefinementTemplate getRefinementTemplate();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob#getRefinementTemplate <em>Refinement Template</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Refinement Template</em>' reference.
	 * @see #getRefinementTemplate()
	 * @generated
	 */
	void setRefinementTemplate(RefinementTemplate value);

	/**
	 * Returns the value of the '<em><b>Current Comparison Result</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * The result of the last run that is not saved yet. It is transient: it joins the job's
	 * results when the job is saved.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Current Comparison Result</em>' reference.
	 * @see #setCurrentComparisonResult(ComparisonResult)
	 * @model transient="true"
	 * @generated
	 */
	ComparisonResult getCurrentComparisonResult();

	/**
	 * Sets the value of the '{@link com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob#getCurrentComparisonResult <em>Current Comparison Result</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Current Comparison Result</em>' reference.
	 * @see #getCurrentComparisonResult()
	 * @generated
	 */
	void setCurrentComparisonResult(ComparisonResult value);

} // ConfigComparisonJob
