package com.lanronia.change.schema.emf.jobs.model.archive;

import com.lanronia.change.schema.emf.jobs.model.archive.impl.SchemaArchiveFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * 
 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage
 * @generated
 */
public interface SchemaArchiveFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	SchemaArchiveFactory	eINSTANCE	= SchemaArchiveFactoryImpl
												.init();

	/**
	 * Returns a new object of class '<em>Job</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return a new object of class '<em>Job</em>'.
	 * @generated
	 */
	SchemaArchiveJob createSchemaArchiveJob();

    ChangeJobSchemaArchiveItem createChangeJobSchemaArchiveItem();

    DDLExtractArchiveOption createDDLExtractArchiveOption();

    IncludeDependenciesArchiveOption createIncludeDependenciesArchiveOption();
	
	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	SchemaArchivePackage getSchemaArchivePackage();

} // SchemaArchiveFactory
