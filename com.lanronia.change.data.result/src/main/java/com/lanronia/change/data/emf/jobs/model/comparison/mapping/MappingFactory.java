package com.lanronia.change.data.emf.jobs.model.comparison.mapping;

import com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.MappingFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingPackage
 * @generated
 */
public interface MappingFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	MappingFactory eINSTANCE = MappingFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Database Mapping</em>'.
	 * @return a new object of class '<em>Database Mapping</em>'.
	 * @generated
	 */
	DatabaseMapping createDatabaseMapping();

	/**
	 * Returns a new object of class '<em>Table Mapping</em>'.
	 * @return a new object of class '<em>Table Mapping</em>'.
	 * @generated
	 */
	TableMapping createTableMapping();

	/**
	 * Returns a new object of class '<em>Column Mapping</em>'.
	 * @return a new object of class '<em>Column Mapping</em>'.
	 * @generated
	 */
	ColumnMapping createColumnMapping();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	MappingPackage getMappingPackage();

} //MappingFactory
