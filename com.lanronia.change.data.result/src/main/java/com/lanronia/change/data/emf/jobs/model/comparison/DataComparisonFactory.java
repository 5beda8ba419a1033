package com.lanronia.change.data.emf.jobs.model.comparison;

import com.lanronia.change.data.emf.jobs.model.comparison.impl.DataComparisonFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonPackage
 * @generated
 */
public interface DataComparisonFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	DataComparisonFactory eINSTANCE = DataComparisonFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Data Comparison Job</em>'.
	 * @return a new object of class '<em>Data Comparison Job</em>'.
	 * @generated
	 */
	DataComparisonJob createDataComparisonJob();

	/**
	 * Returns a new data comparison job that holds the default value of every comparison option.
	 * @return a new data comparison job with the default options.
	 * @generated NOT
	 */
	DataComparisonJob createNewDataComparisonJob();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	DataComparisonPackage getDataComparisonPackage();

} //DataComparisonFactory
