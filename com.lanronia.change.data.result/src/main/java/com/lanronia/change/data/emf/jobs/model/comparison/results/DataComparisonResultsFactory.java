package com.lanronia.change.data.emf.jobs.model.comparison.results;

import com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataComparisonResultsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage
 * @generated
 */
public interface DataComparisonResultsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	DataComparisonResultsFactory eINSTANCE = DataComparisonResultsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Data Change Job Result</em>'.
	 * @return a new object of class '<em>Data Change Job Result</em>'.
	 * @generated
	 */
	DataChangeJobResult createDataChangeJobResult();

	/**
	 * Returns a new object of class '<em>Data Change Job Result Detail</em>'.
	 * @return a new object of class '<em>Data Change Job Result Detail</em>'.
	 * @generated
	 */
	DataChangeJobResultDetail createDataChangeJobResultDetail();

	/**
	 * Returns a new object of class '<em>Data Result Table Container</em>'.
	 * @return a new object of class '<em>Data Result Table Container</em>'.
	 * @generated
	 */
	DataResultTableContainer createDataResultTableContainer();

	/**
	 * Returns a new object of class '<em>Data Result Table</em>'.
	 * @return a new object of class '<em>Data Result Table</em>'.
	 * @generated
	 */
	DataResultTable createDataResultTable();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	DataComparisonResultsPackage getDataComparisonResultsPackage();

} //DataComparisonResultsFactory
